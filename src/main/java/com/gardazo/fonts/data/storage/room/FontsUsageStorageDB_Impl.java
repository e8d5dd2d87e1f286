/*
 * Implements the abstract storage database with Room's open-helper machinery: it defines four
 * tables of keystroke counts and dump dates, and creates, drops, validates and empties them. The
 * open helper built in createOpenHelper drives the nested delegate: createAllTables and onCreate
 * for a new file, the migrate hooks and onValidateSchema for an existing one, then onOpen, which
 * stores the handle and starts the invalidation tracker. The four accessor methods at the end each
 * lazily build one shared data-access object bound to this database. The four table names are
 * written out separately in createInvalidationTracker, createAllTables, dropAllTables,
 * clearAllTables and onValidateSchema, so a table added or renamed must be changed in every one of
 * them.
 */
package com.gardazo.fonts.data.storage.room;

import android.content.Context;

import app.repository.AppUsageDao;
import app.repository.DumpDateDao;
import app.repository.FontUsageDao;
import app.repository.FontsRepository;
import app.repository.KeyboardSettingsRepository;
import app.repository.KeyboardThemeUsageDao;
import app.repository.SurveyRepository;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;


/**
 * Concrete database class whose accessors return the field types declared below, which are not
 * always the declared return types of the methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FontsUsageStorageDB_Impl extends FontsUsageStorageDB {
    // Each of these four volatile fields caches one data-access object; volatile lets the unlocked
    // first read in an accessor see a fully built instance published by another thread.
    public volatile AppUsageDao _appUsageDao;

    // Cached by surveyRepository; stays null until that accessor is first called.
    public volatile FontUsageDao _fontUsageDao;

    // Cached by userRepository; stays null until that accessor is first called.
    public volatile KeyboardThemeUsageDao _keyboardThemeUsageDao;

    // Cached by dumpDateDao; stays null until that accessor is first called.
    public volatile DumpDateDao _dumpDateDao;

    // Builds the tracker that tells observers which tables changed; the two empty maps mean no
    // shadow tables and no views, so only the four named tables are watched.
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DumpAppUsageEntity","DumpFontUsageEntity","DumpKeyboardThemeUsageEntity","DumpDateEntity");
    }

    // Throws IllegalArgumentException when the configuration has no context; the returned helper
    // carries the callback below, so all schema work runs through it.
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate reports schema version 2, and the identity hash passed with it must match
        // the one written into room_master_table below, or the library refuses to open the file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                // The seven-column primary key gives one row per app and keyboard-parameter
                // combination; inserting the same combination again conflicts with the key, while
                // the six keystroke columns hold per-category counts.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DumpAppUsageEntity` (`appId` TEXT NOT NULL, `keyboardParameterReturnType` TEXT NOT NULL, `keyboardParameterKeyboardType` TEXT NOT NULL, `keyboardParameterAutocapitalization` TEXT NOT NULL, `keyboardParameterAutocorrection` TEXT NOT NULL, `keyboardParameterAutoreturn` INTEGER NOT NULL, `keyboardParameterVisibleCommit` INTEGER NOT NULL, `keystrokesNormal` INTEGER NOT NULL, `keystrokesNumSym` INTEGER NOT NULL, `keystrokesRegularFont` INTEGER NOT NULL, `keystrokesEmoji` INTEGER NOT NULL, `keystrokesKaomoji` INTEGER NOT NULL, `keystrokesSymbol` INTEGER NOT NULL, PRIMARY KEY(`appId`, `keyboardParameterReturnType`, `keyboardParameterKeyboardType`, `keyboardParameterAutocapitalization`, `keyboardParameterAutocorrection`, `keyboardParameterAutoreturn`, `keyboardParameterVisibleCommit`))");
                // One row per font name, keyed by that name alone.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DumpFontUsageEntity` (`fontName` TEXT NOT NULL, `keystrokesFont` INTEGER NOT NULL, PRIMARY KEY(`fontName`))");
                // One row per keyboard theme name, keyed by that name alone.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DumpKeyboardThemeUsageEntity` (`keyboardThemeName` TEXT NOT NULL, `keystrokesCount` INTEGER NOT NULL, PRIMARY KEY(`keyboardThemeName`))");
                // Keyed by dumpType rather than the date, so each dump type keeps a single date
                // row.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS `DumpDateEntity` (`dumpDate` INTEGER NOT NULL, `dumpType` TEXT NOT NULL, PRIMARY KEY(`dumpType`))");
                // Holds one fixed row (id 42) whose identity hash is read back when the file is
                // opened later.
                _frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the single row on every call, so running creation
                // again leaves exactly one hash row.
                _frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86c94283a151d7595d5bf0f5a74269cf')");
            }

            @Override
            public final void dropAllTables(final SupportSQLiteDatabase _db) {
                final SupportSQLiteDatabase _frameworkDb = _db;
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `DumpAppUsageEntity`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `DumpFontUsageEntity`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `DumpKeyboardThemeUsageEntity`");
                _frameworkDb.execSQL("DROP TABLE IF EXISTS `DumpDateEntity`");
                // Registered callbacks are only checked for null here
                if (FontsUsageStorageDB_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FontsUsageStorageDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(FontsUsageStorageDB_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onCreate(final SupportSQLiteDatabase _db) {
                if (FontsUsageStorageDB_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FontsUsageStorageDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(FontsUsageStorageDB_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public final void onOpen(final SupportSQLiteDatabase _db) {
                FontsUsageStorageDB_Impl.this.mDatabase = _db;
                FontsUsageStorageDB_Impl.this.internalInitInvalidationTracker(_db);
                if (FontsUsageStorageDB_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = FontsUsageStorageDB_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        FontsUsageStorageDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public final void onPostMigrate(final SupportSQLiteDatabase _db) {
            }

            @Override
            public final void onPreMigrate(final SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
                // Column arguments are name, type, not-null flag, position in the primary key (0
                // means not in the key), default value and source; for example appId has position
                // 1 and keyboardParameterVisibleCommit position 7, matching the key order in the
                // CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsDumpAppUsageEntity = new HashMap<String, TableInfo.Column>(13);
                _columnsDumpAppUsageEntity.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterReturnType", new TableInfo.Column("keyboardParameterReturnType", "TEXT", true, 2, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterKeyboardType", new TableInfo.Column("keyboardParameterKeyboardType", "TEXT", true, 3, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterAutocapitalization", new TableInfo.Column("keyboardParameterAutocapitalization", "TEXT", true, 4, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterAutocorrection", new TableInfo.Column("keyboardParameterAutocorrection", "TEXT", true, 5, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterAutoreturn", new TableInfo.Column("keyboardParameterAutoreturn", "INTEGER", true, 6, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterVisibleCommit", new TableInfo.Column("keyboardParameterVisibleCommit", "INTEGER", true, 7, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesNormal", new TableInfo.Column("keystrokesNormal", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesNumSym", new TableInfo.Column("keystrokesNumSym", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesRegularFont", new TableInfo.Column("keystrokesRegularFont", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesEmoji", new TableInfo.Column("keystrokesEmoji", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesKaomoji", new TableInfo.Column("keystrokesKaomoji", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesSymbol", new TableInfo.Column("keystrokesSymbol", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDumpAppUsageEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDumpAppUsageEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDumpAppUsageEntity = new TableInfo("DumpAppUsageEntity", _columnsDumpAppUsageEntity, _foreignKeysDumpAppUsageEntity, _indicesDumpAppUsageEntity);
                // Reads the actual layout from the open file; a missing table or a column with
                // another type, nullability or key position makes the equals check fail.
                final TableInfo _existingDumpAppUsageEntity = TableInfo.read(_db, "DumpAppUsageEntity");
                if (!_infoDumpAppUsageEntity.equals(_existingDumpAppUsageEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "DumpAppUsageEntity(com.gardazo.fonts.data.storage.room.entities.DumpAppUsageEntity).\n"
                            + " Expected:\n" + _infoDumpAppUsageEntity + "\n"
                            + " Found:\n" + _existingDumpAppUsageEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsDumpFontUsageEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsDumpFontUsageEntity.put("fontName", new TableInfo.Column("fontName", "TEXT", true, 1, null, 1));
                _columnsDumpFontUsageEntity.put("keystrokesFont", new TableInfo.Column("keystrokesFont", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDumpFontUsageEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDumpFontUsageEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDumpFontUsageEntity = new TableInfo("DumpFontUsageEntity", _columnsDumpFontUsageEntity, _foreignKeysDumpFontUsageEntity, _indicesDumpFontUsageEntity);
                final TableInfo _existingDumpFontUsageEntity = TableInfo.read(_db, "DumpFontUsageEntity");
                if (!_infoDumpFontUsageEntity.equals(_existingDumpFontUsageEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "DumpFontUsageEntity(com.gardazo.fonts.data.storage.room.entities.DumpFontUsageEntity).\n"
                            + " Expected:\n" + _infoDumpFontUsageEntity + "\n"
                            + " Found:\n" + _existingDumpFontUsageEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsDumpKeyboardThemeUsageEntity = new HashMap<String, TableInfo.Column>(2);
                _columnsDumpKeyboardThemeUsageEntity.put("keyboardThemeName", new TableInfo.Column("keyboardThemeName", "TEXT", true, 1, null, 1));
                _columnsDumpKeyboardThemeUsageEntity.put("keystrokesCount", new TableInfo.Column("keystrokesCount", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDumpKeyboardThemeUsageEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDumpKeyboardThemeUsageEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDumpKeyboardThemeUsageEntity = new TableInfo("DumpKeyboardThemeUsageEntity", _columnsDumpKeyboardThemeUsageEntity, _foreignKeysDumpKeyboardThemeUsageEntity, _indicesDumpKeyboardThemeUsageEntity);
                final TableInfo _existingDumpKeyboardThemeUsageEntity = TableInfo.read(_db, "DumpKeyboardThemeUsageEntity");
                if (!_infoDumpKeyboardThemeUsageEntity.equals(_existingDumpKeyboardThemeUsageEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "DumpKeyboardThemeUsageEntity(com.gardazo.fonts.data.storage.room.entities.DumpKeyboardThemeUsageEntity).\n"
                            + " Expected:\n" + _infoDumpKeyboardThemeUsageEntity + "\n"
                            + " Found:\n" + _existingDumpKeyboardThemeUsageEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsDumpDateEntity = new HashMap<String, TableInfo.Column>(2);
                // dumpDate has key position 0 and dumpType position 1, matching PRIMARY
                // KEY(dumpType) in the CREATE statement.
                _columnsDumpDateEntity.put("dumpDate", new TableInfo.Column("dumpDate", "INTEGER", true, 0, null, 1));
                _columnsDumpDateEntity.put("dumpType", new TableInfo.Column("dumpType", "TEXT", true, 1, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDumpDateEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDumpDateEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDumpDateEntity = new TableInfo("DumpDateEntity", _columnsDumpDateEntity, _foreignKeysDumpDateEntity, _indicesDumpDateEntity);
                final TableInfo _existingDumpDateEntity = TableInfo.read(_db, "DumpDateEntity");
                if (!_infoDumpDateEntity.equals(_existingDumpDateEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "DumpDateEntity(com.gardazo.fonts.data.storage.room.entities.DumpDateEntity).\n"
                            + " Expected:\n" + _infoDumpDateEntity + "\n"
                            + " Found:\n" + _existingDumpDateEntity);
                }
                // Reached only when all four tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "86c94283a151d7595d5bf0f5a74269cf", "111594417d4474b686d7d7c778a4d2da");
        final Context context = configuration.context;
        final String name = configuration.name;
        if (context == null) {
            // Raised before any helper is built, so a missing context fails at configuration time.
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The configured factory builds the helper from the context, the database name and the
        // callback above.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(_openCallback).build());
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread unless the configuration allows main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes share one transaction, so a failing delete leaves every table as it
            // was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `DumpAppUsageEntity`");
            _db.execSQL("DELETE FROM `DumpFontUsageEntity`");
            _db.execSQL("DELETE FROM `DumpKeyboardThemeUsageEntity`");
            _db.execSQL("DELETE FROM `DumpDateEntity`");
            super.setTransactionSuccessful();
        } finally {
            // Ends the transaction whether or not the deletes succeeded; without
            // setTransactionSuccessful it rolls back.
            super.endTransaction();
            // Forces a full write-ahead-log checkpoint; the returned cursor is closed at once
            // because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot run VACUUM inside a transaction, so it is skipped when this call is
            // nested in an outer transaction that is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Arrays.<Migration>asList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FontsRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SurveyRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KeyboardThemeUsageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KeyboardSettingsRepository.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final FontsRepository fontsRepository() {
        if (_appUsageDao != null) {
            return _appUsageDao;
        } else {
            synchronized(this) {
                if(_appUsageDao == null) {
                    _appUsageDao = new AppUsageDao(this);
                }
                return _appUsageDao;
            }
        }
    }

    @Override
    public final SurveyRepository surveyRepository() {
        if (_fontUsageDao != null) {
            return _fontUsageDao;
        } else {
            synchronized(this) {
                if(_fontUsageDao == null) {
                    _fontUsageDao = new FontUsageDao(this);
                }
                return _fontUsageDao;
            }
        }
    }

    @Override
    public final KeyboardThemeUsageDao userRepository() {
        if (_keyboardThemeUsageDao != null) {
            return _keyboardThemeUsageDao;
        } else {
            synchronized(this) {
                if(_keyboardThemeUsageDao == null) {
                    _keyboardThemeUsageDao = new KeyboardThemeUsageDao(this);
                }
                return _keyboardThemeUsageDao;
            }
        }
    }

    @Override
    public final KeyboardSettingsRepository dumpDateDao() {
        if (_dumpDateDao != null) {
            return _dumpDateDao;
        } else {
            synchronized(this) {
                if(_dumpDateDao == null) {
                    _dumpDateDao = new DumpDateDao(this);
                }
                return _dumpDateDao;
            }
        }
    }
}
