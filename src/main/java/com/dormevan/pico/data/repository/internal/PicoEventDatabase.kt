/*
 * Abstract Room database that exposes PicoEventDao for access to stored pico events.
 */
package com.dormevan.pico.data.repository.internal

import androidx.room.RoomDatabase

import data.events.PicoEventDao

internal abstract class PicoEventDatabase : RoomDatabase() {

    abstract fun picoEventDao(): PicoEventDao

}
