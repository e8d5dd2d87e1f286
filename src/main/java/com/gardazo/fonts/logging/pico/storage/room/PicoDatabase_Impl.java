/*
 * Defines a one-table SQLite database that stores events as id/event text pairs and hands out one
 * shared PicoEventDao for it. d() reports the single table name. e() builds the open helper from a
 * config, giving it hooks that create the table and a room_master_table row, drop the table,
 * record the opened database and compare the live schema with the expected one. picoDao() creates
 * its DAO lazily, once, under the instance lock.
 */
package com.gardazo.fonts.logging.pico.storage.room;

import android.content.Context;

import app.main.core.logging.pico.storage.room.dao.PicoEventDao;
import app.main.core.logging.pico.storage.room.dao.PicoEventDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import l.w.h_2;
import l.w.i;
import l.w.p_2;

public final class PicoDatabase_Impl extends PicoDatabase {
    /**
     * Written at most once, inside the synchronized block in picoDao(); volatile so that the
     * unlocked read there sees a fully built DAO.
     */
    public volatile PicoEventDao _picoEventDao;

    @Override
    public h_2 d() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewsMap = new HashMap<>(0);
        // Both maps are empty, so no shadow tables or views are declared; pico_event_table is the
        // only table name passed.
        return new h_2(this, _shadowTablesMap, _viewsMap, "pico_event_table");
    }

    @Override
    public l.y.a.c e(l.w.c config) {
        // The first of the two hash strings passed after these hooks is the same string that a()
        // writes into room_master_table, so changing one without the other makes them disagree.
        p_2 _openCallback = new p_2(config, new p_2.a(1) {
            // IF NOT EXISTS makes a repeated call leave existing tables and rows untouched; id is
            // the text primary key, so two events with the same id cannot both be stored.
            @Override
            public void a(l.y.a.b db) {
                ((l.y.a.f.a) db).f
                        .execSQL("CREATE TABLE IF NOT EXISTS `pico_event_table` (`id` TEXT NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`id`))");
                l.y.a.f.a database = (l.y.a.f.a) db;
                database.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row id is fixed at 42, so INSERT OR REPLACE keeps room_master_table at a
                // single row and only rewrites its hash.
                database.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6479feee32be3ee1c81494e8492a534')");
            }

            // Drops only the event table, losing every stored event; room_master_table is left in
            // place.
            @Override
            public void b(l.y.a.b db) {
                ((l.y.a.f.a) db).f.execSQL("DROP TABLE IF EXISTS `pico_event_table`");
                // Every registered callback must be non-null.
                List<i.b> _callbacks = PicoDatabase_Impl.this.h_3;
                if (_callbacks != null)
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                        Objects.requireNonNull(PicoDatabase_Impl.this.h_3.get(_i));
            }

            @Override
            public void c(l.y.a.b db) {
                List<i.b> _callbacks = PicoDatabase_Impl.this.h_3;
                if (_callbacks != null)
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                        Objects.requireNonNull(PicoDatabase_Impl.this.h_3.get(_i));
            }

            // a_4 is assigned before h(db) runs and before the callback list is walked.
            @Override
            public void d(l.y.a.b db) {
                PicoDatabase_Impl.this.a_4 = db;
                PicoDatabase_Impl.this.h(db);
                List<i.b> _callbacks = PicoDatabase_Impl.this.h_3;
                if (_callbacks != null)
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++)
                        Objects.requireNonNull(PicoDatabase_Impl.this.h_3.get(_i));
            }

            @Override
            public void f(l.y.a.b db) {
                l.w.w.b.a(db);
            }

            // Builds the expected shape of pico_event_table, reads the actual shape from db with
            // l.w.w.c.a, and returns false with an Expected/Found message when they differ. The
            // fourth column argument follows each column's place in the PRIMARY KEY clause: 1 for
            // id, and 0 for event, which is outside the key.
            @Override
            public p_2.b g(l.y.a.b db) {
                HashMap<String, l.w.w.c.a> _columnsPicoEventTable = new HashMap<>(2);
                _columnsPicoEventTable.put("id", new l.w.w.c.a("id", "TEXT", true, 1, null, 1));
                _columnsPicoEventTable.put("event", new l.w.w.c.a("event", "TEXT", true, 0, null, 1));
                HashSet<l.w.w.c.b> _foreignKeysPicoEventTable = new HashSet<>(0);
                HashSet<l.w.w.c.d> _indicesPicoEventTable = new HashSet<>(0);
                l.w.w.c _infoPicoEventTable = new l.w.w.c("pico_event_table", _columnsPicoEventTable, _foreignKeysPicoEventTable, _indicesPicoEventTable);
                l.w.w.c _existingPicoEventTable = l.w.w.c.a(db, "pico_event_table");
                if (!_infoPicoEventTable.equals(_existingPicoEventTable)) {
                    return new p_2.b(false, "pico_event_table(com.gardazo.fonts.logging.pico.storage.room.entity.PicoEventEntity).\n Expected:\n" + _infoPicoEventTable + "\n Found:\n" + _existingPicoEventTable);
                }
                return new p_2.b(true, null);
            }

            @Override
            public void e(l.y.a.b db) {
            }
        }, "f6479feee32be3ee1c81494e8492a534", "4eaeeca6611023979afb92068e801aef");
        Context context = config.b;
        String name = config.c;
        // Checked only after the hooks object is built; a null context throws
        // IllegalArgumentException and no helper is returned.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        } else {
            // The configured factory must be a framework factory.
            l.y.a.f.d sqliteOpenHelperFactory = (l.y.a.f.d) config.a;
            return new l.y.a.f.c(context, name, _openCallback);
        }
    }

    @Override
    public PicoEventDao picoDao() {
        if (_picoEventDao != null)
            return _picoEventDao;
        // The second null test inside the lock stops two threads that both saw null outside it
        // from each building a DAO.
        synchronized (this) {
            if (_picoEventDao == null)
                _picoEventDao = new PicoEventDaoImpl(this);
            return _picoEventDao;
        }
    }
}
