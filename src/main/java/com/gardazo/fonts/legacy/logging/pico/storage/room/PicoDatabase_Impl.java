/*
 * Room database for one table, pico_event_table, with a TEXT id primary key and a TEXT event
 * column, at schema version 1. createOpenHelper builds a RoomOpenHelper whose delegate creates,
 * drops and validates that table and writes an identity hash into room_master_table, then passes
 * the helper to the configured open-helper factory. onOpen records the database and starts
 * invalidation tracking before running callbacks. The DAO is created lazily and one instance is
 * shared by all callers.
 */
package com.gardazo.fonts.legacy.logging.pico.storage.room;

import android.content.Context;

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

import pico.PicoDao;
import pico.PicoDaoImpl;

public final class PicoDatabase_Impl extends PicoDatabase {
   /**
    * Volatile so that a thread taking the unlocked fast path sees a fully constructed DAO.
    */
   public volatile PicoDaoImpl eventDao;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      // Only pico_event_table is tracked; the empty maps mean no shadow tables and no views.
      return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "pico_event_table");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The hash that createAllTables writes is the one Room compares with the stored hash when
      // the database is opened.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
         @Override
         public final void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `pico_event_table`");
            if (PicoDatabase_Impl.this.mCallbacks != null) {
               int size = PicoDatabase_Impl.this.mCallbacks.size();

               // Each registered callback is only checked for null here, and a null entry throws
               // NullPointerException.
               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(PicoDatabase_Impl.this.mCallbacks.get(i));
               }
            }

         }

         @Override
         public final void createAllTables(SupportSQLiteDatabase db) {
            // Because id is the primary key, two events with the same id cannot both be stored.
            db.execSQL("CREATE TABLE IF NOT EXISTS `pico_event_table` (`id` TEXT NOT NULL, `event` TEXT NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row under key 42, so re-creation overwrites the
            // hash rather than adding a row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f6479feee32be3ee1c81494e8492a534')");
         }

         @Override
         public final void c() {
            if (PicoDatabase_Impl.this.mCallbacks != null) {
               int size = PicoDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  Objects.requireNonNull(PicoDatabase_Impl.this.mCallbacks.get(i));
               }
            }

         }

         @Override
         public final void onOpen(SupportSQLiteDatabase db) {
            // The database is stored and tracking started before callbacks run, so callbacks see a
            // ready database.
            PicoDatabase_Impl.this.mDatabase = db;
            PicoDatabase_Impl.this.internalInitInvalidationTracker(db);
            if (PicoDatabase_Impl.this.mCallbacks != null) {
               int size = PicoDatabase_Impl.this.mCallbacks.size();

               for(int i = 0; i < size; ++i) {
                  PicoDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
               }
            }

         }

         @Override
         public final void e() {
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase db) {
            // Removes FTS sync triggers before a migration, although this schema declares no FTS
            // tables.
            DBUtil.dropFtsSyncTriggers(db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>(2);
            // Both columns are NOT NULL with no default; id has primary key position 1, and event
            // has 0 because it is not part of the key.
            columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
            columns.put("event", new TableInfo.Column("event", "TEXT", true, 0, null, 1));
            HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> indices = new HashSet<>(0);
            TableInfo expected = new TableInfo("pico_event_table", columns, foreignKeys, indices);
            TableInfo existing = TableInfo.read(db, "pico_event_table");
            // The schema is valid only when the table read from disk matches the expected columns,
            // keys and indices exactly.
            if (expected.equals(existing)) {
               return new RoomOpenHelper.ValidationResult(true, (String)null);
            } else {
               // The failure message names the table and entity and prints both the expected and
               // found layouts.
               StringBuilder message = new StringBuilder();
               message.append("pico_event_table(com.gardazo.fonts.legacy.logging.pico.storage.room.entity.PicoEventEntity).\n Expected:\n");
               message.append(expected);
               message.append("\n Found:\n");
               message.append(existing);
               return new RoomOpenHelper.ValidationResult(false, message.toString());
            }
         }
      }, "f6479feee32be3ee1c81494e8492a534", "4eaeeca6611023979afb92068e801aef");
      Context context = configuration.context;
      String name = configuration.name;
      // A missing context fails fast, while a null name is passed through, which SupportSQLite
      // treats as an in-memory database.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false);
      return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
   }

   @Override
   public final List f() {
      // No migrations are declared, so version 1 is the only version this code can open without
      // recreating the table.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // The DAO class maps to an empty list, meaning it needs no type converters.
      HashMap map = new HashMap<>();
      map.put(PicoDao.class, Collections.emptyList());
      return map;
   }

   // Creates the DAO once, guarded by double-checked locking
   @Override
   public final PicoDao getPicoDao() {
      // Fast path that skips locking once the DAO exists.
      if (this.eventDao != null) {
         return this.eventDao;
      }
      synchronized (this) {
         // Checking again under the lock ensures two threads that both saw null still create only
         // one DAO.
         if (this.eventDao == null) {
            this.eventDao = new PicoDaoImpl(this);
         }
         return this.eventDao;
      }
   }
}
