package com.dormevan.pico.db;

import android.content.Context;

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
import picodao.PicoEventDao;

@SuppressWarnings({ "unchecked", "deprecation" })
public final class PicoDatabase_Impl extends PicoDatabase {
  @Override
  public final r1.c_2 e(final m_2 config) {
    final f0_2 sql = new f0_2(config, new f0_2.a_2(1) {
      // Creates the tables and stores the schema identity hash.
      @Override
      public final void a(final r1.b_2 db) {
        final s1.a_2 frameworkDb = (s1.a_2) db;
        frameworkDb.o("CREATE TABLE IF NOT EXISTS `pico_event_table` (`id` TEXT NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`id`))");
        frameworkDb.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash stored here must equal the first string passed after this delegate, so a schema
        // change updates both together. INSERT OR REPLACE keeps one row at id 42, so running this
        // again overwrites that row instead of failing on the key.
        frameworkDb.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6479feee32be3ee1c81494e8492a534')");
      }

      // Drops the tables.
      @Override
      public final void b(final r1.b_2 db) {
        ((s1.a_2) db).o("DROP TABLE IF EXISTS `pico_event_table`");
        final List<b0_2.b_2> callbacks = PicoDatabase_Impl.this.g;
        if (callbacks != null) {
          // Each registered callback is only checked for null, and a null entry throws
          // NullPointerException. The size is read once, so entries added during the loop are not
          // visited.
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(PicoDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public final void c() {
        // Same null check over the callbacks as after dropping the tables.
        final List<b0_2.b_2> callbacks = PicoDatabase_Impl.this.g;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(PicoDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public final void e() {
      }

      // Keeps the opened database and notifies the registered callbacks.
      @Override
      public final void d(final r1.b_2 db) {
        // The database is stored before l runs and before any callback is notified, so all of them
        // run with it already kept.
        PicoDatabase_Impl.this.a = db;
        PicoDatabase_Impl.this.l(db);
        final List<b0_2.b_2> callbacks = PicoDatabase_Impl.this.g;
        if (callbacks != null) {
          for (int _i = 0, _size = callbacks.size(); _i < _size; _i++) {
            // A null entry here throws before the later callbacks are notified.
            PicoDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      // Compares the expected table layout with the one found in the database.
      @Override
      public final f0_2.b_2 g(final r1.b_2 db) {
        final HashMap<String, p1.d.a_2> _columnsPicoEventTable = new HashMap<String, p1.d.a_2>(2);
        // The fourth argument follows the column's place in the PRIMARY KEY clause: id is 1 and
        // event, outside the key, is 0. It must stay in step with the CREATE statement.
        _columnsPicoEventTable.put("id", new p1.d.a_2("id", "TEXT", true, 1, null, 1));
        _columnsPicoEventTable.put("event", new p1.d.a_2("event", "TEXT", true, 0, null, 1));
        final HashSet<p1.d.b_2> _foreignKeysPicoEventTable = new HashSet<p1.d.b_2>(0);
        final HashSet<p1.d.d_2> _indicesPicoEventTable = new HashSet<p1.d.d_2>(0);
        final p1.d _infoPicoEventTable = new p1.d("pico_event_table", _columnsPicoEventTable, _foreignKeysPicoEventTable, _indicesPicoEventTable);
        final p1.d _existingPicoEventTable = p1.d.a(db, "pico_event_table");
        // On a mismatch the result carries false and both layouts for the message. A match returns
        // true with a null message.
        if (! _infoPicoEventTable.equals(_existingPicoEventTable)) {
          return new f0_2.b_2(false, "pico_event_table(com.dormevan.pico.db.entity.PicoEventEntity).\n"
                  + " Expected:\n" + _infoPicoEventTable + "\n"
                  + " Found:\n" + _existingPicoEventTable);
        }
        return new f0_2.b_2(true, null);
      }

      @Override
      public final void f(final r1.b_2 db) {
        p1.c_2.a(db);
      }
    }, "f6479feee32be3ee1c81494e8492a534", "4eaeeca6611023979afb92068e801aef");
    final Context context = config.b;
    final String name = config.c;
    // A missing context throws here, before any helper is built. The name is passed on as it is.
    if (context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final r1.c_2.b_2 _sqliteConfig = new r1.c_2.b_2(context, name, sql, false);
    final r1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public final t_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The listed table names must match the tables created above. No shadow tables or views exist,
    // so both maps stay empty.
    return new t_2(this, _shadowTablesMap, _viewTables, "pico_event_table");
  }
  
  @Override
  public final Map<Class<?>, List<Class<?>>> h() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(PicoEventDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
