/*
 * Turns a period string of years, months, weeks and days into one Period counted in the finest
 * unit it names, or null when nothing usable matches. parse reads the regex groups from coarsest
 * to finest and rescales the running value at each step. TimeUnitIndex maps the running unit code
 * to the rescaling branch to use.
 */
package app.billing

import subscription.PeriodUnit
import java.util.regex.Pattern
import kotlin.math.roundToInt

object PeriodParser {
    
    /**
     * Matches the whole string: an optional sign, P, then optional signed Y, M, W and D parts in
     * that order, in any letter case; a bare P also matches.
     */
    private val pattern: Pattern = Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?", Pattern.CASE_INSENSITIVE)

    /**
     * Maps a unit code minus one to a rescaling branch: code 4 (years) to 1, 3 (months) to 2, 2
     * (weeks) to 3. PeriodUnit needs at least four values or this init throws.
     */
    object TimeUnitIndex {
        val unitIndexes: IntArray

        init {
            val indexes = IntArray(PeriodUnit.values().size)
            indexes[3] = 1
            indexes[2] = 2
            indexes[1] = 3
            unitIndexes = indexes
        }
    }

    fun parse(s: String): Period? {
        val matcher = pattern.matcher(s)

        if (matcher.matches()) {
            // Each matched group converts the value gathered so far into its own, finer unit.
            var timeUnit = 0
            var value = 0

            // A part whose number does not fit an Int becomes null here and is skipped as if
            // absent.
            matcher.group(2)?.toIntOrNull()?.also {
                value = it.toInt()
                timeUnit = 4
            }
            matcher.group(3)?.toIntOrNull()?.also {
                value = value * 12 + it.toInt() // years expressed in months
                timeUnit = 3
            }
            matcher.group(4)?.toIntOrNull()?.also {
                val weeks = it.toInt()
                val basicPeriodUnit = if (timeUnit == 0) -1 else TimeUnitIndex.unitIndexes[timeUnit - 1]
                value = when (basicPeriodUnit) {
                    1 -> (value * 52.14).roundToInt() // years expressed in weeks
                    2 -> (value * 4.34).roundToInt() // months expressed in weeks
                    else -> 0
                } + weeks
                timeUnit = 2
            }
            val days = matcher.group(5)?.toIntOrNull()
            if (days != null) {
                val dayCount = days.toInt()
                val basicPeriodUnit = if (timeUnit == 0) -1 else TimeUnitIndex.unitIndexes[timeUnit - 1]
                // Example: for P1M1D, value 1 in unit 3 takes branch 2, 1 * 30.41 rounds to 30,
                // and adding 1 day gives 31 in unit 1.
                value = when (basicPeriodUnit) {
                    1 -> (value * 365.25).roundToInt()
                    2 -> (value * 30.41).roundToInt()
                    3 -> value * 7
                    else -> 0
                } + dayCount
                timeUnit = 1
            }
            // Unit code 0 means no part was read, as for a bare P, so parse falls through to null.
            if (timeUnit != 0) {
                return Period(value, PeriodUnit.values()[timeUnit - 1])
            }
        }
        return null
    }
}
