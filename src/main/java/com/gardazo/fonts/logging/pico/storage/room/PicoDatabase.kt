/*
 * Abstract Room database whose only accessor returns a PicoEventDao.
 */
package com.gardazo.fonts.logging.pico.storage.room

import androidx.room.RoomDatabase
import app.main.core.logging.pico.storage.room.dao.PicoEventDao

abstract class PicoDatabase : RoomDatabase() {
    abstract fun picoDao(): PicoEventDao

    companion object
}
