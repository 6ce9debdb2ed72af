/*
 * Builds the list of high-rating or low-rating comment reasons for a driver as UI items wrapped in
 * a Single. Params.goodReasons picks between six positive and six negative reason strings read
 * from Platform resources. For the positive list, driverHasHearDisabilities can drop one entry. A
 * DriverFeedbackMapper then converts the chosen CommentReason list.
 */
package ua.com.renritra.usecase

import io.reactivex.Single

import ua.com.renritra.R
import ua.com.renritra.domain.models.mapper.Mapper
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.domain.util.Platform
import ua.com.renritra.models.CommentReason
import ua.com.renritra.models.UIDriverFeedback
import ua.com.renritra.models.mapper.DriverFeedbackMapper

class GetUIDriverFeedbackListUseCase(
        private val platform: Platform) : UseCase.SingleUseCaseWithParams<GetUIDriverFeedbackListUseCase.Params, List<UIDriverFeedback>> {

    class Params(val goodReasons: Boolean, val driverHasHearDisabilities: Boolean)

    /**
     * driverHasHearDisabilities defaults to false, so callers who omit it get the full positive
     * list.
     */
    operator fun invoke(goodReasons: Boolean, driverHasHearDisabilities: Boolean = false): Single<List<UIDriverFeedback>> =
            execute(Params(goodReasons, driverHasHearDisabilities))

    override fun execute(param: Params): Single<List<UIDriverFeedback>> =
            Single.fromCallable {
                val mapper: Mapper<CommentReason, UIDriverFeedback> = DriverFeedbackMapper()
                /**
                 * The positive list is mutable so one entry can be removed; the negative list is
                 * built read-only and ignores driverHasHearDisabilities.
                 */
                val list: List<CommentReason> = if (param.goodReasons) {
                    mutableListOf(
                            CommentReason(platform.getString(R.string.high_rating_great_service)),
                            CommentReason(platform.getString(R.string.high_rating_nice_vehicle)),
                            CommentReason(platform.getString(R.string.high_rating_wonderful_companion)),
                            CommentReason(platform.getString(R.string.high_rating_clean)),
                            CommentReason(platform.getString(R.string.high_rating_expert_navigation)),
                            CommentReason(platform.getString(R.string.high_rating_recommend))
                    ).apply { removeDisabilityReason(param) }
                } else listOf(
                        CommentReason(platform.getString(R.string.low_rating_dirty_vehicle)),
                        CommentReason(platform.getString(R.string.low_rating_driver_behaviour), true),
                        CommentReason(platform.getString(R.string.low_rating_vehicle_state)),
                        CommentReason(platform.getString(R.string.low_rating_no_change)),
                        CommentReason(platform.getString(R.string.low_rating_no_belts)),
                        CommentReason(platform.getString(R.string.low_rating_anonther_vehicle))
                )
                mapper.mapList(list)
            }

    /**
     * Removes by index 2, which is the high_rating_wonderful_companion entry, so this depends on
     * the order of the list built in execute. Reordering that list would remove a different
     * reason. After the removal five reasons remain.
     */
    private fun MutableList<CommentReason>.removeDisabilityReason(param: Params) {
        if (param.driverHasHearDisabilities) {
            removeAt(2)
        }
    }
}
