package repository

import codes.Language
import defaults.DefaultSettings
import kotlinx.coroutines.flow.Flow

/** The keyboard languages the user enabled, and the defaults used when they can't be read. */
interface FontRepository {
    /** Emits the enabled languages, and again on every change. */
    fun getEnabledLanguages(): Flow<List<Language>>

    val defaultSettings: DefaultSettings
}
