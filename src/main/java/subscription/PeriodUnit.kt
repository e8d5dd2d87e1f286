package subscription

/**
 * The unit of a billing period (see app.billing.Period).
 */
enum class PeriodUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
