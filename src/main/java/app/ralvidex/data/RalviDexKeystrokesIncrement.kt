package app.ralvidex.data

import com.gardazo.fonts.RalviDexProtoEntity

/**
 * Adds one to the stored Long count; an unset count starts from 0.
 */
object RalviDexKeystrokesIncrement : Function1<RalviDexProtoEntity.Builder, Unit> {
    override fun invoke(builder: RalviDexProtoEntity.Builder) {
        builder.setRalviDexKeystrokesCount(builder.ralviDexKeystrokesCount + 1L)
    }
}
