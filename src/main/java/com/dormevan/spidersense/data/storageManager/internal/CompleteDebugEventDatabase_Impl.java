/*
 * Builds Room's open helper for a version-1 database holding one table. It creates that table and
 * Room's master table on first open, checks the table's shape on later opens, and notifies
 * registered callbacks on create, open and destructive migration. The invalidation tracker watches
 * that same table, and clearAllTables empties it and then compacts the file. completeDebugEventDao
 * hands out one lazily created DAO bound to this database.
 */
package com.dormevan.spidersense.data.storageManager.internal;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.debugevents.DebugEventDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema and DAO access for complete_debug_event_table alone. The identity hash written into
 * room_master_table is the one passed to the RoomOpenHelper; change both with the schema.
 */
public final class CompleteDebugEventDatabase_Impl extends CompleteDebugEventDatabase {
    /**
     * Schema validation and the invalidation tracker both use this constant, so they name the same
     * table.
     */
    static final String TABLE = "complete_debug_event_table";

    /**
     * volatile lets the unlocked read in completeDebugEventDao see a DAO fully published by
     * another thread.
     */
    private volatile DebugEventDao _completeDebugEventDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to Delegate is the schema version RoomOpenHelper compares with the file's
        // version to choose between creating, migrating and opening.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is the primary key, so the DAO's INSERT OR REPLACE works per id; storedAt is
                // REAL, matching the double the DAO binds.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `complete_debug_event_table` (`id` TEXT NOT NULL, `storedAt` REAL NOT NULL, `completeDebugEventData` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row in room_master_table, so running this again
                // rewrites the hash instead of adding a row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '290bf7a5b410eee6a542eea50f2256c0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the event table is dropped; the callbacks then learn of the destructive
                // migration through the same database handle.
                _db.execSQL("DROP TABLE IF EXISTS `complete_debug_event_table`");
                // mCallbacks may be null when none were registered, which is why each hook checks
                // it before looping.
                List<RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                List<RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set and the tracker initialised before the callbacks run, so their
                // queries go through a ready database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                List<RoomDatabase.Callback> _callbacks = mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops Room's FTS content-sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(3);
                // The arguments are name, type, not-null and primary-key position; id is the only
                // key column, at position 1, and the others have position 0.
                _columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("storedAt", new TableInfo.Column("storedAt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("completeDebugEventData", new TableInfo.Column("completeDebugEventData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indices are expected, so an index present in the file
                // makes the comparison fail.
                TableInfo _info = new TableInfo(TABLE, _columns, new HashSet<>(0), new HashSet<>(0));
                TableInfo _existing = TableInfo.read(_db, TABLE);
                // Any difference in columns, types, nullability or keys rejects the file, and the
                // message shows the expected and found tables side by side.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, TABLE + "(com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "290bf7a5b410eee6a542eea50f2256c0", "f412d67d7a6b6398deadc075bfb9f69a");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration picks the SQLite implementation; this code supplies
        // only the name and the callback.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty, so observers are notified only for writes to
        // the one table.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLE);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `complete_debug_event_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint runs after the transaction ends, so the write-ahead log is folded
            // into the main file before VACUUM.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DebugEventDao completeDebugEventDao() {
        // This fast path skips the lock once the DAO exists; the second null check inside
        // synchronized keeps two threads from each creating one.
        if (_completeDebugEventDao != null) {
            return _completeDebugEventDao;
        }
        synchronized (this) {
            if (_completeDebugEventDao == null) {
                _completeDebugEventDao = new CompleteDebugEventDao_Impl(this);
            }
            return _completeDebugEventDao;
        }
    }
}
