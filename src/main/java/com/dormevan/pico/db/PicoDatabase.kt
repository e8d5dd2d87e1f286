/*
 * Abstract Room database class that declares no members of its own.
 */
package com.dormevan.pico.db

import androidx.room.RoomDatabase

internal abstract class PicoDatabase : RoomDatabase() {}
