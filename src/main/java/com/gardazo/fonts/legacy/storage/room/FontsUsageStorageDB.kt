/*
 * Declares a Room database over three entity tables at schema version 1, with no exported schema,
 * and gives one DAO getter per table, which Room implements.
 */
package com.gardazo.fonts.legacy.storage.room

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.AppUsageDao
import dao.DateDao
import dao.FontUsageDao

@Database(
    entities = [
        AppUsageEntity::class,
        DateEntity::class,
        FontUsageEntity::class
    ], version = 1, exportSchema = false
)
internal abstract class FontsUsageStorageDB : RoomDatabase() {
    abstract fun usageDao(): AppUsageDao
    abstract fun usageEventDao(): DateDao
    abstract fun fontUsageDao(): FontUsageDao
}
