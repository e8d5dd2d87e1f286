/*
 * Sets the rate-us fake door prompt's triggered flag to true on the given proto builder.
 */
package app.ralvidex.data

import com.gardazo.fonts.RateUsFakeDoorProtoEntity

object RateUsFakeDoorTriggeredSetter : Function1<RateUsFakeDoorProtoEntity.Builder, Unit> {
    override fun invoke(builder: RateUsFakeDoorProtoEntity.Builder) {
        builder.setIsRateUsFakeDoorPromptTriggered(true)
    }
}
