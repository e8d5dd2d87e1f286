/*
 * Packs a text size into one Long. The low 32 bits hold the Float bits of the value, and the byte
 * at bits 32 to 39 picks the unit type, so equality and hashing work on the raw Long.
 */
package ui.unit

import units.UnitPacking

@JvmInline
value class TextUnit @PublishedApi internal constructor(@PublishedApi internal val packedValue: Long) {
    /**
     * Returns the value of the TextUnit value.
     */
    val value: Float
        get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Returns the type Unspecified, Sp, or Em of this TextUnit.
     */
    val type: TextUnitType
        get() = unitTypes[((packedValue and 0xFF00000000L) ushr 32).toInt()]

    companion object {
        /**
         * Indexed by that byte, so only 0, 1 and 2 are valid; a byte of 1 selects the second
         * entry.
         */
        internal val unitTypes = arrayOf(
            TextUnitType(0x00000000_00000000L),
            TextUnitType(0x00000001_00000000L),
            TextUnitType(0x00000002_00000000L)
        )

        val unspecified: TextUnit = TextUnit(UnitPacking.pack(0L, Float.NaN))
    }

    /**
     * Compares bits, so unspecified equals itself even though NaN never equals NaN as a float.
     */
    override fun equals(other: Any?): Boolean {
        return other is TextUnit && packedValue == other.packedValue
    }

    override fun hashCode(): Int = packedValue.hashCode()

    /**
     * For a byte of 1 and a value of 2.0f this gives 2.0.sp.
     */
    override fun toString(): String {
        return when (type) {
            TextUnitType(0x00000000_00000000L) -> "Unspecified"
            TextUnitType(0x00000001_00000000L) -> "$value.sp"
            TextUnitType(0x00000002_00000000L) -> "$value.em"
            else -> "Invalid"
        }
    }
}
