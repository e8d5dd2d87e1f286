package app.ralvidex.data

import com.gardazo.fonts.RateUsFakeDoorProtoEntity

/**
 * Adds one to the stored Long count; an unset count starts from 0.
 */
object RateUsPromptKeystrokesIncrement : Function1<RateUsFakeDoorProtoEntity.Builder, Unit> {
    override fun invoke(builder: RateUsFakeDoorProtoEntity.Builder) {
        builder.setRateUsPromptKeystrokesCount(builder.rateUsPromptKeystrokesCount + 1L)
    }
}
