/*
 * Pairs a count with its PeriodUnit; the hash mixes both, and generated equality compares both.
 */
package app.billing

import subscription.PeriodUnit

data class Period(val value: Int, val timeUnit: PeriodUnit) {

    override fun toString(): String {
        return "Period(value=$value, timeUnit=$timeUnit)"
    }

    override fun hashCode(): Int {
        return value * 31 + timeUnit.hashCode()
    }
}
