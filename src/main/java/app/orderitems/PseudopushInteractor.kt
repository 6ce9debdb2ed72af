/*
 * Builds the pseudopush list for one order cost by merging two checks into one Single. The
 * increased-demand check needs both a price adjustment and a supported final-price group. It then
 * chooses a curfew or rain/snow variant from experiment groups, and falls back to the default,
 * which a user setting can suppress. The inclusive check shows onboarding when an inclusive
 * product is priced, then blocks that popup permanently. Both checks run eagerly while the Single
 * is built, not on subscription.
 */
package app.orderitems

import app.address.OrderCost
import app.home.WeatherSource
import app.orderitems.OrderFlowPseudoPush.PseudopushGroup
import ua.com.renritra.util.rx.mergeDataWrapperWithListBiFunction
import app.weather.WeatherGroup
import growth.analytics.CurfewPseudopushUseCase
import growth.analytics.FinalPriceTooltipGroupProvider
import growth.analytics.WeatherOnScreenGroupProvider
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade
import resource.DataWrapper
import route.model.ExtendedGroupType
import ua.com.renritra.domain.models.growth.CurfewPseudopushGroup
import ua.com.renritra.domain.models.growth.WeatherOnScreenGroup

class PseudopushInteractor(
    private val getCurfewPseudopushGroupUseCase: CurfewPseudopushUseCase,
    private val getFinalPriceGroupUseCase: FinalPriceTooltipGroupProvider,
    private val getWeatherOnScreenGroupUseCase: WeatherOnScreenGroupProvider,
    private val getWeatherUseCase: WeatherSource,
    private val appSection: OrderFacade.IncreaseCarClassApi,
) {
    data class Param(val orderCost: OrderCost)

    fun getPseudopushes(param: Param): Single<List<OrderFlowPseudoPush>> = with(param) {
        buildPseudopushes(orderCost)
    }

    /**
     * Starts from an empty list and merges the increased-demand result first, then the inclusive
     * result, through the same merge function, so that order is kept in the output.
     */
    private fun buildPseudopushes(orderCost: OrderCost): Single<List<OrderFlowPseudoPush>> =
        Single.zip(
            Single.just(emptyList<OrderFlowPseudoPush>()),
            getIncreasedDemandNotification(orderCost),
            mergeDataWrapperWithListBiFunction<OrderFlowPseudoPush>()::apply
        ).zipWith(
            getInclusiveCarClassNotification(orderCost),
            mergeDataWrapperWithListBiFunction<OrderFlowPseudoPush>()::apply
        )

    private fun getIncreasedDemandNotification(orderCost: OrderCost): Single<DataWrapper<OrderFlowPseudoPush>> {
        // The final-price group is resolved on every call, even when the cost has no adjustment.
        val isSupportedGroup = isFinalPriceGroupSupported(getFinalPriceGroupUseCase.resolve())
        val result = if (orderCost.hasAdjustment() && isSupportedGroup) {
            val pseudoPush = determinePseudopushType()
            // The default pseudopush is shown only when the setting allows it
            if (pseudoPush == PseudopushGroup.NoPseudopush && !appSection.getUserState().isIncreasedDemandNotificationEnabled()) {
                DataWrapper.empty()
            } else {
                DataWrapper<OrderFlowPseudoPush>(pseudoPush)
            }
        } else {
            DataWrapper.empty()
        }
        return Single.just(result)
    }

    private fun determinePseudopushType(): OrderFlowPseudoPush {
        val curfewPushGroup = getCurfewPseudopushGroupUseCase.resolve()
        val weatherPushGroup = getWeatherOnScreenGroupUseCase.resolve()
        // Curfew groups B to E win over weather, in that order. For example, curfew C together
        // with weather group B and rain yields CurfewPseudopushC.
        return when {
            curfewPushGroup == CurfewPseudopushGroup.B -> PseudopushGroup.CurfewPseudopushB
            curfewPushGroup == CurfewPseudopushGroup.C -> PseudopushGroup.CurfewPseudopushC
            curfewPushGroup == CurfewPseudopushGroup.D -> PseudopushGroup.CurfewPseudopushD
            curfewPushGroup == CurfewPseudopushGroup.E -> PseudopushGroup.CurfewPseudopushE
            weatherPushGroup == WeatherOnScreenGroup.B && isRainOrSnowWeather(weatherPushGroup) -> PseudopushGroup.RainSnowPseudopush
            else -> PseudopushGroup.NoPseudopush
        }
    }

    /**
     * Blocks the calling thread until weather arrives. A failed fetch becomes null and so counts
     * as not rain or snow.
     */
    private fun isRainOrSnowWeather(weatherPushGroup: WeatherOnScreenGroup): Boolean = when {
        weatherPushGroup != WeatherOnScreenGroup.B -> false
        else -> runCatching { getWeatherUseCase.weather.blockingGet().status }.getOrNull().let {
            when (it) {
                WeatherGroup.Rain -> true
                WeatherGroup.Snow -> true
                else -> false
            }
        }
    }

    /**
     * Any group other than DEFAULT, A or AA suppresses the increased-demand pseudopush.
     */
    private fun isFinalPriceGroupSupported(group: ExtendedGroupType): Boolean =
        group == ExtendedGroupType.DEFAULT || group == ExtendedGroupType.A || group == ExtendedGroupType.AA

    private fun getInclusiveCarClassNotification(orderCost: OrderCost): Single<DataWrapper<OrderFlowPseudoPush>> =
        if (appSection.isPopupBlocked()) {
            Single.just(DataWrapper.empty())
        } else {
            // Null estimates count as empty, and the match ignores case, so "Inclusive" matches
            // too.
            val isContainInclusiveCarClass = orderCost.productEstimates.orEmpty()
                .any { it.productType.equals("inclusive", true) }

            val wrapper = if (isContainInclusiveCarClass) {
                // Hides the popup as soon as the Single is built, so every later call returns
                // empty even if this result is never subscribed.
                appSection.hidePopupPermanently()
                DataWrapper<OrderFlowPseudoPush>(OrderFlowPseudoPush.InclusiveOnboarding)
            } else {
                DataWrapper.empty()
            }

            Single.just(wrapper)
        }
}
