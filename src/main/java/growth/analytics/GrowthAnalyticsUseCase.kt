/*
 * Reports the rider's tips-related A/B test groups to analytics. sendAll resolves each group, some
 * from remote config names and some through dedicated providers, and passes it with an event name
 * and a per-type mapper to sendEvent. sendEvent skips groups named default, builds a map of the
 * cached city id and the mapped group string, writes a log entry and then logs the analytics
 * event. The tips-over-rating event is sent last and only for non-corporate profiles.
 */
package growth.analytics

import abtest2.GroupNamed
import app.payment.model.AppRepository.Analytics
import order4.OrderFacade.OrderSettingsApi
import app.error2.ErrorReporter
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.domain.models.growth.ExcludeNoTipsGroup
import ua.com.renritra.domain.models.growth.SplitCommunicationTipsAndRateGroup
import ua.com.renritra.domain.models.growth.SplitTipsGroup
import ua.com.renritra.domain.models.growth.TipsAllForDriverGroup
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup
import ua.com.renritra.domain.models.growth.TipsPreSelectedGroup
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup
import ua.com.renritra.domain.models.growth.TipsValueOptionsGroup
import ua.com.renritra.domain.models.growth.TipsVsUahGroup
import app.user.sections.GetCachedCityUseCase
import app.user.sections.UserProfileProvider

class GrowthAnalyticsUseCase(
    private val remoteConfigSection: OrderSettingsApi,
    private val evrivelAnalyticsSection: Analytics,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val getMeFromMemoryUseCase: UserProfileProvider,
    private val evrivelLog: ErrorReporter,
    private val getTipsPreSelectedGroupUseCase: TipsPreSelectedGroupProvider,
    private val getTipsAllForDriverGroupUseCase: TipsAllForDriverGroupProvider,
    private val getTipsVsUahGroupUseCase: TipsVsUahGroupProvider,
    private val getTipsValueOptionsGroupUseCase: TipsValueOptionsGroupProvider,
    private val getTipsSimplifyUxGroupUseCase: TipsSimplifyUxGroupProvider
) {

    /**
     * Reads the cached city on every call. With no cached city, CityID is the empty string rather
     * than absent, so the map always has exactly these two keys. For city id 7 and group A, the
     * result is {CityID=7, group=a}.
     */
    private fun <T> buildParams(group: T?, mapper: BaseMapper<T?, String>): Map<String, Any?> {
        val pairs = arrayOf(
            "CityID" to (getCachedCityUseCase.getCity()?.id ?: ""),
            "group" to mapper.map(group)
        )
        return mapOf(*pairs)
    }

    // Groups named "default" are not reported
    private fun <T : GroupNamed> sendEvent(
        eventName: String,
        group: T?,
        mapper: BaseMapper<T?, String>
    ) {
        // The comparison ignores case, so a name like "Default" is also skipped. A null group
        // gives a null name, and a null receiver compared with a non-null string is false, so a
        // null group is still reported with whatever its mapper returns for null.
        if (!group?.groupName.equals("default", true)) {
            val map = buildParams(group, mapper)
            // The log entry is written before the analytics call, so it appears even if logEvent
            // then throws.
            evrivelLog.logKeyValue(
                GrowthAnalyticsUseCase::class.java.simpleName,
                "send growth analytics $eventName; $map"
            )
            evrivelAnalyticsSection.logEvent(eventName, map)
        }
    }

    private fun sendTipsOverRating() {
        // Unlike the other events, this one depends on the profile: corporate riders send nothing
        // for it.
        if (!getMeFromMemoryUseCase.getProfile().corporate) {
            sendEvent(
                "gwth_tips_over_rating",
                TipsOverRatingGroup.findByGroupName(remoteConfigSection.tipsOverRatingGroupName()),
                TipsOverRatingMapper()
            )
        }
    }

    /**
     * Events go out in a fixed order, one logEvent per group that passes the default check.
     * Nothing is cached, so every call re-reads remote config and re-runs the providers.
     */
    fun sendAll() {
        sendEvent(
            "gwth_exclude_no_tips", ExcludeNoTipsGroup.findByGroupName(
                remoteConfigSection.excludeNoTipsGroupName()
            ), ExcludeNoTipsMapper()
        )
        sendEvent(
            "gwth_split_tips_and_raiting",
            SplitTipsGroup.findByGroupName(remoteConfigSection.splitTipsGroupName()), SplitTipsMapper()
        )
        sendEvent(
            "gwth_split_tips_and_rate_button",
            SplitCommunicationTipsAndRateGroup.findByGroupName(remoteConfigSection.splitCommunicationTipsAndRateGroupName()),
            SplitCommunicationTipsAndRateMapper()
        )

        // From here on the group comes from a provider's resolve rather than a raw config name
        // lookup, so any rules those providers apply decide what is reported.
        sendEvent(
            "gwth_tips_pre_selected",
            getTipsPreSelectedGroupUseCase.resolve(),
            TipsPreSelectedMapper()
        )
        sendEvent(
            "gwth_tips_all_for_driver",
            getTipsAllForDriverGroupUseCase.resolve(),
            TipsAllForDriverMapper()
        )

        sendEvent(
            "gwth_tips_pct_vs_uah",
            getTipsVsUahGroupUseCase.resolve(),
            TipsVsUahMapper()
        )

        sendEvent(
            "gwth_tips_value_options",
            getTipsValueOptionsGroupUseCase.resolve(),
            TipsValueOptionsMapper()
        )

        sendEvent(
            "gwth_tips_simplify_ux",
            getTipsSimplifyUxGroupUseCase.resolve(),
            TipsSimplifyUxMapper()
        )

        sendTipsOverRating()
    }

    /**
     * Each mapper turns a group into its lowercase letter code, and DEFAULT and null both become
     * the empty string. The when has no else branch, so a new group value must be mapped here
     * before this compiles.
     */
    private class ExcludeNoTipsMapper : BaseMapper<ExcludeNoTipsGroup?, String>() {
        override fun map(group: ExcludeNoTipsGroup?): String =
            when (group) {
                ExcludeNoTipsGroup.A -> "a"
                ExcludeNoTipsGroup.AA -> "aa"
                ExcludeNoTipsGroup.B -> "b"
                ExcludeNoTipsGroup.DEFAULT, null -> ""
            }
    }

    private class SplitTipsMapper : BaseMapper<SplitTipsGroup?, String>() {
        override fun map(group: SplitTipsGroup?): String =
            when (group) {
                SplitTipsGroup.A -> "a"
                SplitTipsGroup.AA -> "aa"
                SplitTipsGroup.B -> "b"
                SplitTipsGroup.DEFAULT, null -> ""
            }
    }

    private class SplitCommunicationTipsAndRateMapper : BaseMapper<SplitCommunicationTipsAndRateGroup?, String>() {
        override fun map(group: SplitCommunicationTipsAndRateGroup?): String =
            when (group) {
                SplitCommunicationTipsAndRateGroup.A -> "a"
                SplitCommunicationTipsAndRateGroup.AA -> "aa"
                SplitCommunicationTipsAndRateGroup.B -> "b"
                SplitCommunicationTipsAndRateGroup.DEFAULT, null -> ""
            }
    }

    private class TipsOverRatingMapper : BaseMapper<TipsOverRatingGroup?, String>() {
        override fun map(group: TipsOverRatingGroup?): String =
            when (group) {
                TipsOverRatingGroup.A -> "a"
                TipsOverRatingGroup.AA -> "aa"
                TipsOverRatingGroup.B -> "b"
                TipsOverRatingGroup.DEFAULT, null -> ""
            }
    }

    /**
     * This type also has a C group, mapped to "c".
     */
    private class TipsPreSelectedMapper : BaseMapper<TipsPreSelectedGroup?, String>() {
        override fun map(group: TipsPreSelectedGroup?): String =
            when (group) {
                TipsPreSelectedGroup.A -> "a"
                TipsPreSelectedGroup.AA -> "aa"
                TipsPreSelectedGroup.B -> "b"
                TipsPreSelectedGroup.C -> "c"
                TipsPreSelectedGroup.DEFAULT, null -> ""
            }
    }

    /**
     * TipsAllForDriver, TipsVsUah and TipsValueOptions groups run up to D, with D mapped to "d".
     */
    private class TipsAllForDriverMapper : BaseMapper<TipsAllForDriverGroup?, String>() {
        override fun map(group: TipsAllForDriverGroup?): String =
            when (group) {
                TipsAllForDriverGroup.A -> "a"
                TipsAllForDriverGroup.AA -> "aa"
                TipsAllForDriverGroup.B -> "b"
                TipsAllForDriverGroup.C -> "c"
                TipsAllForDriverGroup.D -> "d"
                TipsAllForDriverGroup.DEFAULT, null -> ""
            }
    }

    private class TipsVsUahMapper : BaseMapper<TipsVsUahGroup?, String>() {
        override fun map(group: TipsVsUahGroup?): String =
            when (group) {
                TipsVsUahGroup.A -> "a"
                TipsVsUahGroup.AA -> "aa"
                TipsVsUahGroup.B -> "b"
                TipsVsUahGroup.C -> "c"
                TipsVsUahGroup.D -> "d"
                TipsVsUahGroup.DEFAULT, null -> ""
            }
    }

    private class TipsValueOptionsMapper : BaseMapper<TipsValueOptionsGroup?, String>() {
        override fun map(group: TipsValueOptionsGroup?): String =
            when (group) {
                TipsValueOptionsGroup.A -> "a"
                TipsValueOptionsGroup.AA -> "aa"
                TipsValueOptionsGroup.B -> "b"
                TipsValueOptionsGroup.C -> "c"
                TipsValueOptionsGroup.D -> "d"
                TipsValueOptionsGroup.DEFAULT, null -> ""
            }
    }

    /**
     * Same three letter codes as the first mappers, with no C or D.
     */
    private class TipsSimplifyUxMapper : BaseMapper<TipsSimplifyUxGroup?, String>() {
        override fun map(group: TipsSimplifyUxGroup?): String =
            when (group) {
                TipsSimplifyUxGroup.A -> "a"
                TipsSimplifyUxGroup.AA -> "aa"
                TipsSimplifyUxGroup.B -> "b"
                TipsSimplifyUxGroup.DEFAULT, null -> ""
            }
    }
}
