/*
 * Sends one analytics event per driver-search A/B experiment, tagging each with the rider's cached
 * city and a short letter code for the experiment group. A caller fills a Param with the six group
 * values and calls sendDriverSearchEvents. Each value then goes through sendGrowthEvent, which
 * drops it when its group name is "default" and otherwise builds the CityID/group map with the
 * matching private mapper. It logs that map through the error reporter and then hands it to the
 * analytics repository. The class keeps no state between calls, so each call resends every
 * non-default event.
 */
package growth.analytics

import abtest2.GroupNamed
import app.user.sections.GetCachedCityUseCase
import app.error2.ErrorReporter
import app.payment.model.AppRepository
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.DoubleCancelGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup
import ua.com.renritra.domain.models.growth.DriverSearchWinnersBattleGroup

/**
 * getCachedCityUseCase is read on every event, so each event carries the city cached at send time,
 * not one fixed when the class is built.
 */
class GrowthDriverSearchAnalytics(
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val evrivelLog: ErrorReporter,
    private val evrivelAnalyticsSection: AppRepository.Analytics
) {

    /**
     * Holds the rider's group in each of the six experiments so they can be reported together;
     * every field is non-null, so a caller with no group for an experiment passes a group whose
     * name is default, which skips that one event.
     */
    data class Param(
        val driverSearchStatusLoaderGroup: DriverSearchStatusLoaderGroup,
        val driverSearchStatusProgressBarGroup: DriverSearchStatusProgressBarGroup,
        val driverSearchStatusVideoGroup: DriverSearchStatusVideoGroup,
        val driverSearchWinnersBattleGroup: DriverSearchWinnersBattleGroup,
        val cancelBtnGroup: CancelBtnGroup,
        val doubleCancelGroup: DoubleCancelGroup
    )

    /**
     * Sends the six events in a fixed order, and each is independent: a default group suppresses
     * only its own event. A new mapper is built per call, since the mappers hold no state.
     */
    fun sendDriverSearchEvents(params: Param) {
        sendGrowthEvent("gwth_driver_search_status_update", params.driverSearchStatusLoaderGroup, DriverSearchStatusLoaderGroupMapper())
        sendGrowthEvent("gwth_driver_search_progress_bar", params.driverSearchStatusProgressBarGroup, DriverSearchStatusProgressBarGroupMapper())
        sendGrowthEvent("gwth_driver_search_video", params.driverSearchStatusVideoGroup, DriverSearchStatusVideoGroupMapper())
        sendGrowthEvent("gwth_driver_search_winners", params.driverSearchWinnersBattleGroup, DriverSearchWinnersBattleGroupMapper())
        sendGrowthEvent("gwth_cancel_btn", params.cancelBtnGroup, CancelBtnGroupMapper())
        sendGrowthEvent("gwth_double_cancel", params.doubleCancelGroup, DoubleCancelGroupMapper())
    }

    /**
     * Builds the base payload: CityID is the cached city's id, or an empty string when no city is
     * cached, and group is the mapper's code; for example DriverSearchStatusLoaderGroup.AA gives
     * CityID set to the city id and group set to aa.
     */
    private fun <T> buildGroupParams(value: T, mapper: BaseMapper<T, String>): Map<String, Any> =
        mapOf("CityID" to (getCachedCityUseCase.getCity()?.id ?: ""), "group" to mapper.map(value))

    /**
     * map holds extra fields that are merged after the base payload, so a key named CityID or
     * group there replaces the base value; when map is null, only the two base fields are sent.
     */
    private fun <T : GroupNamed> sendGrowthEvent(eventName: String, group: T, mapper: BaseMapper<T, String>, map: Map<String, Any>? = null) {
        // The check is on groupName, not on the enum constant, and ignores case, so a group named
        // DEFAULT, Default or default is neither logged nor tracked.
        if (!group.groupName.equals("default", ignoreCase = true)) {
            val params = buildGroupParams(group, mapper).toMutableMap()
            map?.let(params::putAll)
            // The payload is logged before it is tracked, so the log shows each event handed to
            // analytics.
            evrivelLog.logKeyValue("EvrivelAnalyticsGrowthEventsUseCase", "send growth analytics $eventName; $params")
            evrivelAnalyticsSection.trackEvent(eventName, params)
        }
    }

    /**
     * Each mapper turns a constant into the lower-case code sent as the group field; the when is
     * exhaustive, so adding a constant to the enum fails compilation until a branch is added here.
     */
    private class DriverSearchStatusLoaderGroupMapper : BaseMapper<DriverSearchStatusLoaderGroup, String>() {
        override fun map(from: DriverSearchStatusLoaderGroup) = when (from) {
            DriverSearchStatusLoaderGroup.A -> "a"
            DriverSearchStatusLoaderGroup.AA -> "aa"
            DriverSearchStatusLoaderGroup.B -> "b"
            DriverSearchStatusLoaderGroup.C -> "c"
            // DEFAULT maps to an empty code; this branch produces a sent value only if DEFAULT's
            // groupName is not default in some case.
            DriverSearchStatusLoaderGroup.DEFAULT -> ""
        }
    }

    /**
     * Same pattern, with D as an extra group.
     */
    private class DriverSearchStatusProgressBarGroupMapper : BaseMapper<DriverSearchStatusProgressBarGroup, String>() {
        override fun map(from: DriverSearchStatusProgressBarGroup) = when (from) {
            DriverSearchStatusProgressBarGroup.A -> "a"
            DriverSearchStatusProgressBarGroup.AA -> "aa"
            DriverSearchStatusProgressBarGroup.B -> "b"
            DriverSearchStatusProgressBarGroup.C -> "c"
            DriverSearchStatusProgressBarGroup.D -> "d"
            DriverSearchStatusProgressBarGroup.DEFAULT -> ""
        }
    }

    /**
     * Same pattern, with only A, AA and B as sent codes.
     */
    private class DriverSearchStatusVideoGroupMapper : BaseMapper<DriverSearchStatusVideoGroup, String>() {
        override fun map(from: DriverSearchStatusVideoGroup) = when (from) {
            DriverSearchStatusVideoGroup.A -> "a"
            DriverSearchStatusVideoGroup.AA -> "aa"
            DriverSearchStatusVideoGroup.B -> "b"
            DriverSearchStatusVideoGroup.DEFAULT -> ""
        }
    }

    /**
     * Same pattern as the progress bar mapper, A to D plus AA.
     */
    private class DriverSearchWinnersBattleGroupMapper : BaseMapper<DriverSearchWinnersBattleGroup, String>() {
        override fun map(from: DriverSearchWinnersBattleGroup) = when (from) {
            DriverSearchWinnersBattleGroup.A -> "a"
            DriverSearchWinnersBattleGroup.AA -> "aa"
            DriverSearchWinnersBattleGroup.B -> "b"
            DriverSearchWinnersBattleGroup.C -> "c"
            DriverSearchWinnersBattleGroup.D -> "d"
            DriverSearchWinnersBattleGroup.DEFAULT -> ""
        }
    }

    /**
     * Same pattern, A to C plus AA.
     */
    private class CancelBtnGroupMapper : BaseMapper<CancelBtnGroup, String>() {
        override fun map(from: CancelBtnGroup) = when (from) {
            CancelBtnGroup.A -> "a"
            CancelBtnGroup.AA -> "aa"
            CancelBtnGroup.B -> "b"
            CancelBtnGroup.C -> "c"
            CancelBtnGroup.DEFAULT -> ""
        }
    }

    /**
     * Same pattern, A, AA and B.
     */
    private class DoubleCancelGroupMapper : BaseMapper<DoubleCancelGroup, String>() {
        override fun map(from: DoubleCancelGroup) = when (from) {
            DoubleCancelGroup.A -> "a"
            DoubleCancelGroup.AA -> "aa"
            DoubleCancelGroup.B -> "b"
            DoubleCancelGroup.DEFAULT -> ""
        }
    }
}
