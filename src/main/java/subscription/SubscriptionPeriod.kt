package subscription

/**
 * A billing period such as one month (count 1, unit MONTH) or a three-day trial.
 */
data class SubscriptionPeriod(val count: Int, val unit: PeriodUnit)

enum class PeriodUnit {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
