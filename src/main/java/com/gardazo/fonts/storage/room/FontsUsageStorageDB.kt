/*
 * Abstract Room database that exposes accessors for three DAOs: AppUsageDao, FontUsageDao and
 * DateDao.
 */
package com.gardazo.fonts.storage.room

import androidx.room.RoomDatabase
import app.main.core.storage.room.dao.AppUsageDao
import app.main.core.storage.room.dao.DateDao
import app.main.core.storage.room.dao.FontUsageDao

abstract class FontsUsageStorageDB : RoomDatabase() {
    abstract fun appUsageDao(): AppUsageDao

    abstract fun fontUsageDao(): FontUsageDao

    abstract fun dateDao(): DateDao
}
