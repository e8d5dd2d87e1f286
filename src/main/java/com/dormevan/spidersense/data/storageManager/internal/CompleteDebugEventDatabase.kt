package com.dormevan.spidersense.data.storageManager.internal

import app.debugevents.DebugEventDao as CompleteDebugEventDao
import androidx.room.RoomDatabase as v_2

/**
 * Abstract, so the concrete database supplies the DAO; callers reach CompleteDebugEventDao only
 * through it.
 */
internal abstract class CompleteDebugEventDatabase : v_2() {
    abstract fun completeDebugEventDao(): CompleteDebugEventDao
}
