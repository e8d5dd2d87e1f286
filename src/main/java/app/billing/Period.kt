package app.billing

import s.d_2

/**
 * hashCode uses both fields, as equals does, so equal periods hash alike.
 */
data class Period(val value: Int, val timeUnit: Int) {

    override fun toString(): String {
        return "Period(value=$value, timeUnit=${l_2.c(timeUnit)})"
    }

    override fun hashCode(): Int {
        return value * 31 + d_2.c(timeUnit)
    }
}
