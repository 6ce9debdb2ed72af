/*
 * Reports one growth analytics event with the user's final price experiment group and whether its
 * tooltip can show. sendAll resolves the group from the remote config name and builds city and
 * group parameters. It then adds the visibility flag, logs the payload through the error reporter
 * and sends it to analytics. Groups named default are dropped before any parameters are built.
 */
package growth.analytics

import abtest2.GroupNamed
import app.user.sections.GetCachedCityUseCase
import app.error2.ErrorReporter
import route.model.ExtendedGroupType
import app.payment.model.AppRepository.Analytics
import app.payment.model.AppRepository.AppSettingsRepository
import app.payment.model.AppRepository.TokenRepository
import ua.com.renritra.base.domain.models.mapper.BaseMapper

class GrowthFinalPriceAnalytics(
    private val remoteConfigSection: AppSettingsRepository,
    private val analyticsSection: Analytics,
    private val authSection: TokenRepository,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val isGrowthFinalPriceTooltipVisibleUseCase: FinalPriceTooltipVisibilityChecker,
    private val log: ErrorReporter
) {

    /**
     * True only for groups B and C, and then only if the visibility checker also allows it; for A,
     * AA or DEFAULT the checker is not consulted.
     */
    private fun isFinalPriceTooltipVisible(group: ExtendedGroupType): Boolean =
        (group == ExtendedGroupType.B || group == ExtendedGroupType.C) && isGrowthFinalPriceTooltipVisibleUseCase.canShow()

    // Users in the "default" group are not reported.
    private fun <T : GroupNamed> sendGrowthAnalytics(event: String, groupNamed: T, groupMapper: BaseMapper<T, String>, additionalParams: Map<String, Any>?) {
        if (groupNamed.groupName.equals("default", ignoreCase = true).not()) {
            // Extra params are merged after CityID and group, so an extra key with the same name
            // would overwrite them.
            val params = buildCityGroupParams(groupNamed, groupMapper).toMutableMap()
            additionalParams?.let { params.putAll(it) }
            log.logKeyValue(GrowthAnalyticsUseCase::class.java.simpleName, "send growth analytics $event; $params")
            analyticsSection.logEvent(event, params)
        }
    }

    private fun <T> buildCityGroupParams(groupNamed: T, groupMapper: BaseMapper<T, String>): Map<String, Any> {
        val city = getCachedCityUseCase.getCity()
        return mapOf(
            "CityID" to (city?.id ?: ""),
            "group" to groupMapper.map(groupNamed)
        )
    }

    fun sendAll() {
        // Returns without sending anything when a token is present, so the event goes out only
        // while no token is stored.
        if (authSection.hasToken()) return
        // If fromGroupName returns null, the group falls back to DEFAULT.
        val group = ExtendedGroupType.fromGroupName(remoteConfigSection.getExtendedGroupTypeName()) ?: ExtendedGroupType.DEFAULT
        sendGrowthAnalytics("gwth_final_price_communication", group, FinalPriceGroupMapper(), mapOf("visible" to isFinalPriceTooltipVisible(group)))
    }

    private class FinalPriceGroupMapper : BaseMapper<ExtendedGroupType, String>() {
        override fun map(from: ExtendedGroupType): String {
            return when (from) {
                ExtendedGroupType.A -> "a"
                ExtendedGroupType.AA -> "aa"
                ExtendedGroupType.B -> "b"
                ExtendedGroupType.C -> "c"
                ExtendedGroupType.DEFAULT -> ""
            }
        }
    }
}
