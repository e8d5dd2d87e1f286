package app.ralvidex.data

import androidx.datastore.core.DataStore
import app.datastore.read
import app.ralvidex.domain.RalviDexRepository
import com.gardazo.fonts.RalviDexProtoEntity
import java.util.Date

class RalviDexRepositoryImpl internal constructor(
    val ralviDexStorageDS: DataStore<RalviDexProtoEntity>,
) : RalviDexRepository {
    /**
     * Each getter reads the whole proto, passing its default instance, and returns one field.
     */
    suspend fun getIsRateUsFakeDoorPromptTriggered(): Boolean {
        val entityDefault = RalviDexProtoEntity.getDefaultInstance()

        val entity = ralviDexStorageDS.read(entityDefault)
        return entity.isRateUsFakeDoorPromptTriggered
    }

    suspend fun getIsRateUsFakeDoorPromptSubmitted(): Boolean {
        val entityDefault = RalviDexProtoEntity.getDefaultInstance()

        val entity = ralviDexStorageDS.read(entityDefault)
        return entity.isRateUsFakeDoorPromptSubmitted
    }

    suspend fun getRalviDexNextShowDate(): Date {
        val entityDefault = RalviDexProtoEntity.getDefaultInstance()

        val entity = ralviDexStorageDS.read(entityDefault)
        // The field holds epoch milliseconds as written by RalviDexNextShowDateSetter; if it
        // is unset, it is 0 and gives the epoch itself.
        return Date(entity.ralviDexNextShowDate)
    }

    suspend fun getRalviDexKeystrokesCount(): Int {
        val entityDefault = RalviDexProtoEntity.getDefaultInstance()

        val entity = ralviDexStorageDS.read(entityDefault)
        // The count is stored as a Long; toInt keeps only its low 32 bits.
        return entity.ralviDexKeystrokesCount.toInt()
    }
}
