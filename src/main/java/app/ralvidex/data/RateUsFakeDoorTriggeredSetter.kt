package app.ralvidex.data

import com.gardazo.fonts.RalviDexProtoEntity

/**
 * Sets the flag to true; this setter never resets it to false.
 */
object RateUsFakeDoorTriggeredSetter : Function1<RalviDexProtoEntity.Builder, Unit> {
    override fun invoke(builder: RalviDexProtoEntity.Builder) {
        builder.setIsRateUsFakeDoorPromptTriggered(true)
    }
}
