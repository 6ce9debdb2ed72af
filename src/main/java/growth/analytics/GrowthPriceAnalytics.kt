/*
 * Reports pricing and ETA experiment events for an order: a curfew pseudopush event, a promo-code
 * event when the price has a discount, two ETA events and an ETA-over-ten-minutes event.
 * sendPriceEvents drives all of them from one OrderParams and resolves each experiment group from
 * its provider at call time. Every event goes through sendGrowthEvent, which skips default-named
 * groups, adds the cached city and the group code, merges the event's own fields, logs the payload
 * and tracks it. Those extra fields come from the order cost, the fare id, the rider's wallet
 * balance and the current time.
 */
package growth.analytics

import abtest2.GroupNamed
import app.user.sections.GetCachedCityUseCase
import order4.OrderFacade
import app.text.atEvening
import app.text.atLateEvening
import app.text.toDate
import app.error2.ErrorReporter
import app.address.OrderCost
import app.city2.User
import app.payment.model.AppRepository
import app.payment.model.TimestampProvider
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.growth.CurfewPseudopushGroup
import ua.com.renritra.domain.models.growth.EtaDecreaseGroup
import ua.com.renritra.domain.models.growth.EtaDecreaseOverTenMinGroup
import ua.com.renritra.domain.models.growth.EtaOnMapGroup
import ua.com.renritra.domain.models.growth.PromoCodeGroup

/**
 * Providers are queried on each send and not cached here, so a group change takes effect on the
 * next call.
 */
class GrowthPriceAnalytics(
    private val getCurfewPseudopushGroupUseCase: CurfewPseudopushUseCase,
    private val getPromoCodeGroupUseCase: PromoCodeGroupProvider,
    private val getEtaDecreaseGroupUseCase: EtaDecreaseGroupProvider,
    private val getEtaOnMapGroupUseCase: EtaOnMapGroupProvider,
    private val getEtaDecreaseOverTenMinGroupUseCase: EtaDecreaseOverTenMinGroupProvider,
    private val remoteConfigSection: OrderFacade.OrderSettingsApi,
    private val evrivelAnalyticsSection: AppRepository.Analytics,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val evrivelLog: ErrorReporter,
    private val timeProvider: TimestampProvider,
    private val userSection: AppRepository.RiderRepository
) {

    /**
     * Events go out in a fixed order, curfew first; each is checked and sent or skipped on its
     * own.
     */
    fun sendPriceEvents(params: OrderParams) {
        sendCurfewPseudopush(params.orderCost)
        val promoCodeId = params.orderCost.discount?.id
        // The promo event is sent only when the price has a discount with a non-null id;
        // promo_code_id is that id and fare_id comes from the params.
        if (promoCodeId != null) {
            val map = mapOf("fare_id" to params.fareId, "promo_code_id" to promoCodeId)
            sendGrowthEvent(
                "gwth_final_price_with_promo",
                getPromoCodeGroupUseCase.resolve(),
                PromoCodeGroupMapper(),
                map
            )
        }
        sendGrowthEvent("gwth_eta_decrease", getEtaDecreaseGroupUseCase.resolve(), EtaDecreaseGroupMapper())
        sendGrowthEvent("gwth_eta_on_map", getEtaOnMapGroupUseCase.resolve(), EtaOnMapGroupMapper())
        // This provider is resolved here and again when sending; the ETA figures are computed only
        // when this first result is not DEFAULT.
        if (getEtaDecreaseOverTenMinGroupUseCase.resolve() != EtaDecreaseOverTenMinGroup.DEFAULT) {
            // Both ETAs start at 0, so each of these gives false for its flag: no standard
            // product, a standard product without an ETA, or no available product with an ETA.
            var standardEta = 0L
            var maxEta = 0L
            val productEstimates = params.orderCost.productEstimates

            // Takes the first product whose type is standard in any case; its ETA counts even when
            // that product is unavailable, unlike maxEta below.
            productEstimates?.find { it.productType.equals("standard", ignoreCase = true) }?.pickupEtaInMinutes?.let {
                standardEta = it
            }

            // Longest pickup ETA among the available products that have one
            productEstimates?.filter { it.pickupEtaInMinutes != null && it.available }?.maxByOrNull {
                // The fallback 0 is never reached, because the filter above already dropped
                // products whose ETA is null.
                it.pickupEtaInMinutes ?: 0L
            }?.pickupEtaInMinutes?.let {
                maxEta = it
            }

            // Both flags use a strict comparison; with an unavailable standard product at 7
            // minutes and a longest available ETA of 14, eta_10_or_over_standart is false and
            // eta_10_or_over_any is true.
            val map = mapOf(
                "fare_id" to params.fareId,
                "eta_10_or_over_standart" to (standardEta > 10),
                "eta_10_or_over_any" to (maxEta > 10)
            )
            sendGrowthEvent(
                "gwth_eta_over_10_m",
                getEtaDecreaseOverTenMinGroupUseCase.resolve(),
                EtaDecreaseOverTenMinGroupMapper(),
                map
            )
        }
    }

    /**
     * Sends the curfew event with two flags: whether the pseudopush is shown for this price, and
     * whether the current time falls inside the evening window.
     */
    private fun sendCurfewPseudopush(orderCost: OrderCost) {
        val hasDebt = userSection.currentUser.hasDebt()
        val cityId = getCachedCityUseCase.getCity()?.id
        // Not tracked for riders with debt or in cities 3, 12 and 13
        if (hasDebt || cityId == 3 || cityId == 12 || cityId == 13) return

        // This provider group sets only the visible flag. The group sent in the event is looked up
        // by the remote config name and falls back to DEFAULT when no group matches that name.
        val group = getCurfewPseudopushGroupUseCase.resolve()
        // is_curfew is true only when the time is strictly after date.atEvening() and strictly
        // before date.atLateEvening(); a time exactly on either bound gives false.
        val date = timeProvider.toDate()
        sendGrowthEvent(
            "gwth_curfew_pseudopush", CurfewPseudopushGroup.findByGroupName(remoteConfigSection.curfewPseudopushGroupName())
                ?: CurfewPseudopushGroup.DEFAULT,
            CurfewPseudopushGroupMapper(),
            mapOf(
                "visible" to isPseudopushVisible(group, orderCost),
                "is_curfew" to (date.after(date.atEvening()) && date.before(date.atLateEvening()))
            )
        )
    }

    /**
     * True only for groups B, C, D and E, and only when the order cost has an adjustment; A, AA
     * and DEFAULT give false whatever the price.
     */
    private fun isPseudopushVisible(group: CurfewPseudopushGroup, orderCost: OrderCost): Boolean {
        return (group == CurfewPseudopushGroup.B
                || group == CurfewPseudopushGroup.C
                || group == CurfewPseudopushGroup.D
                || group == CurfewPseudopushGroup.E) && orderCost.hasAdjustment()
    }

    /**
     * Same base payload as the driver-search events: CityID falls back to an empty string when no
     * city is cached.
     */
    private fun <T> buildGroupParams(value: T, mapper: BaseMapper<T, String>): Map<String, Any> =
        mapOf("CityID" to (getCachedCityUseCase.getCity()?.id ?: ""), "group" to mapper.map(value))

    /**
     * Extra map entries are merged after the base fields, so fare_id and the ETA or curfew flags
     * sit beside CityID and group; a default-named group sends nothing.
     */
    private fun <T : GroupNamed> sendGrowthEvent(eventName: String, group: T, mapper: BaseMapper<T, String>, map: Map<String, Any>? = null) {
        if (!group.groupName.equals("default", ignoreCase = true)) {
            val params = buildGroupParams(group, mapper).toMutableMap()
            map?.let(params::putAll)
            evrivelLog.logKeyValue("EvrivelAnalyticsGrowthEventsUseCase", "send growth analytics $eventName; $params")
            evrivelAnalyticsSection.trackEvent(eventName, params)
        }
    }

    /**
     * Codes are the lower-case enum names; each when is exhaustive, so a new constant must be
     * mapped here before the file compiles.
     */
    private class PromoCodeGroupMapper : BaseMapper<PromoCodeGroup, String>() {
        override fun map(from: PromoCodeGroup) = when (from) {
            PromoCodeGroup.A -> "a"
            PromoCodeGroup.AA -> "aa"
            PromoCodeGroup.B -> "b"
            PromoCodeGroup.C -> "c"
            PromoCodeGroup.DEFAULT -> ""
        }
    }

    private class EtaDecreaseGroupMapper : BaseMapper<EtaDecreaseGroup, String>() {
        override fun map(from: EtaDecreaseGroup) = when (from) {
            EtaDecreaseGroup.A -> "a"
            EtaDecreaseGroup.AA -> "aa"
            EtaDecreaseGroup.B -> "b"
            EtaDecreaseGroup.DEFAULT -> ""
        }
    }

    private class EtaOnMapGroupMapper : BaseMapper<EtaOnMapGroup, String>() {
        override fun map(from: EtaOnMapGroup) = when (from) {
            EtaOnMapGroup.A -> "a"
            EtaOnMapGroup.AA -> "aa"
            EtaOnMapGroup.B -> "b"
            EtaOnMapGroup.DEFAULT -> ""
        }
    }

    /**
     * This experiment has six sent codes, A to E plus AA.
     */
    private class EtaDecreaseOverTenMinGroupMapper : BaseMapper<EtaDecreaseOverTenMinGroup, String>() {
        override fun map(from: EtaDecreaseOverTenMinGroup) = when (from) {
            EtaDecreaseOverTenMinGroup.A -> "a"
            EtaDecreaseOverTenMinGroup.AA -> "aa"
            EtaDecreaseOverTenMinGroup.B -> "b"
            EtaDecreaseOverTenMinGroup.C -> "c"
            EtaDecreaseOverTenMinGroup.D -> "d"
            EtaDecreaseOverTenMinGroup.E -> "e"
            EtaDecreaseOverTenMinGroup.DEFAULT -> ""
        }
    }

    /**
     * Maps the group looked up from the remote config name, which is not the provider group used
     * for the visible flag.
     */
    private class CurfewPseudopushGroupMapper : BaseMapper<CurfewPseudopushGroup, String>() {
        override fun map(from: CurfewPseudopushGroup) = when (from) {
            CurfewPseudopushGroup.A -> "a"
            CurfewPseudopushGroup.AA -> "aa"
            CurfewPseudopushGroup.B -> "b"
            CurfewPseudopushGroup.C -> "c"
            CurfewPseudopushGroup.D -> "d"
            CurfewPseudopushGroup.E -> "e"
            CurfewPseudopushGroup.DEFAULT -> ""
        }
    }

    /**
     * fareId is sent as fare_id only on the promo and ETA-over-ten events; orderCost feeds the
     * discount, adjustment and ETA checks.
     */
    class OrderParams(val orderCost: OrderCost, val fareId: String)
}

/** A negative wallet balance is the rider's debt, as the debt notification reads it. */
private fun User.hasDebt() = (walletBalance?.balance ?: 0.0) < 0
