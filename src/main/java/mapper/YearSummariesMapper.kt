/*
 * Builds the ordered list of slides for a rider's year summary. Intro always comes first, then one
 * slide for each statistic the response provides in a fixed order, then Thanks last. If no
 * statistic is present, the list comes back empty instead of holding only the intro and outro.
 */
package mapper

import app.util.isNullOrEmpty
import kotlin.math.ceil
import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.remote.rest.response.RiderTotalsConditionsTotalResponse
import ua.com.renritra.data.remote.rest.response.RiderTotalsLongestOrderResponse
import ua.com.renritra.data.remote.rest.response.RiderTotalsRankResponse
import ua.com.renritra.data.remote.rest.response.RiderTotalsResponse
import ua.com.renritra.domain.models.YearSummariesStory

class YearSummariesMapper : BaseMapper<RiderTotalsResponse, List<YearSummariesStory>>() {

    override fun map(from: RiderTotalsResponse): List<YearSummariesStory> {
        val yearSummariesStory: MutableList<YearSummariesStory> = mutableListOf()

        yearSummariesStory.add(YearSummariesStory.Intro)

        val completedOrderQty: Int? = from.completedCount
        if (completedOrderQty != null) {
            yearSummariesStory.add(YearSummariesStory.CompletedOrders(completedOrderQty))
        }

        val totalDurationInSeconds: Int? = from.totalDuration
        if (totalDurationInSeconds != null) {
            // Seconds are rounded up to whole hours: 3601 s gives 2, 3600 s gives 1, and 0 gives
            // 0.
            val totalDurationInHours = ceil(totalDurationInSeconds / 3600.toDouble()).toInt()
            yearSummariesStory.add(YearSummariesStory.TotalDuration(totalDurationInHours))
        }

        val totalDistance: Int? = from.totalDistance

        if (totalDistance != null) {
            yearSummariesStory.add(YearSummariesStory.TotalDistance(totalDistance))
        }

        val longestOrderDto: RiderTotalsLongestOrderResponse? = from.longestOrder
        if (longestOrderDto != null) {
            val longestOrderId: String? = longestOrderDto.orderId
            val longestOrderDistance: Int? = longestOrderDto.distance

            // The longest-order slide needs a non-empty order id and a distance, though only the
            // distance is placed on the slide.
            if (!longestOrderId.isNullOrEmpty() && longestOrderDistance != null) {
                yearSummariesStory
                        .add(YearSummariesStory
                                .LongestOrder(longestOrderDistance)
                        )
            }
        }

        val monthDto = from.monthWithMostOrders
        val month = monthDto?.month
        val monthOrders = monthDto?.ordersCount

        // The most-active-month slide needs both the month and its order count.
        if (month != null && monthOrders != null) {
            yearSummariesStory
                    .add(YearSummariesStory
                            .MostActiveMonth(
                                    month,
                                    monthOrders
                            )
                    )
        }

        // The promo slide is added whenever the count is present, including a count of 0.
        val promoOrdersCount: Int? = from.promoTotal?.ordersCount

        if (promoOrdersCount != null) {
            yearSummariesStory
                    .add(YearSummariesStory
                            .PromoTotals(promoOrdersCount)
                    )
        }

        val conditionsTotal: RiderTotalsConditionsTotalResponse? = from.conditionsTotal
        val conditionals: List<String>? = conditionsTotal?.mostPopularConditions
        val conditionsOrdersCount: Int? = conditionsTotal?.mostPopularConditionOrdersCount
        // Only the first of the most popular conditions is shown, and the non-empty check
        // guarantees that index 0 exists.
        if (!conditionals.isNullOrEmpty() && conditionsOrdersCount != null) {
            yearSummariesStory
                    .add(YearSummariesStory
                            .MostPopularConditionalOrder(
                                    conditionals!![0],
                                    conditionsOrdersCount
                            )
                    )
        }

        val rankDto: RiderTotalsRankResponse? = from.rank
        val ordersRank: Int? = rankDto?.ordersCount
        val orderRating: Double? = rankDto?.rank

        // Both the order count and the rank must be present, yet only the rank is used: it is
        // scaled by 100 and truncated, so 0.257 becomes 25.
        if (ordersRank != null && orderRating != null) {
            yearSummariesStory
                    .add(YearSummariesStory
                            .OrdersRank((orderRating * 100).toInt())
                    )
        }

        // A size of 1 means only Intro was added and no statistic exists, so the list is cleared
        // and returned without Thanks.
        if (yearSummariesStory.size == 1) {
            yearSummariesStory.clear()
            return yearSummariesStory
        }

        yearSummariesStory.add(YearSummariesStory.Thanks)

        return yearSummariesStory
    }
}
