package ui.unit

import androidx.compose.ui.platform.p1_2

@JvmInline
value class Velocity(val packedValue: Long) {
    /**
     * x is kept in the upper 32 bits and y in the lower 32 bits, both as raw float bits.
     */
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    val y: Float get() = Float.fromBits((packedValue and 0xFFFFFFFFL).toInt())

    /**
     * Adds this vector to another, returning the result.
     *
     * @see minus
     */
    operator fun plus(other: Velocity): Velocity =
        Velocity(p1_2.d(x + other.x, y + other.y))

    /**
     * Subtracts another vector from this vector, returning the result.
     *
     * @see plus
     */
    operator fun minus(other: Velocity): Velocity =
        Velocity(p1_2.d(x - other.x, y - other.y))

    /**
     * Returns a copy of this velocity instance optionally overriding
     * the x or y parameter
     */
    fun copy(x: Float = this.x, y: Float = this.y) = Velocity(p1_2.d(x, y))

    companion object {
        /**
         * A velocity with zero in the x and y dimensions
         */
        val Zero = Velocity(p1_2.d(0.0f, 0.0f))
    }

    /**
     * Components are reported as pixels per second.
     */
    override fun toString(): String = "($x, $y) px/sec"
}
