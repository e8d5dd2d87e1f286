package com.gardazo.fonts.storage.room

import androidx.room.RoomDatabase
import fonts.app.core.usage.storage.dao.AppUsageDao
import fonts.app.core.usage.storage.dao.DateDao
import fonts.app.core.usage.storage.dao.FontUsageDao

/**
 * Room generates the concrete subclass; each DAO is reached through its accessor here.
 */
abstract class FontsUsageStorageDB : RoomDatabase() {
    abstract fun usageDao(): AppUsageDao

    abstract fun fontDao(): FontUsageDao

    abstract fun fontUsageDao(): DateDao
}
