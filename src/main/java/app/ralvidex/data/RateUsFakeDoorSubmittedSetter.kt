package app.ralvidex.data

import com.gardazo.fonts.RalviDexProtoEntity

/**
 * Only ever sets the flag to true; nothing here clears it.
 */
object RateUsFakeDoorSubmittedSetter : Function1<RalviDexProtoEntity.Builder, Unit> {
    override fun invoke(builder: RalviDexProtoEntity.Builder) {
        builder.setIsRateUsFakeDoorPromptSubmitted(true)
    }
}
