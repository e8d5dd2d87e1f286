package app.ralvidex.data

import com.gardazo.fonts.RalviDexProtoEntity
import java.util.Date

/**
 * Stores the date as epoch milliseconds, the form the repository reads back.
 */
class RalviDexNextShowDateSetter(
    private val date: Date,
) : Function1<RalviDexProtoEntity.Builder, Unit> {
    override fun invoke(builder: RalviDexProtoEntity.Builder) {
        val unixMs = date.time
        builder.setRalviDexNextShowDate(unixMs)
    }
}
