package app.monetization

import kotlinx.coroutines.flow.Flow

interface DetailsLoader {
    /**
     * Emits whether the user is premium.
     */
    fun load(): Flow<Boolean>
}
