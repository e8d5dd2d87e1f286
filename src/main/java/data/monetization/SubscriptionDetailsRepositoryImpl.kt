/*
 * Supplies subscription details for a sku from two sources: a DataStore proto map keyed by sku,
 * and a product query through the PurchaseManager behind lazyMonopoly. getSubscriptionDetails
 * tries one source, falls back to the other, and turns a miss on both into a reported FontsError.
 * Each successful remote lookup is written back into the DataStore map, so later local reads see
 * the last fetched price and periods. The two period converters translate time units on the read
 * and write paths.
 */
package data.monetization

import androidx.datastore.core.DataStore
import com.gardazo.fonts.PeriodProtoEntity
import com.gardazo.fonts.SubscriptionDetailsMapProtoEntity
import com.gardazo.fonts.SubscriptionDetailsProtoEntity
import app.billing.Period
import app.billing.PeriodParser
import subscription.PeriodUnit
import app.billing.PurchaseManager
import com.gardazo.fonts.domain.monetization.entities.SubscriptionDetails
import fonts.error.FontsError
import app.logging.EventLogger
import app.result.AsyncResults
import app.result.Result
import app.logging.ResultReporter
import com.gardazo.fonts.util.withErrorCategory
import dagger.Lazy
import kotlinx.coroutines.flow.first

/**
 * lazyMonopoly is resolved only on a remote lookup, so building the repository does not create the
 * PurchaseManager.
 */
class SubscriptionDetailsRepositoryImpl(
    private val dataStore: DataStore<SubscriptionDetailsMapProtoEntity>,
    private val lazyMonopoly: Lazy<PurchaseManager>,
    private val eventLogger: EventLogger,
) : SubscriptionDetailsRepository {

    /**
     * Reads the latest DataStore snapshot and returns null when the map has no entry for sku; an
     * entry with a free trial period set becomes FreeTrial, any other becomes Standard.
     */
    suspend fun getSubscriptionDetailsFromLocal(sku: String): SubscriptionDetails? {
        return dataStore.data.first().subscriptionDetailsMap[sku]?.let { protoEntity ->
            protoEntity.takeIf { it.hasFreeTrialPeriod() }?.freeTrialPeriod?.let {
                SubscriptionDetails.FreeTrial(
                    sku = protoEntity.sku,
                    priceAmountMicros = protoEntity.priceAmountMicros,
                    priceCurrencyCode = protoEntity.priceCurrencyCode,
                    period = toDomainPeriod(protoEntity.period),
                    freeTrialPeriod = toDomainPeriod(protoEntity.freeTrialPeriod),
                )
            } ?: SubscriptionDetails.Standard(
                sku = protoEntity.sku,
                priceAmountMicros = protoEntity.priceAmountMicros,
                priceCurrencyCode = protoEntity.priceCurrencyCode,
                period = toDomainPeriod(protoEntity.period),
            )
        }
    }

    /**
     * Example: with localFirst = true and a cached entry, no product query is made; with
     * localFirst = false, a query that yields nothing still returns the cached entry if one
     * exists.
     */
    override suspend fun getSubscriptionDetails(
        sku: String,
        localFirst: Boolean
    ): Result<FontsError, SubscriptionDetails> {
        val details = if (localFirst) {
            getSubscriptionDetailsFromLocal(sku) ?: getSubscriptionDetailsFromRemote(sku)
        } else {
            getSubscriptionDetailsFromRemote(sku) ?: getSubscriptionDetailsFromLocal(sku)
        }

        // Reached only when both sources returned null; the failure, code 1 in the SUBSCRIPTIONS
        // category, is logged through ResultReporter before it is returned.
        return if (details == null) {
            Result.Failure(
                FontsError(
                    FontsError.Severity.CRITICAL,
                    FontsError.Category.SUBSCRIPTIONS,
                    1,
                    "Cannot get subscription details, sku: $sku.",
                )
            ).also { ResultReporter.report(it, eventLogger) }
        } else {
            Result.Success(details)
        }
    }

    /**
     * Returns null and writes nothing when the product query gives nothing or its subscription
     * period cannot be parsed; a free trial period that cannot be parsed only makes the result
     * Standard.
     */
    suspend fun getSubscriptionDetailsFromRemote(sku: String): SubscriptionDetails? {
        val skuDetails = lazyMonopoly.get().queryProduct(sku)
        if (skuDetails != null) {
            PeriodParser.parse(
                skuDetails.skuDetails.subscriptionPeriod
            )?.let { period ->
                val freeTrialPeriod =
                    PeriodParser.parse(
                        skuDetails.skuDetails.freeTrialPeriod
                    )

                // The stored sku comes from the argument, not from the queried product details.
                val subscription = skuDetails.skuDetails.let {
                    it.priceAmountMicros to it.priceCurrencyCode
                }.let {
                    if (freeTrialPeriod != null) {
                        SubscriptionDetails.FreeTrial(
                            sku = sku,
                            priceAmountMicros = it.first,
                            priceCurrencyCode = it.second,
                            period = period,
                            freeTrialPeriod = freeTrialPeriod,
                        )
                    } else {
                        SubscriptionDetails.Standard(
                            sku = sku,
                            priceAmountMicros = it.first,
                            priceCurrencyCode = it.second,
                            period = period,
                        )
                    }
                }

                // The write's Result is not inspected, so the fetched details are returned even if
                // caching fails.
                setSubscriptionDetails(subscription)
                return subscription
            }
        }

        return null
    }

    /**
     * Replaces any stored entry for the same sku; exceptions from the DataStore update come back
     * as a Failure with code 2 in the SUBSCRIPTIONS category.
     */
    suspend fun setSubscriptionDetails(
        details: SubscriptionDetails,
    ): Result<FontsError, Unit> =
        when (
            val result = AsyncResults.runCatching {
                dataStore.updateData { currentEntity ->
                    val newEntity = currentEntity.subscriptionDetailsMap.toMutableMap().apply {
                        put(
                            details.sku,
                            details.let {
                                SubscriptionDetailsProtoEntity.newBuilder()
                                    .setSku(it.sku)
                                    .setPriceAmountMicros(it.priceAmountMicros)
                                    .setPriceCurrencyCode(it.priceCurrencyCode)
                                    .setPeriod(toProtoPeriod(it.period))
                                    .setFreeTrialPeriod(
                                        if (it is SubscriptionDetails.FreeTrial) {
                                            toProtoPeriod(it.freeTrialPeriod)
                                        } else {
                                            null
                                        }
                                    )
                                    .build()
                            }
                        )
                    }

                    // putAll overwrites keys already present, so the new entity is the old map
                    // plus the new or replaced sku entry.
                    currentEntity.toBuilder()
                        .putAllSubscriptionDetailsMap(newEntity)
                        .build()
                }
            }.withErrorCategory(FontsError.Category.SUBSCRIPTIONS, 2)
        ) {
            is Result.Failure -> result
            is Result.Success -> Result.Success(Unit)
        }


    /**
     * Example: value 1 with TimeUnit.MONTH becomes Period(1, PeriodUnit.MONTH); any proto time
     * unit other than the four listed maps to YEAR.
     */
    fun toDomainPeriod(protoEntity: PeriodProtoEntity): Period {
        return Period(
            value = protoEntity.value,
            timeUnit = when (protoEntity.timeUnit) {
                PeriodProtoEntity.TimeUnit.DAY -> PeriodUnit.DAY
                PeriodProtoEntity.TimeUnit.WEEK -> PeriodUnit.WEEK
                PeriodProtoEntity.TimeUnit.MONTH -> PeriodUnit.MONTH
                PeriodProtoEntity.TimeUnit.YEAR -> PeriodUnit.YEAR
                else -> PeriodUnit.YEAR
            }
        )
    }

    /**
     * The when must cover every PeriodUnit, so adding a unit will not compile until a proto
     * mapping is added here.
     */
    fun toProtoPeriod(domainEntity: Period): PeriodProtoEntity {
        return PeriodProtoEntity.newBuilder()
            .setValue(domainEntity.value)
            .setTimeUnit(
                when (domainEntity.timeUnit) {
                    PeriodUnit.DAY -> PeriodProtoEntity.TimeUnit.DAY
                    PeriodUnit.WEEK -> PeriodProtoEntity.TimeUnit.WEEK
                    PeriodUnit.MONTH -> PeriodProtoEntity.TimeUnit.MONTH
                    PeriodUnit.YEAR -> PeriodProtoEntity.TimeUnit.YEAR
                }
            )
            .build()
    }
}
