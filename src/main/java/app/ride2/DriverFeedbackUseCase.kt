/*
 * Builds the reasons a rider can pick when rating a driver, as strings read through
 * Platform.getString, and maps them with CarClassMapper into DriverFeedback2 items. Callers go
 * through loadFeedbackReasonsFor or loadFeedbackReasons, which defer the building to a Single. The
 * remote config flag isExperimentalRatingReasonsEnabled chooses between the experimental and the
 * standard sets, and goodReasons chooses positive or negative reasons. showDriverBehaviour removes
 * one reason from every set except the experimental good one, and vehicleTag affects only the
 * standard bad list.
 */
package app.ride2

import app.mapper.CarClassMapper
import app.order.ui.CommentReason
import app.order.ui.DriverFeedback2
import ua.com.renritra.domain.util.Platform
import io.reactivex.rxjava3.core.Single
import order4.OrderFacade.OrderSettingsApi
import ua.com.renritra.R

class DriverFeedbackUseCase(
    private val platform: Platform,
    private val remoteConfigSection: OrderSettingsApi,
) {

    class FeedbackParam(
        val goodReasons: Boolean,
        val showDriverBehaviour: Boolean,
        val vehicleTag: String?,
    )

    /**
     * With the defaults there is no vehicle tag and showDriverBehaviour is false, so nothing is
     * removed and no partition reason is added.
     */
    fun loadFeedbackReasonsFor(
        goodReasons: Boolean,
        vehicleTag: String? = null,
        showDriverBehaviour: Boolean = false,
    ): Single<List<DriverFeedback2>> = loadFeedbackReasons(
        FeedbackParam(
            goodReasons = goodReasons,
            vehicleTag = vehicleTag,
            showDriverBehaviour = showDriverBehaviour,
        )
    )

    /**
     * The only caller passes this, so the flag and the builders used here belong to the same
     * instance.
     */
    private fun buildReasonsFor(
        param: FeedbackParam,
        useCase: DriverFeedbackUseCase,
    ) = CarClassMapper().mapList(
        if (param.goodReasons) {
            /**
             * The flag is read again on each build, so a config change shows up on the next
             * subscription.
             */
            if (useCase.remoteConfigSection.isExperimentalRatingReasonsEnabled()) {
                useCase.buildExperimentalGoodReasons()
            } else {
                useCase.buildGoodReasons(param)
            }
        } else {
            if (useCase.remoteConfigSection.isExperimentalRatingReasonsEnabled()) {
                useCase.buildExperimentalBadReasons(param)
            } else {
                useCase.buildBadReasons(param)
            }
        }
    )

    /**
     * When showDriverBehaviour is set, the list must hold at least three items, or removeAt throws
     * IndexOutOfBoundsException; buildGoodReasons passes six.
     */
    private fun removeOptionalReason(
        list: MutableList<CommentReason>,
        param: FeedbackParam,
    ) {
        // drops the third good reason ("wonderful companion")
        if (param.showDriverBehaviour) list.removeAt(2)
    }

    /**
     * Example: with showDriverBehaviour true, the six reasons become five: great service, nice
     * vehicle, clean, expert navigation and recommend.
     */
    private fun buildGoodReasons(param: FeedbackParam): List<CommentReason> {
        val goodReasons = mutableListOf(
            CommentReason(platform.getString(R.string.high_rating_great_service)),
            CommentReason(platform.getString(R.string.high_rating_nice_vehicle)),
            CommentReason(platform.getString(R.string.high_rating_wonderful_companion)),
            CommentReason(platform.getString(R.string.high_rating_clean)),
            CommentReason(platform.getString(R.string.high_rating_expert_navigation)),
            CommentReason(platform.getString(R.string.high_rating_recommend)),
        )

        removeOptionalReason(
            goodReasons,
            param
        )
        return goodReasons
    }

    private fun buildBadReasons(param: FeedbackParam): List<CommentReason> {
        val badReasons = mutableListOf<CommentReason>()

        badReasons.add(CommentReason(platform.getString(R.string.low_rating_dirty_vehicle)))

        // In this list the driver behaviour reason is the only one with requiresComment, and it is
        // left out when showDriverBehaviour is set.
        if (!param.showDriverBehaviour) {
            badReasons.add(CommentReason(platform.getString(R.string.low_rating_driver_behaviour), requiresComment = true))
        }

        // The partition reason is added only when the tag equals covidprotected, ignoring case,
        // and a null tag skips it. Example: tag "CovidProtected" with showDriverBehaviour false
        // gives eight reasons.
        if (param.vehicleTag?.equals("covidprotected", ignoreCase = true) == true) {
            badReasons.add(CommentReason(platform.getString(R.string.low_rating_car_without_partition)))
        }

        badReasons.add(CommentReason(platform.getString(R.string.low_rating_driver_without_mask)))

        badReasons.add(CommentReason(platform.getString(R.string.low_rating_vehicle_state)))
        badReasons.add(CommentReason(platform.getString(R.string.low_rating_no_change)))
        badReasons.add(CommentReason(platform.getString(R.string.low_rating_no_belts)))
        badReasons.add(CommentReason(platform.getString(R.string.low_rating_anonther_vehicle)))

        return badReasons
    }

    /**
     * Unlike the standard bad list, this ignores vehicleTag and has no dirty vehicle, no change or
     * no belts reasons; with showDriverBehaviour false it gives seven reasons.
     */
    private fun buildExperimentalBadReasons(param: FeedbackParam): List<CommentReason> {
        val badReasons = mutableListOf<CommentReason>()

        if (!param.showDriverBehaviour) {
            badReasons.add(CommentReason(platform.getString(R.string.low_rating_driver_behaviour_new), requiresComment = true))
        }
        badReasons.add(CommentReason(platform.getString(R.string.low_rating_anti_ukrainian_position)))
        badReasons.add(CommentReason(platform.getString(R.string.low_rating_driver_without_mask)))
        badReasons.add(CommentReason(platform.getString(R.string.low_rating_driver_skills)))
        badReasons.add(CommentReason(platform.getString(R.string.low_rating_suboptimal_route)))
        badReasons.add(CommentReason(platform.getString(R.string.low_rating_vehicle_state)))
        badReasons.add(CommentReason(platform.getString(R.string.low_rating_anonther_vehicle)))

        return badReasons
    }

    /**
     * It takes no param, so showDriverBehaviour and vehicleTag have no effect here.
     */
    private fun buildExperimentalGoodReasons(): List<CommentReason> {
        val goodReasons = listOf(
            CommentReason(platform.getString(R.string.high_rating_nice_vehicle)),
            CommentReason(platform.getString(R.string.high_rating_nice_driver)),
        )

        return goodReasons
    }

    /**
     * fromCallable builds the list again on every subscription, and any exception thrown while
     * building reaches the subscriber as onError.
     */
    fun loadFeedbackReasons(param: FeedbackParam): Single<List<DriverFeedback2>> = Single.fromCallable { buildReasonsFor(param, this) }
}
