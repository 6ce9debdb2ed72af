/*
 * Renders a horizontally scrollable strip of three trip statistic cards: total, completed and
 * canceled. Every bind clears the container and inflates three fresh copies of
 * item_history_statistic. It then fills each card's title, icon and value from the StatisticItem
 * and appends the cards in that order.
 */
package app.orders.viewholders

import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.localization.LocalizedStrings
import app.ui.ext.inflateView
import history.HistoryItem
import app.di.ViewIds as HistoryStatisticIds
import ua.com.renritra.R
import ua.com.renritra.R.id as ViewIds
import viewholder.ListItemViewHolder

class HistoryStatisticsViewHolder(containerView: View) : ListItemViewHolder<Int>(containerView) {

    private val itemContainer = containerView
    private val itemsContainer: LinearLayout = containerView.findViewById(ViewIds.llItems)
    private val scrollRoot: HorizontalScrollView = containerView.findViewById(ViewIds.hsRoot)

    fun bind(item: HistoryItem.StatisticItem) {
        // Clearing first stops a rebound holder from stacking a second set of cards after the
        // first. The scroll bar is switched off again on every bind.
        itemsContainer.removeAllViews()
        scrollRoot.isHorizontalScrollBarEnabled = false

        val totalTripsView = itemContainer.context.inflateView(R.layout.item_history_statistic)
        val successTripsView = itemContainer.context.inflateView(R.layout.item_history_statistic)
        val cannceledTripsView = itemContainer.context.inflateView(R.layout.item_history_statistic)

        // Card children are found through HistoryStatisticIds, not ViewIds. Titles go through
        // LocalizedStrings using the card's own context.
        totalTripsView.findViewById<TextView>(HistoryStatisticIds.tvTitle).text =
            LocalizedStrings.getLocalizedString(totalTripsView.context, R.string.history_statistic_card_title_total_trips)
        totalTripsView.findViewById<ImageView>(HistoryStatisticIds.ivIcon).setImageResource(R.drawable.ic_car)
        // The total is read as a property, while completed and canceled come from getter methods
        // on the statistic. All three are shown with toString, so no grouping or locale formatting
        // is applied.
        totalTripsView.findViewById<TextView>(HistoryStatisticIds.tvValue).text = item.statistic.totalTrips.toString()

        successTripsView.findViewById<TextView>(HistoryStatisticIds.tvTitle).text =
            LocalizedStrings.getLocalizedString(successTripsView.context, R.string.history_statistic_card_title_completed_trips)
        successTripsView.findViewById<ImageView>(HistoryStatisticIds.ivIcon).setImageResource(R.drawable.ic_check_circle_green)
        successTripsView.findViewById<TextView>(HistoryStatisticIds.tvValue).text = item.statistic.getCompletedTrips().toString()

        cannceledTripsView.findViewById<TextView>(HistoryStatisticIds.tvTitle).text =
            LocalizedStrings.getLocalizedString(cannceledTripsView.context, R.string.history_statistic_card_title_canceled_trips)
        cannceledTripsView.findViewById<ImageView>(HistoryStatisticIds.ivIcon).setImageResource(R.drawable.ic_push_error)
        cannceledTripsView.findViewById<TextView>(HistoryStatisticIds.tvValue).text = item.statistic.getCanceledTrips().toString()

        // Insertion order fixes the on-screen order: total first, then completed, then canceled.
        itemsContainer.addView(totalTripsView)
        itemsContainer.addView(successTripsView)
        itemsContainer.addView(cannceledTripsView)
    }

}
