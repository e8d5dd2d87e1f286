package app.ralvidex.data

import androidx.datastore.core.DataStore
import app.datastore.read
import app.ralvidex.domain.RateUsFakeDoorRepository
import com.gardazo.fonts.RateUsFakeDoorProtoEntity
import java.util.Date

class RateUsFakeDoorRepositoryImpl internal constructor(
    val rateUsFakeDoorStorageDS: DataStore<RateUsFakeDoorProtoEntity>,
) : RateUsFakeDoorRepository {
    /**
     * Each getter reads the whole proto, passing its default instance, and returns one field.
     */
    suspend fun getIsRateUsFakeDoorPromptTriggered(): Boolean {
        val entityDefault = RateUsFakeDoorProtoEntity.getDefaultInstance()

        val entity = rateUsFakeDoorStorageDS.read(entityDefault)
        return entity.isRateUsFakeDoorPromptTriggered
    }

    suspend fun getIsRateUsFakeDoorPromptSubmitted(): Boolean {
        val entityDefault = RateUsFakeDoorProtoEntity.getDefaultInstance()

        val entity = rateUsFakeDoorStorageDS.read(entityDefault)
        return entity.isRateUsFakeDoorPromptSubmitted
    }

    suspend fun getRateUsPromptNextShowDate(): Date {
        val entityDefault = RateUsFakeDoorProtoEntity.getDefaultInstance()

        val entity = rateUsFakeDoorStorageDS.read(entityDefault)
        // The field holds epoch milliseconds as written by RateUsPromptNextShowDateSetter; if it
        // is unset, it is 0 and gives the epoch itself.
        return Date(entity.rateUsPromptNextShowDate)
    }

    suspend fun getRateUsPromptKeystrokesCount(): Int {
        val entityDefault = RateUsFakeDoorProtoEntity.getDefaultInstance()

        val entity = rateUsFakeDoorStorageDS.read(entityDefault)
        // The count is stored as a Long; toInt keeps only its low 32 bits.
        return entity.rateUsPromptKeystrokesCount.toInt()
    }
}
