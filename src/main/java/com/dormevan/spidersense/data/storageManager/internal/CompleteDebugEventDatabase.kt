/*
 * Declares the Room database for stored debug events; Room generates the body of its one abstract
 * accessor.
 */
package com.dormevan.spidersense.data.storageManager.internal

import app.debugevents.DebugEventDao as CompleteDebugEventDao
import androidx.room.RoomDatabase

internal abstract class CompleteDebugEventDatabase : RoomDatabase() {
    abstract fun completeDebugEventDao(): CompleteDebugEventDao
}
