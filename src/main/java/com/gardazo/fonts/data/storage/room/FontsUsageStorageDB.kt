/*
 * Abstract RoomDatabase subclass exposing four repositories through abstract accessors; a concrete
 * database instance must supply them, and callers reach each repository only through that
 * instance.
 */
package com.gardazo.fonts.data.storage.room

import androidx.room.RoomDatabase
import app.repository.FontsRepository
import app.repository.KeyboardSettingsRepository
import app.repository.SurveyRepository
import app.repository.UserRepository

abstract class FontsUsageStorageDB : RoomDatabase() {
    abstract fun fontsRepository(): FontsRepository
    abstract fun dumpDateDao(): KeyboardSettingsRepository
    abstract fun surveyRepository(): SurveyRepository
    abstract fun userRepository(): UserRepository
}
