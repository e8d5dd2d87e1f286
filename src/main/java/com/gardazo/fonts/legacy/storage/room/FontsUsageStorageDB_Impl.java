/*
 * Creates and checks a three-table SQLite store. One table holds keystroke counts for each app and
 * keyboard-settings combination, one holds a count for each font name, and one holds a date for
 * each dump type. Method e builds a version-1 delegate whose methods create, drop, open and
 * validate these tables. It passes that delegate, with the config's context and name, to
 * config.a.a and returns the result. The open hook stores the database in field a and calls l
 * before callbacks run. Validation returns a failed result for the first table whose layout
 * differs. Three DAO getters each lazily build one implementation under double-checked locking.
 */
package com.gardazo.fonts.legacy.storage.room;

import android.content.Context;

import usagedao.AppUsageDao;
import usagedao.AppUsageDao_Impl;
import usagedao.DateDao;
import usagedao.DateDao_Impl;
import usagedao.FontUsageDao;
import usagedao.FontUsageDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import n1.b0_2;
import n1.f0_2;
import n1.m_2;
import n1.t_2;

/**
 * Hooks b, c and d walk the inherited callback list g, and d assigns the opened database to the
 * inherited field a.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public final class FontsUsageStorageDB_Impl extends FontsUsageStorageDB {
  // The DAO fields are volatile, so a thread that reads one as non-null outside the lock also sees
  // the fully built instance.
  public volatile AppUsageDao_Impl _appUsageDao;

  public volatile FontUsageDao_Impl _fontUsageDao;

  public volatile DateDao_Impl _dateDao;

  @Override
  public final r1.c_2 e(final m_2 config) {
    // The first hash string after the delegate must stay equal to the one inserted into
    // room_master_table in a, or the stored and expected values differ.
    final f0_2 sql = new f0_2(config, new f0_2.a_2(1) {
      // Creates the tables and stores the schema identity hash.
      @Override
      public final void a(final r1.b_2 db) {
        final s1.a_2 frameworkDb = (s1.a_2) db;
        // The key spans appId and all six keyboardParameter columns, so two rows may share an
        // appId if, say, only keyboardParameterAutoreturn differs (0 in one, 1 in the other). The
        // six keystrokes columns are counters outside the key.
        frameworkDb.o("CREATE TABLE IF NOT EXISTS `DumpAppUsageEntity` (`appId` TEXT NOT NULL, `keyboardParameterReturnType` TEXT NOT NULL, `keyboardParameterKeyboardType` TEXT NOT NULL, `keyboardParameterAutocapitalization` TEXT NOT NULL, `keyboardParameterAutocorrection` TEXT NOT NULL, `keyboardParameterAutoreturn` INTEGER NOT NULL, `keyboardParameterVisibleCommit` INTEGER NOT NULL, `keystrokesNormal` INTEGER NOT NULL, `keystrokesNumSym` INTEGER NOT NULL, `keystrokesRegularFont` INTEGER NOT NULL, `keystrokesEmoji` INTEGER NOT NULL, `keystrokesKaomoji` INTEGER NOT NULL, `keystrokesSymbol` INTEGER NOT NULL, PRIMARY KEY(`appId`, `keyboardParameterReturnType`, `keyboardParameterKeyboardType`, `keyboardParameterAutocapitalization`, `keyboardParameterAutocorrection`, `keyboardParameterAutoreturn`, `keyboardParameterVisibleCommit`))");
        frameworkDb.o("CREATE TABLE IF NOT EXISTS `DumpFontUsageEntity` (`fontName` TEXT NOT NULL, `keystrokesFont` INTEGER NOT NULL, PRIMARY KEY(`fontName`))");
        // dumpType alone is the key, so the table holds at most one dumpDate per dump type.
        frameworkDb.o("CREATE TABLE IF NOT EXISTS `DumpDateEntity` (`dumpDate` INTEGER NOT NULL, `dumpType` TEXT NOT NULL, PRIMARY KEY(`dumpType`))");
        frameworkDb.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at the fixed id, so running creation again
        // overwrites the hash instead of failing.
        frameworkDb.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '212ecef9d7faad1b081030a65f066e96')");
      }

      // Drops the tables.
      @Override
      public final void b(final r1.b_2 db) {
        final s1.a_2 frameworkDb = (s1.a_2) db;
        // All three entity tables are dropped before the callback list is looked at;
        // room_master_table is not dropped.
        frameworkDb.o("DROP TABLE IF EXISTS `DumpAppUsageEntity`");
        frameworkDb.o("DROP TABLE IF EXISTS `DumpFontUsageEntity`");
        frameworkDb.o("DROP TABLE IF EXISTS `DumpDateEntity`");
        final List<b0_2.b_2> callbacks = FontsUsageStorageDB_Impl.this.g;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Each callback is only checked for null, and a null entry throws NullPointerException
            // after the tables are gone; no callback method is called.
            Objects.requireNonNull(FontsUsageStorageDB_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public final void c() {
        final List<b0_2.b_2> callbacks = FontsUsageStorageDB_Impl.this.g;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // As in b, callbacks are only null-checked here and none is invoked.
            Objects.requireNonNull(FontsUsageStorageDB_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public final void e() {
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public final void d(final r1.b_2 db) {
        // Field a is assigned before l(db) and before the callbacks, so code reached from either
        // finds the open database already set on this instance.
        FontsUsageStorageDB_Impl.this.a = db;
        FontsUsageStorageDB_Impl.this.l(db);
        final List<b0_2.b_2> callbacks = FontsUsageStorageDB_Impl.this.g;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // Each callback's a method receives the same database object after l has run.
            FontsUsageStorageDB_Impl.this.g.get(_i).a(db);
          }
        }
      }

      // Compares the expected table layouts with the ones found in the database.
      @Override
      public final f0_2.b_2 g(final r1.b_2 db) {
        final HashMap<String, p1.d.a_2> _columnsDumpAppUsageEntity = new HashMap<String, p1.d.a_2>(13);
        // The fourth argument is the column's position in the CREATE statement's PRIMARY KEY
        // clause: appId is 1, then the keyboardParameter columns in order up to
        // keyboardParameterVisibleCommit at 7. Every keystrokes column below is 0 because it is
        // outside the key. These numbers must change whenever the key order in a changes.
        _columnsDumpAppUsageEntity.put("appId", new p1.d.a_2("appId", "TEXT", true, 1, null, 1));
        _columnsDumpAppUsageEntity.put("keyboardParameterReturnType", new p1.d.a_2("keyboardParameterReturnType", "TEXT", true, 2, null, 1));
        _columnsDumpAppUsageEntity.put("keyboardParameterKeyboardType", new p1.d.a_2("keyboardParameterKeyboardType", "TEXT", true, 3, null, 1));
        _columnsDumpAppUsageEntity.put("keyboardParameterAutocapitalization", new p1.d.a_2("keyboardParameterAutocapitalization", "TEXT", true, 4, null, 1));
        _columnsDumpAppUsageEntity.put("keyboardParameterAutocorrection", new p1.d.a_2("keyboardParameterAutocorrection", "TEXT", true, 5, null, 1));
        _columnsDumpAppUsageEntity.put("keyboardParameterAutoreturn", new p1.d.a_2("keyboardParameterAutoreturn", "INTEGER", true, 6, null, 1));
        _columnsDumpAppUsageEntity.put("keyboardParameterVisibleCommit", new p1.d.a_2("keyboardParameterVisibleCommit", "INTEGER", true, 7, null, 1));
        _columnsDumpAppUsageEntity.put("keystrokesNormal", new p1.d.a_2("keystrokesNormal", "INTEGER", true, 0, null, 1));
        _columnsDumpAppUsageEntity.put("keystrokesNumSym", new p1.d.a_2("keystrokesNumSym", "INTEGER", true, 0, null, 1));
        _columnsDumpAppUsageEntity.put("keystrokesRegularFont", new p1.d.a_2("keystrokesRegularFont", "INTEGER", true, 0, null, 1));
        _columnsDumpAppUsageEntity.put("keystrokesEmoji", new p1.d.a_2("keystrokesEmoji", "INTEGER", true, 0, null, 1));
        _columnsDumpAppUsageEntity.put("keystrokesKaomoji", new p1.d.a_2("keystrokesKaomoji", "INTEGER", true, 0, null, 1));
        _columnsDumpAppUsageEntity.put("keystrokesSymbol", new p1.d.a_2("keystrokesSymbol", "INTEGER", true, 0, null, 1));
        // Empty foreign-key and index sets mean the expected layout has neither.
        final HashSet<p1.d.b_2> _foreignKeysDumpAppUsageEntity = new HashSet<p1.d.b_2>(0);
        final HashSet<p1.d.d_2> _indicesDumpAppUsageEntity = new HashSet<p1.d.d_2>(0);
        final p1.d _infoDumpAppUsageEntity = new p1.d("DumpAppUsageEntity", _columnsDumpAppUsageEntity, _foreignKeysDumpAppUsageEntity, _indicesDumpAppUsageEntity);
        // The object built from db and the table name is compared with the expected layout; the
        // method returns on the first mismatch, so later tables are not checked.
        final p1.d _existingDumpAppUsageEntity = p1.d.a(db, "DumpAppUsageEntity");
        if (! _infoDumpAppUsageEntity.equals(_existingDumpAppUsageEntity)) {
          // The failure message names the table and its entity class and prints both layouts.
          return new f0_2.b_2(false, "DumpAppUsageEntity(com.gardazo.fonts.legacy.storage.room.entities.DumpAppUsageEntity).\n"
                  + " Expected:\n" + _infoDumpAppUsageEntity + "\n"
                  + " Found:\n" + _existingDumpAppUsageEntity);
        }
        final HashMap<String, p1.d.a_2> _columnsDumpFontUsageEntity = new HashMap<String, p1.d.a_2>(2);
        // fontName is the only key column at position 1; keystrokesFont is 0 because it is outside
        // the key.
        _columnsDumpFontUsageEntity.put("fontName", new p1.d.a_2("fontName", "TEXT", true, 1, null, 1));
        _columnsDumpFontUsageEntity.put("keystrokesFont", new p1.d.a_2("keystrokesFont", "INTEGER", true, 0, null, 1));
        final HashSet<p1.d.b_2> _foreignKeysDumpFontUsageEntity = new HashSet<p1.d.b_2>(0);
        final HashSet<p1.d.d_2> _indicesDumpFontUsageEntity = new HashSet<p1.d.d_2>(0);
        final p1.d _infoDumpFontUsageEntity = new p1.d("DumpFontUsageEntity", _columnsDumpFontUsageEntity, _foreignKeysDumpFontUsageEntity, _indicesDumpFontUsageEntity);
        final p1.d _existingDumpFontUsageEntity = p1.d.a(db, "DumpFontUsageEntity");
        if (! _infoDumpFontUsageEntity.equals(_existingDumpFontUsageEntity)) {
          return new f0_2.b_2(false, "DumpFontUsageEntity(com.gardazo.fonts.legacy.storage.room.entities.DumpFontUsageEntity).\n"
                  + " Expected:\n" + _infoDumpFontUsageEntity + "\n"
                  + " Found:\n" + _existingDumpFontUsageEntity);
        }
        final HashMap<String, p1.d.a_2> _columnsDumpDateEntity = new HashMap<String, p1.d.a_2>(2);
        _columnsDumpDateEntity.put("dumpDate", new p1.d.a_2("dumpDate", "INTEGER", true, 0, null, 1));
        // dumpType is key position 1 while dumpDate is 0, matching PRIMARY KEY(`dumpType`) even
        // though dumpType is declared second in the CREATE statement.
        _columnsDumpDateEntity.put("dumpType", new p1.d.a_2("dumpType", "TEXT", true, 1, null, 1));
        final HashSet<p1.d.b_2> _foreignKeysDumpDateEntity = new HashSet<p1.d.b_2>(0);
        final HashSet<p1.d.d_2> _indicesDumpDateEntity = new HashSet<p1.d.d_2>(0);
        final p1.d _infoDumpDateEntity = new p1.d("DumpDateEntity", _columnsDumpDateEntity, _foreignKeysDumpDateEntity, _indicesDumpDateEntity);
        final p1.d _existingDumpDateEntity = p1.d.a(db, "DumpDateEntity");
        if (! _infoDumpDateEntity.equals(_existingDumpDateEntity)) {
          return new f0_2.b_2(false, "DumpDateEntity(com.gardazo.fonts.legacy.storage.room.entities.DumpDateEntity).\n"
                  + " Expected:\n" + _infoDumpDateEntity + "\n"
                  + " Found:\n" + _existingDumpDateEntity);
        }
        // This point is reached only when all three tables match.
        return new f0_2.b_2(true, null);
      }

      @Override
      public final void f(final r1.b_2 db) {
        p1.c_2.a(db);
      }
    }, "212ecef9d7faad1b081030a65f066e96", "e45db1c231851350fa51343e6cbc78bf");
    final Context context = config.b;
    final String name = config.c;
    // A null context fails here, before any configuration object is built.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The context, name and delegate-wrapping object sql are put into a new configuration with
    // false as the fourth argument; config.a.a turns it into the returned object.
    final r1.c_2.b_2 _sqliteConfig = new r1.c_2.b_2(context, name, sql, false);
    final r1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final t_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The three table names, with empty shadow-table and view maps, go to t_2. A new table must be
    // added here as well as in the CREATE and validation steps.
    return new t_2(this, _shadowTablesMap, _viewTables, "DumpAppUsageEntity","DumpFontUsageEntity","DumpDateEntity");
  }
  
  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO interface maps to an empty list, so none of them declares required converters.
    _typeConvertersMap.put(AppUsageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(FontUsageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DateDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final List<o1.b_2> f() {
    // Returns an empty list backed by a zero-length array.
    return Arrays.asList(new o1.b_2[0]);
  }

  @Override
  public final Set<Class<? extends o1.a_2>> g() {
    // A new empty mutable set is returned on each call.
    final HashSet<Class<? extends o1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends o1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final AppUsageDao usageDao() {
    // The first check avoids locking once the DAO exists. The second check, under the lock on this
    // database, makes concurrent first calls share a single AppUsageDao_Impl.
    if (_appUsageDao != null) {
      return _appUsageDao;
    } else {
      synchronized(this) {
        if(_appUsageDao == null) {
          // Passing this ties the DAO to this database instance; later calls return the same
          // object.
          _appUsageDao = new AppUsageDao_Impl(this);
        }
        return _appUsageDao;
      }
    }
  }

  @Override
  public final FontUsageDao fontUsageDao() {
    // The same double check gives one FontUsageDao_Impl per database, even when first calls race.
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
  public final DateDao usageEventDao() {
    // This getter returns the DateDao using the same double-checked pattern. Because all three
    // getters lock on this same object, the first calls of different getters also wait for each
    // other.
    if (_dateDao != null) {
      return _dateDao;
    } else {
      synchronized(this) {
        if(_dateDao == null) {
          _dateDao = new DateDao_Impl(this);
        }
        return _dateDao;
      }
    }
  }
}
