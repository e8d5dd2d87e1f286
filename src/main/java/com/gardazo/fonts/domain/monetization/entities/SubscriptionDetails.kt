package com.gardazo.fonts.domain.monetization.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import subscription.PeriodUnit
import subscription.SubscriptionPeriod

@Keep
sealed class SubscriptionDetails : Parcelable {

    abstract val sku: String
    abstract val priceAmountMicros: Long
    abstract val priceCurrencyCode: String
    abstract val period: SubscriptionPeriod

    /**
     * Weekly-equivalent price; integer division truncates, and a period count of zero throws
     * ArithmeticException.
     */
    val weeklyPriceAmountMicros: Long
        get() = when (period.unit) {
            PeriodUnit.DAY -> priceAmountMicros * NUM_OF_DAYS_IN_WEEK / period.count
            PeriodUnit.WEEK -> priceAmountMicros / period.count
            PeriodUnit.MONTH -> convertMonthlyToWeekly(priceAmountMicros) / period.count
            PeriodUnit.YEAR -> convertYearlyToWeekly(priceAmountMicros) / period.count
        }

    /**
     * Both subclasses parcel their periods through SubscriptionPeriodParceler.
     */
    @Keep
    @Parcelize
    @TypeParceler<SubscriptionPeriod, SubscriptionPeriodParceler>()
    data class Standard(
        override val sku: String,
        override val priceAmountMicros: Long,
        override val priceCurrencyCode: String,
        override val period: SubscriptionPeriod,
    ) : SubscriptionDetails()

    @Keep
    @Parcelize
    @TypeParceler<SubscriptionPeriod, SubscriptionPeriodParceler>()
    data class FreeTrial(
        override val sku: String,
        override val priceAmountMicros: Long,
        override val priceCurrencyCode: String,
        override val period: SubscriptionPeriod,
        val freeTrialPeriod: SubscriptionPeriod,
    ) : SubscriptionDetails()

    /**
     * Multiplies before dividing to keep precision: 9_990_000 micros monthly gives 9_990_000 * 12
     * * 7 / 365 = 2_299_068.
     */
    private fun convertMonthlyToWeekly(priceAmountMicros: Long): Long =
        (priceAmountMicros * NUM_OF_MONTHS_IN_YEAR * NUM_OF_DAYS_IN_WEEK) / NUM_OF_DAYS_IN_YEAR

    private fun convertYearlyToWeekly(priceAmountMicros: Long): Long =
        (priceAmountMicros * NUM_OF_DAYS_IN_WEEK) / NUM_OF_DAYS_IN_YEAR

    companion object {
        private const val NUM_OF_DAYS_IN_WEEK = 7
        private const val NUM_OF_DAYS_IN_YEAR = 365
        private const val NUM_OF_MONTHS_IN_YEAR = 12
    }
}

// A period is parceled as its count followed by the ordinal of its unit.
internal object SubscriptionPeriodParceler : Parceler<SubscriptionPeriod> {
    /**
     * Reads must follow the write order: count, then unit.
     */
    override fun create(parcel: Parcel): SubscriptionPeriod =
        SubscriptionPeriod(parcel.readInt(), PeriodUnit.values()[parcel.readInt()])

    override fun SubscriptionPeriod.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        // Stored by ordinal, so reordering PeriodUnit changes how existing parcels decode; an
        // out-of-range ordinal throws when read.
        parcel.writeInt(unit.ordinal)
    }
}
