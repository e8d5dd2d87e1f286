/*
 * Sets up and checks a one-table Room database of event rows keyed by a text id. createOpenHelper
 * wraps a RoomOpenHelper delegate at schema version 1 in an open helper made by the configured
 * factory. That delegate creates the table on first use and checks the table's layout against the
 * expected columns. On each open it also stores the database on this instance and starts
 * invalidation tracking before it notifies callbacks. The CREATE statement, the validation map,
 * clearAllTables and createInvalidationTracker each name pico_event_table, so any schema change
 * has to be made in all four places.
 */
package com.dormevan.pico.db;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import data.events.PicoEventDao;

/**
 * mDatabase and mCallbacks are inherited from RoomDatabase; this subclass supplies only the
 * schema-specific helper, the tracker and the converter map.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public final class PicoDatabase_Impl extends PicoDatabase {
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The first hash string passed after the delegate must stay equal to the one inserted into
    // room_master_table in createAllTables, or the stored and expected identities differ on the
    // next open.
    final RoomOpenHelper sql = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Creates the tables and stores the schema identity hash.
      @Override
      public final void createAllTables(final SupportSQLiteDatabase db) {
        final SupportSQLiteDatabase frameworkDb = db;
        // id is the sole primary key column, so a second row with an existing id violates the key
        // instead of adding a duplicate.
        frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `pico_event_table` (`id` TEXT NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`id`))");
        frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps one row at the fixed id, so running creation again overwrites
        // the hash instead of failing.
        frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6479feee32be3ee1c81494e8492a534')");
      }

      // Drops the tables.
      @Override
      public final void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `pico_event_table`");
        final List<RoomDatabase.Callback> callbacks = PicoDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Each callback is only checked for null here, after the table is already dropped; a
            // null entry throws NullPointerException, and no callback method is called.
            Objects.requireNonNull(PicoDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onCreate(final SupportSQLiteDatabase db) {
        final List<RoomDatabase.Callback> callbacks = PicoDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // As in dropAllTables, callbacks are only null-checked, so no callback hook runs on
            // creation.
            Objects.requireNonNull(PicoDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public final void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public final void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is assigned before the tracker is set up and before any callback runs, so code
        // reached from either finds the open database already set on this instance.
        PicoDatabase_Impl.this.mDatabase = db;
        PicoDatabase_Impl.this.internalInitInvalidationTracker(db);
        final List<RoomDatabase.Callback> callbacks = PicoDatabase_Impl.this.mCallbacks;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Each callback's onOpen gets the same database object, after the invalidation tracker
            // is initialised.
            PicoDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPicoEventTable = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the column's place in the primary key: id is 1 because it is the
        // key, and event below is 0 because it is outside the key.
        _columnsPicoEventTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsPicoEventTable.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPicoEventTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPicoEventTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPicoEventTable = new TableInfo("pico_event_table", _columnsPicoEventTable, _foreignKeysPicoEventTable, _indicesPicoEventTable);
        // The expected layout is compared with what TableInfo.read finds in the live table, so a
        // difference in columns, nullability, key position, foreign keys or indices makes
        // validation fail.
        final TableInfo _existingPicoEventTable = TableInfo.read(db, "pico_event_table");
        if (! _infoPicoEventTable.equals(_existingPicoEventTable)) {
          // The message prints both layouts, naming the table and its entity class, so a mismatch
          // can be read directly from the failure.
          return new RoomOpenHelper.ValidationResult(false, "pico_event_table(com.dormevan.pico.db.entity.PicoEventEntity).\n"
                  + " Expected:\n" + _infoPicoEventTable + "\n"
                  + " Found:\n" + _existingPicoEventTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public final void onPreMigrate(final SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before migrating; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }
    }, "f6479feee32be3ee1c81494e8492a534", "4eaeeca6611023979afb92068e801aef");
    final Context context = config.context;
    final String name = config.name;
    // A null context fails here, before any SQLite configuration or helper is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(sql).build();
    // The configured factory picks the concrete helper; sql, passed as its callback, is what runs
    // the delegate hooks above on create, open and migrate.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // The method refuses to run on the main thread because it does blocking writes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits only if setTransactionSuccessful is reached; if an exception is thrown
      // first, the rows stay.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pico_event_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction because SQLite cannot VACUUM inside a
      // transaction; the full WAL checkpoint copies pending pages into the main file first. The
      // cursor is closed at once since only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If clearAllTables was called inside an outer transaction, that transaction is still open
      // here, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can be told of writes to pico_event_table; the shadow-table and view maps are
    // empty because the schema has neither.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pico_event_table");
  }
  
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(PicoEventDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
