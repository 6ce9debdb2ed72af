/*
 * Models a year summary as a closed set of story cards: Intro and Thanks carry no data, and every
 * other case carries the figures that one card shows.
 */
package ua.com.renritra.domain.models

sealed class YearSummariesStory {
	object Intro : YearSummariesStory()
	data class CompletedOrders(val count: Int) : YearSummariesStory()
	data class TotalDuration(val hours: Int) : YearSummariesStory()
	data class TotalDistance(val km: Int) : YearSummariesStory()
	data class LongestOrder(val distance: Int) : YearSummariesStory()
	data class MostActiveMonth(val month: Int, val ordersCount: Int) : YearSummariesStory()
	data class PromoTotals(val count: Int) : YearSummariesStory()
	/**
	 * Unlike the other cases, this one carries a String beside its count.
	 */
	data class MostPopularConditionalOrder(val condition: String, val count: Int) :
		YearSummariesStory()

	data class OrdersRank(val percent: Int) : YearSummariesStory()
	object Thanks : YearSummariesStory()
}
