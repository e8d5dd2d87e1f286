package com.gardazo.fonts.data.storage.room;

import android.content.Context;

import app.repository.AppUsageDao;
import app.repository.DumpDateDao;
import app.repository.FontUsageDao_Impl;
import app.repository.FontsRepository;
import app.repository.KeyboardSettingsRepository;
import app.repository.KeyboardThemeUsageDao;
import app.repository.KeyboardThemeUsageDao_Impl;
import app.repository.SurveyRepository;

import i4.a0_2;
import i4.k_2;
import i4.q_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import k4.e_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FontsUsageStorageDB_Impl extends FontsUsageStorageDB {
    // The DAO fields are volatile so the unlocked null check in each getter sees a fully
    // constructed DAO once another thread has published it.
    public volatile AppUsageDao _appUsageDao;

    public volatile FontUsageDao_Impl _fontUsageDao;

    public volatile KeyboardThemeUsageDao_Impl _keyboardThemeUsageDao;

    public volatile DumpDateDao _dumpDateDao;

    @Override
    public final q_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // These four names must stay in step with the tables created in the open callback below.
        // Both lists hold exactly DumpAppUsageEntity, DumpFontUsageEntity,
        // DumpKeyboardThemeUsageEntity and DumpDateEntity.
        return new q_2(this, _shadowTablesMap, _viewTables, "DumpAppUsageEntity","DumpFontUsageEntity","DumpKeyboardThemeUsageEntity","DumpDateEntity");
    }

    @Override
    public final n4.b_2 f(i4.k_2 configuration) {
        final a0_2 _openCallback = new a0_2(configuration, new a0_2.a_2(2) {
            @Override
            public final void a(final n4.a_2 _db) {
                final o4.a_2 _frameworkDb = (o4.a_2) _db;
                // The primary key spans all seven keyboardParameter columns plus appId, so one row
                // exists per app and parameter combination. The keystroke counters are the only
                // non-key columns.
                _frameworkDb.w("CREATE TABLE IF NOT EXISTS `DumpAppUsageEntity` (`appId` TEXT NOT NULL, `keyboardParameterReturnType` TEXT NOT NULL, `keyboardParameterKeyboardType` TEXT NOT NULL, `keyboardParameterAutocapitalization` TEXT NOT NULL, `keyboardParameterAutocorrection` TEXT NOT NULL, `keyboardParameterAutoreturn` INTEGER NOT NULL, `keyboardParameterVisibleCommit` INTEGER NOT NULL, `keystrokesNormal` INTEGER NOT NULL, `keystrokesNumSym` INTEGER NOT NULL, `keystrokesRegularFont` INTEGER NOT NULL, `keystrokesEmoji` INTEGER NOT NULL, `keystrokesKaomoji` INTEGER NOT NULL, `keystrokesSymbol` INTEGER NOT NULL, PRIMARY KEY(`appId`, `keyboardParameterReturnType`, `keyboardParameterKeyboardType`, `keyboardParameterAutocapitalization`, `keyboardParameterAutocorrection`, `keyboardParameterAutoreturn`, `keyboardParameterVisibleCommit`))");
                _frameworkDb.w("CREATE TABLE IF NOT EXISTS `DumpFontUsageEntity` (`fontName` TEXT NOT NULL, `keystrokesFont` INTEGER NOT NULL, PRIMARY KEY(`fontName`))");
                _frameworkDb.w("CREATE TABLE IF NOT EXISTS `DumpKeyboardThemeUsageEntity` (`keyboardThemeName` TEXT NOT NULL, `keystrokesCount` INTEGER NOT NULL, PRIMARY KEY(`keyboardThemeName`))");
                _frameworkDb.w("CREATE TABLE IF NOT EXISTS `DumpDateEntity` (`dumpDate` INTEGER NOT NULL, `dumpType` TEXT NOT NULL, PRIMARY KEY(`dumpType`))");
                _frameworkDb.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash must equal the first hash string passed after the callback. Any change
                // to the CREATE statements above also needs the checks in g and both hash strings
                // updated together.
                _frameworkDb.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '86c94283a151d7595d5bf0f5a74269cf')");
            }

            @Override
            public final void b(final n4.a_2 _db) {
                final o4.a_2 _frameworkDb = (o4.a_2) _db;
                // Only the four entity tables are dropped here. room_master_table is left in
                // place.
                _frameworkDb.w("DROP TABLE IF EXISTS `DumpAppUsageEntity`");
                _frameworkDb.w("DROP TABLE IF EXISTS `DumpFontUsageEntity`");
                _frameworkDb.w("DROP TABLE IF EXISTS `DumpKeyboardThemeUsageEntity`");
                _frameworkDb.w("DROP TABLE IF EXISTS `DumpDateEntity`");
                // Registered callbacks are only checked for null here
                if (FontsUsageStorageDB_Impl.this.g != null) {
                    for (int _i = 0, _size = FontsUsageStorageDB_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(FontsUsageStorageDB_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public final void c() {
                if (FontsUsageStorageDB_Impl.this.g != null) {
                    for (int _i = 0, _size = FontsUsageStorageDB_Impl.this.g.size(); _i < _size; _i++) {
                        Objects.requireNonNull(FontsUsageStorageDB_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public final void d(final n4.a_2 _db) {
                // The field is assigned before m and the registered callbacks run, so all of them
                // run with it already holding this database.
                FontsUsageStorageDB_Impl.this.a = _db;
                FontsUsageStorageDB_Impl.this.m(_db);
                if (FontsUsageStorageDB_Impl.this.g != null) {
                    for (int _i = 0, _size = FontsUsageStorageDB_Impl.this.g.size(); _i < _size; _i++) {
                        FontsUsageStorageDB_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public final void e() {
            }

            @Override
            public final void f(final n4.a_2 _db) {
                k4.c_2.a(_db);
            }

            @Override
            public final a0_2.b_2 g(final n4.a_2 _db) {
                final HashMap<String, e_2.a_2> _columnsDumpAppUsageEntity = new HashMap<String, e_2.a_2>(13);
                // The fourth argument follows each column's place in the PRIMARY KEY clause: appId
                // is 1 through keyboardParameterVisibleCommit at 7. Non-key columns use 0.
                // Reordering the key in the CREATE statement means renumbering here.
                _columnsDumpAppUsageEntity.put("appId", new e_2.a_2("appId", "TEXT", true, 1, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterReturnType", new e_2.a_2("keyboardParameterReturnType", "TEXT", true, 2, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterKeyboardType", new e_2.a_2("keyboardParameterKeyboardType", "TEXT", true, 3, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterAutocapitalization", new e_2.a_2("keyboardParameterAutocapitalization", "TEXT", true, 4, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterAutocorrection", new e_2.a_2("keyboardParameterAutocorrection", "TEXT", true, 5, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterAutoreturn", new e_2.a_2("keyboardParameterAutoreturn", "INTEGER", true, 6, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterVisibleCommit", new e_2.a_2("keyboardParameterVisibleCommit", "INTEGER", true, 7, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesNormal", new e_2.a_2("keystrokesNormal", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesNumSym", new e_2.a_2("keystrokesNumSym", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesRegularFont", new e_2.a_2("keystrokesRegularFont", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesEmoji", new e_2.a_2("keystrokesEmoji", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesKaomoji", new e_2.a_2("keystrokesKaomoji", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesSymbol", new e_2.a_2("keystrokesSymbol", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysDumpAppUsageEntity = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesDumpAppUsageEntity = new HashSet<e_2.d_2>(0);
                final e_2 _infoDumpAppUsageEntity = new e_2("DumpAppUsageEntity", _columnsDumpAppUsageEntity, _foreignKeysDumpAppUsageEntity, _indicesDumpAppUsageEntity);
                final e_2 _existingDumpAppUsageEntity = e_2.a(_db, "DumpAppUsageEntity");
                // The check stops at the first table whose expected shape differs from what the
                // database holds. Later tables are not compared once one fails.
                if (!_infoDumpAppUsageEntity.equals(_existingDumpAppUsageEntity)) {
                    // The failure message carries both the expected and the found description, so
                    // a mismatch can be read off directly.
                    return new a0_2.b_2(false, "DumpAppUsageEntity(com.gardazo.fonts.data.storage.room.entities.DumpAppUsageEntity).\n"
                            + " Expected:\n" + _infoDumpAppUsageEntity + "\n"
                            + " Found:\n" + _existingDumpAppUsageEntity);
                }
                final HashMap<String, e_2.a_2> _columnsDumpFontUsageEntity = new HashMap<String, e_2.a_2>(2);
                _columnsDumpFontUsageEntity.put("fontName", new e_2.a_2("fontName", "TEXT", true, 1, null, 1));
                _columnsDumpFontUsageEntity.put("keystrokesFont", new e_2.a_2("keystrokesFont", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysDumpFontUsageEntity = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesDumpFontUsageEntity = new HashSet<e_2.d_2>(0);
                final e_2 _infoDumpFontUsageEntity = new e_2("DumpFontUsageEntity", _columnsDumpFontUsageEntity, _foreignKeysDumpFontUsageEntity, _indicesDumpFontUsageEntity);
                final e_2 _existingDumpFontUsageEntity = e_2.a(_db, "DumpFontUsageEntity");
                if (!_infoDumpFontUsageEntity.equals(_existingDumpFontUsageEntity)) {
                    return new a0_2.b_2(false, "DumpFontUsageEntity(com.gardazo.fonts.data.storage.room.entities.DumpFontUsageEntity).\n"
                            + " Expected:\n" + _infoDumpFontUsageEntity + "\n"
                            + " Found:\n" + _existingDumpFontUsageEntity);
                }
                final HashMap<String, e_2.a_2> _columnsDumpKeyboardThemeUsageEntity = new HashMap<String, e_2.a_2>(2);
                _columnsDumpKeyboardThemeUsageEntity.put("keyboardThemeName", new e_2.a_2("keyboardThemeName", "TEXT", true, 1, null, 1));
                _columnsDumpKeyboardThemeUsageEntity.put("keystrokesCount", new e_2.a_2("keystrokesCount", "INTEGER", true, 0, null, 1));
                final HashSet<e_2.b_2> _foreignKeysDumpKeyboardThemeUsageEntity = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesDumpKeyboardThemeUsageEntity = new HashSet<e_2.d_2>(0);
                final e_2 _infoDumpKeyboardThemeUsageEntity = new e_2("DumpKeyboardThemeUsageEntity", _columnsDumpKeyboardThemeUsageEntity, _foreignKeysDumpKeyboardThemeUsageEntity, _indicesDumpKeyboardThemeUsageEntity);
                final e_2 _existingDumpKeyboardThemeUsageEntity = e_2.a(_db, "DumpKeyboardThemeUsageEntity");
                if (!_infoDumpKeyboardThemeUsageEntity.equals(_existingDumpKeyboardThemeUsageEntity)) {
                    return new a0_2.b_2(false, "DumpKeyboardThemeUsageEntity(com.gardazo.fonts.data.storage.room.entities.DumpKeyboardThemeUsageEntity).\n"
                            + " Expected:\n" + _infoDumpKeyboardThemeUsageEntity + "\n"
                            + " Found:\n" + _existingDumpKeyboardThemeUsageEntity);
                }
                final HashMap<String, e_2.a_2> _columnsDumpDateEntity = new HashMap<String, e_2.a_2>(2);
                _columnsDumpDateEntity.put("dumpDate", new e_2.a_2("dumpDate", "INTEGER", true, 0, null, 1));
                _columnsDumpDateEntity.put("dumpType", new e_2.a_2("dumpType", "TEXT", true, 1, null, 1));
                final HashSet<e_2.b_2> _foreignKeysDumpDateEntity = new HashSet<e_2.b_2>(0);
                final HashSet<e_2.d_2> _indicesDumpDateEntity = new HashSet<e_2.d_2>(0);
                final e_2 _infoDumpDateEntity = new e_2("DumpDateEntity", _columnsDumpDateEntity, _foreignKeysDumpDateEntity, _indicesDumpDateEntity);
                final e_2 _existingDumpDateEntity = e_2.a(_db, "DumpDateEntity");
                if (!_infoDumpDateEntity.equals(_existingDumpDateEntity)) {
                    return new a0_2.b_2(false, "DumpDateEntity(com.gardazo.fonts.data.storage.room.entities.DumpDateEntity).\n"
                            + " Expected:\n" + _infoDumpDateEntity + "\n"
                            + " Found:\n" + _existingDumpDateEntity);
                }
                // Success is reported only when all four tables matched.
                return new a0_2.b_2(true, null);
            }
        }, "86c94283a151d7595d5bf0f5a74269cf", "111594417d4474b686d7d7c778a4d2da");
        final Context context = configuration.b;
        final String name = configuration.c;
        // The context is checked only after the open callback is built. A null context fails here
        // with IllegalArgumentException, before the configuration's factory is called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return configuration.a.a(new n4.b_2.b_3(context, name, _openCallback, false));
    }

    @Override
    public final List g() {
        // An empty list is returned, so this database supplies no entries of this kind.
        return Arrays.<j4.b_2>asList();
    }

    @Override
    public final Set<Class<? extends j4.a_2>> h() {
        // A fresh, empty set is built on every call.
        final HashSet<Class<? extends j4.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends j4.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // Each key matches the declared return type of one DAO getter below. Every key maps to an
        // empty list, so none of them is given any converter class.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(FontsRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SurveyRepository.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KeyboardThemeUsageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(KeyboardSettingsRepository.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final FontsRepository getAppUsageDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // null check inside the lock keeps two racing threads from building two instances. Each
        // getter therefore creates at most one DAO per database object.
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
    public final SurveyRepository getFontUsageDao() {
        if (_fontUsageDao != null) {
            return _fontUsageDao;
        } else {
            synchronized(this) {
                if(_fontUsageDao == null) {
                    _fontUsageDao = new FontUsageDao_Impl(this);
                }
                return _fontUsageDao;
            }
        }
    }

    @Override
    public final KeyboardThemeUsageDao getKeyboardThemeUsageDao() {
        if (_keyboardThemeUsageDao != null) {
            return _keyboardThemeUsageDao;
        } else {
            synchronized(this) {
                if(_keyboardThemeUsageDao == null) {
                    _keyboardThemeUsageDao = new KeyboardThemeUsageDao_Impl(this);
                }
                return _keyboardThemeUsageDao;
            }
        }
    }

    @Override
    public final KeyboardSettingsRepository getDateDao() {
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
