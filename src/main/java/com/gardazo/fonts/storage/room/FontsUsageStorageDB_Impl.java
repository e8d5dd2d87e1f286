/*
 * Defines a three-table SQLite database of usage counters and hands out one shared DAO per table
 * area. It holds per-app keystroke counts keyed by app and keyboard settings, per-font keystroke
 * counts, and one date per dump type. d() reports the three table names. e() builds the open
 * helper with hooks that create, drop and verify those tables, and each DAO getter lazily creates
 * its DAO once under the instance lock. The verify hook checks the tables in a fixed order and
 * stops at the first mismatch.
 */
package com.gardazo.fonts.storage.room;

import android.content.Context;

import app.main.core.storage.room.dao.AppUsageDao;
import app.main.core.storage.room.dao.AppUsageDaoImpl;
import app.main.core.storage.room.dao.DateDao;
import app.main.core.storage.room.dao.DateDaoImpl;
import app.main.core.storage.room.dao.FontUsageDao;
import app.main.core.storage.room.dao.FontUsageDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import l.w.h_2;
import l.w.i;
import l.w.p_2;

public final class FontsUsageStorageDB_Impl extends FontsUsageStorageDB {
    /**
     * Each of these three fields is set at most once, inside the synchronized block of its getter,
     * and is volatile so that the unlocked fast-path read sees a fully built object.
     */
    public volatile AppUsageDao _appUsageDao;
    public volatile DateDao _dateDao;
    public volatile FontUsageDao _fontUsageDao;

    @Override
    public h_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewsMap = new HashMap<>(0);
        // Every table created in a() appears in this list, in b()'s drops and in g()'s checks;
        // keep all four in step when adding, renaming or removing a table.
        return new h_2(this, _shadowTablesMap, _viewsMap, "DumpAppUsageEntity", "DumpFontUsageEntity",
                "DumpDateEntity");
    }

    @Override
    public l.y.a.c e(l.w.c config) {
        p_2 _openCallback = new p_2(config, new p_2.a(1) {
            // The DumpAppUsageEntity key is the composite of appId and the six keyboardParameter
            // columns, two of them INTEGER. One row therefore holds the six keystroke counters for
            // each distinct combination of app and keyboard settings.
            @Override
            public void a(l.y.a.b db) {
                ((l.y.a.f.a) db).f
                        .execSQL("CREATE TABLE IF NOT EXISTS `DumpAppUsageEntity` (`appId` TEXT NOT NULL, `keyboardParameterReturnType` TEXT NOT NULL, `keyboardParameterKeyboardType` TEXT NOT NULL, `keyboardParameterAutocapitalization` TEXT NOT NULL, `keyboardParameterAutocorrection` TEXT NOT NULL, `keyboardParameterAutoreturn` INTEGER NOT NULL, `keyboardParameterVisibleCommit` INTEGER NOT NULL, `keystrokesNormal` INTEGER NOT NULL, `keystrokesNumSym` INTEGER NOT NULL, `keystrokesRegularFont` INTEGER NOT NULL, `keystrokesEmoji` INTEGER NOT NULL, `keystrokesKaomoji` INTEGER NOT NULL, `keystrokesSymbol` INTEGER NOT NULL, PRIMARY KEY(`appId`, `keyboardParameterReturnType`, `keyboardParameterKeyboardType`, `keyboardParameterAutocapitalization`, `keyboardParameterAutocorrection`, `keyboardParameterAutoreturn`, `keyboardParameterVisibleCommit`))");
                // DumpFontUsageEntity keeps one counter row per fontName. DumpDateEntity is keyed
                // on dumpType rather than dumpDate, so each type holds a single date, and a second
                // plain insert with the same dumpType conflicts with the existing row.
                l.y.a.f.a database = (l.y.a.f.a) db;
                database.f.execSQL("CREATE TABLE IF NOT EXISTS `DumpFontUsageEntity` (`fontName` TEXT NOT NULL, `keystrokesFont` INTEGER NOT NULL, PRIMARY KEY(`fontName`))");
                database.f.execSQL("CREATE TABLE IF NOT EXISTS `DumpDateEntity` (`dumpDate` INTEGER NOT NULL, `dumpType` TEXT NOT NULL, PRIMARY KEY(`dumpType`))");
                database.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id 42 with INSERT OR REPLACE keeps room_master_table at one row. The
                // hash written here is the first of the two strings passed to p_2 after these
                // hooks, and the two must stay equal.
                database.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '212ecef9d7faad1b081030a65f066e96')");
            }

            // Drops the three data tables in creation order, discarding all counters and dates. No
            // foreign keys link them, so the order carries no constraint, and room_master_table is
            // not dropped.
            @Override
            public void b(l.y.a.b db) {
                l.y.a.f.a database = (l.y.a.f.a) db;
                database.f.execSQL("DROP TABLE IF EXISTS `DumpAppUsageEntity`");
                database.f.execSQL("DROP TABLE IF EXISTS `DumpFontUsageEntity`");
                database.f.execSQL("DROP TABLE IF EXISTS `DumpDateEntity`");
                // Every registered callback must be non-null.
                List<i.b> _callbacks = FontsUsageStorageDB_Impl.this.h_3;
                if (_callbacks != null)
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                        Objects.requireNonNull(FontsUsageStorageDB_Impl.this.h_3.get(_i));
            }

            @Override
            public void c(l.y.a.b db) {
                List<i.b> _callbacks = FontsUsageStorageDB_Impl.this.h_3;
                if (_callbacks != null)
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                        Objects.requireNonNull(FontsUsageStorageDB_Impl.this.h_3.get(_i));
            }

            // a_4 is assigned before h(db) and before the callback walk, in the same order as the
            // event database's d() hook.
            @Override
            public void d(l.y.a.b db) {
                FontsUsageStorageDB_Impl.this.a_4 = db;
                FontsUsageStorageDB_Impl.this.h(db);
                List<i.b> _callbacks = FontsUsageStorageDB_Impl.this.h_3;
                if (_callbacks != null)
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                        Objects.requireNonNull(FontsUsageStorageDB_Impl.this.h_3.get(_i));
            }

            // Hands db straight to l.w.w.b.a and does nothing else, exactly like the matching hook
            // of the event database.
            @Override
            public void f(l.y.a.b db) {
                l.w.w.b.a(db);
            }

            // Compares each table's expected shape with what l.w.w.c.a reads from db, in the order
            // app usage, font usage, dates. The first mismatch returns false with an
            // Expected/Found message for that table alone, so the tables after it go unchecked in
            // that call.
            @Override
            public p_2.b g(l.y.a.b db) {
                // The capacity of 13 equals the column count. The fourth argument is each column's
                // place in the PRIMARY KEY clause: appId gets 1 through
                // keyboardParameterVisibleCommit at 7, in the clause's order, and the six
                // keystroke counters outside the key get 0. The true flag on every column mirrors
                // NOT NULL in a().
                HashMap<String, l.w.w.c.a> _columnsDumpAppUsageEntity = new HashMap<>(13);
                _columnsDumpAppUsageEntity.put("appId", new l.w.w.c.a("appId", "TEXT", true, 1, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterReturnType", new l.w.w.c.a("keyboardParameterReturnType", "TEXT", true, 2,
                        null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterKeyboardType", new l.w.w.c.a("keyboardParameterKeyboardType", "TEXT", true,
                        3, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterAutocapitalization", new l.w.w.c.a("keyboardParameterAutocapitalization", "TEXT",
                        true, 4, null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterAutocorrection", new l.w.w.c.a("keyboardParameterAutocorrection", "TEXT", true, 5,
                        null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterAutoreturn", new l.w.w.c.a("keyboardParameterAutoreturn", "INTEGER", true, 6,
                        null, 1));
                _columnsDumpAppUsageEntity.put("keyboardParameterVisibleCommit", new l.w.w.c.a("keyboardParameterVisibleCommit", "INTEGER", true,
                        7, null, 1));
                // All six counters are INTEGER, non-null and outside the key, so they differ only
                // by name; a new counter column needs a matching entry here and in the CREATE
                // statement.
                _columnsDumpAppUsageEntity.put("keystrokesNormal", new l.w.w.c.a("keystrokesNormal", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesNumSym", new l.w.w.c.a("keystrokesNumSym", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesRegularFont", new l.w.w.c.a("keystrokesRegularFont", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesEmoji", new l.w.w.c.a("keystrokesEmoji", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesKaomoji", new l.w.w.c.a("keystrokesKaomoji", "INTEGER", true, 0, null, 1));
                _columnsDumpAppUsageEntity.put("keystrokesSymbol", new l.w.w.c.a("keystrokesSymbol", "INTEGER", true, 0, null, 1));
                HashSet<l.w.w.c.b> _foreignKeysDumpAppUsageEntity = new HashSet<>(0);
                HashSet<l.w.w.c.d> _indicesDumpAppUsageEntity = new HashSet<>(0);
                l.w.w.c _infoDumpAppUsageEntity = new l.w.w.c("DumpAppUsageEntity", _columnsDumpAppUsageEntity, _foreignKeysDumpAppUsageEntity, _indicesDumpAppUsageEntity);
                l.w.w.c _existingDumpAppUsageEntity = l.w.w.c.a(db, "DumpAppUsageEntity");
                if (!_infoDumpAppUsageEntity.equals(_existingDumpAppUsageEntity)) {
                    return new p_2.b(false, "DumpAppUsageEntity(com.gardazo.fonts.storage.room.entities.DumpAppUsageEntity).\n Expected:\n" + _infoDumpAppUsageEntity + "\n Found:\n" + _existingDumpAppUsageEntity);
                }
                // fontName is the only key column, so it gets position 1 and keystrokesFont gets
                // 0.
                HashMap<String, l.w.w.c.a> _columnsDumpFontUsageEntity = new HashMap<>(2);
                _columnsDumpFontUsageEntity.put("fontName", new l.w.w.c.a("fontName", "TEXT", true, 1, null, 1));
                _columnsDumpFontUsageEntity.put("keystrokesFont", new l.w.w.c.a("keystrokesFont", "INTEGER", true, 0, null, 1));
                HashSet<l.w.w.c.b> _foreignKeysDumpFontUsageEntity = new HashSet<>(0);
                HashSet<l.w.w.c.d> _indicesDumpFontUsageEntity = new HashSet<>(0);
                l.w.w.c _infoDumpFontUsageEntity = new l.w.w.c("DumpFontUsageEntity", _columnsDumpFontUsageEntity, _foreignKeysDumpFontUsageEntity, _indicesDumpFontUsageEntity);
                l.w.w.c _existingDumpFontUsageEntity = l.w.w.c.a(db, "DumpFontUsageEntity");
                if (!_infoDumpFontUsageEntity.equals(_existingDumpFontUsageEntity)) {
                    return new p_2.b(false, "DumpFontUsageEntity(com.gardazo.fonts.storage.room.entities.DumpFontUsageEntity).\n Expected:\n" + _infoDumpFontUsageEntity + "\n Found:\n" + _existingDumpFontUsageEntity);
                }
                HashMap<String, l.w.w.c.a> _columnsDumpDateEntity = new HashMap<>(2);
                // dumpDate is entered first but gets 0, while dumpType gets 1 because only
                // dumpType is in the key. The map is keyed by column name, so insertion order has
                // no effect.
                _columnsDumpDateEntity.put("dumpDate", new l.w.w.c.a("dumpDate", "INTEGER", true, 0, null, 1));
                _columnsDumpDateEntity.put("dumpType", new l.w.w.c.a("dumpType", "TEXT", true, 1, null, 1));
                HashSet<l.w.w.c.b> _foreignKeysDumpDateEntity = new HashSet<>(0);
                HashSet<l.w.w.c.d> _indicesDumpDateEntity = new HashSet<>(0);
                l.w.w.c _infoDumpDateEntity = new l.w.w.c("DumpDateEntity", _columnsDumpDateEntity, _foreignKeysDumpDateEntity, _indicesDumpDateEntity);
                l.w.w.c _existingDumpDateEntity = l.w.w.c.a(db, "DumpDateEntity");
                if (!_infoDumpDateEntity.equals(_existingDumpDateEntity)) {
                    return new p_2.b(false, "DumpDateEntity(com.gardazo.fonts.storage.room.entities.DumpDateEntity).\n Expected:\n" + _infoDumpDateEntity + "\n Found:\n" + _existingDumpDateEntity);
                }
                // Reached only when all three tables match their expected shapes.
                return new p_2.b(true, null);
            }

            // Empty, as in the event database, so this hook adds no work on either database.
            @Override
            public void e(l.y.a.b db) {
            }
        }, "212ecef9d7faad1b081030a65f066e96", "e45db1c231851350fa51343e6cbc78bf");
        Context context = config.b;
        String name = config.c;
        // A null context throws before any helper is built; the configured name is passed on
        // without any check here.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // The configured factory must be a framework factory.
            l.y.a.f.d sqliteOpenHelperFactory = (l.y.a.f.d) config.a;
            // The helper receives the context, the configured name and _openCallback, so the hooks
            // above reach it only through that callback object.
            return new l.y.a.f.c(context, name, _openCallback);
        }
    }

    @Override
    public AppUsageDao appUsageDao() {
        if (_appUsageDao != null)
            return _appUsageDao;
        // Double-checked locking. The unlocked read above covers the common case, and the retest
        // under the lock keeps two racing threads from each creating an AppUsageDaoImpl.
        synchronized (this) {
            if (_appUsageDao == null)
                _appUsageDao = new AppUsageDaoImpl(this);
            return _appUsageDao;
        }
    }

    @Override
    public FontUsageDao fontUsageDao() {
        if (_fontUsageDao != null)
            return _fontUsageDao;
        // The same locked retest as in appUsageDao() guarantees that a single FontUsageDaoImpl is
        // shared by all callers.
        synchronized (this) {
            if (_fontUsageDao == null)
                _fontUsageDao = new FontUsageDaoImpl(this);
            return _fontUsageDao;
        }
    }

    @Override
    public DateDao dateDao() {
        if (_dateDao != null)
            return _dateDao;
        // The same locked retest guarantees that a single DateDaoImpl is shared by all callers.
        // All three getters lock on this instance, so they also wait on one another.
        synchronized (this) {
            if (_dateDao == null)
                _dateDao = new DateDaoImpl(this);
            return _dateDao;
        }
    }
}
