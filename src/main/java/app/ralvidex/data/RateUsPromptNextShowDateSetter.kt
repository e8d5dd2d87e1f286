package app.ralvidex.data

import com.gardazo.fonts.RateUsFakeDoorProtoEntity
import java.util.Date

/**
 * Stores the date as epoch milliseconds, the form the repository reads back.
 */
class RateUsPromptNextShowDateSetter(
    private val date: Date,
) : Function1<RateUsFakeDoorProtoEntity.Builder, Unit> {
    override fun invoke(builder: RateUsFakeDoorProtoEntity.Builder) {
        val unixMs = date.time
        builder.setRateUsPromptNextShowDate(unixMs)
    }
}
