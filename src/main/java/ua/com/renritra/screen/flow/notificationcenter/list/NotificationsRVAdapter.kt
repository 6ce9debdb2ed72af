/*
 * Adapts a list of notifications into cards: getItemViewType maps each notification type to one of
 * five view types, onCreateViewHolder builds the card for that view type and attaches its
 * listeners once, and onBindViewHolder casts the holder back to the matching class and binds the
 * item. Listeners never capture an item; they read the holder's adapter position when the event
 * fires and drop the event while it is NO_POSITION. Plain taps go to itemClickListener, while
 * ratings and support selections go to additionalActionsListener.
 */
package ua.com.renritra.screen.flow.notificationcenter.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import app.order.ui.UIEvrivelNotification
import ua.com.renritra.screen.activeorder.cards.createEmptyViewHolder
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.view.BaseRVAdapter
import ua.com.renritra.view.SupportView

class NotificationsRVAdapter(
    val context: Context
) : BaseRVAdapter<UIEvrivelNotification, RecyclerView.ViewHolder>() {

    /**
     * Set by the host screen; while it is null, rating and feedback events are silently dropped.
     */
    var additionalActionsListener: CCAdditionalActionsListener? = null

    /**
     * Callbacks for card actions other than a plain tap, each receiving the notification under the
     * touched card.
     */
    interface CCAdditionalActionsListener {
        fun onFeedbackClick(notification: UIEvrivelNotification, selection: SupportView.ProblemStatus)
        fun onListRateOrder(notification: UIEvrivelNotification, rate: Int)
    }

    /**
     * Used as an expression with no else branch, so every notification type must be listed here or
     * this stops compiling.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            UIEvrivelNotification.NotificationType.ORDER,
            UIEvrivelNotification.NotificationType.APP_UPDATE,
            UIEvrivelNotification.NotificationType.STORIES,
            UIEvrivelNotification.NotificationType.CHARITY_AND_HELP -> TYPE_SIMPLE
            UIEvrivelNotification.NotificationType.DEBT -> TYPE_DEBT
            // Both rate variants share one card layout.
            UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP,
            UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP_B -> TYPE_RATE
            UIEvrivelNotification.NotificationType.ONBOARDING -> TYPE_ONBOARDING
            // WHATS_NEW reuses the onboarding card.
            UIEvrivelNotification.NotificationType.WHATS_NEW -> TYPE_ONBOARDING
            UIEvrivelNotification.NotificationType.FEEDBACK -> TYPE_FEEDBACK
        }
    }

    /**
     * Lets the host choose top spacing from the first item, e.g. an empty list gives 0, a FEEDBACK
     * first item gives extra_padding_rating, a DEBT first item gives extra_padding_order.
     */
    fun getTopNotificationPadding(): Int = when {
        itemCount == 0 -> 0
        else -> when (getItem(0).type) {
            UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP,
            UIEvrivelNotification.NotificationType.RATE_TRIP_GROUP_B,
            UIEvrivelNotification.NotificationType.FEEDBACK -> context.getDimens(R.dimen.extra_padding_rating)
            else -> context.getDimens(R.dimen.extra_padding_order)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The view type is recomputed from the same position, so each cast matches the holder
        // class created for that type; SIMPLE and DEBT share one holder class.
        when (getItemViewType(position)) {
            TYPE_SIMPLE,
            TYPE_DEBT -> bind(holder as SimpleNotificationViewHolder, item)
            TYPE_RATE -> bind(holder as RateTripNotificationViewHolder, item)
            TYPE_ONBOARDING -> bind(holder as UserOnboardingNotificationViewHolder, item)
            TYPE_FEEDBACK -> bind(holder as FeedbackNotificationViewHolder, item)
        }
    }

    /**
     * Listeners are attached here once per holder rather than on every bind; any other view type
     * value falls back to an empty holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_RATE -> {
                createRateTripNotificationCard(parent).apply {
                    rootView.setOnClickListener { onClick(this, it) }
                    // The rating is truncated by toInt, e.g. 4.5 is reported as 4.
                    ratingView.setOnRatingChangedListener { _, rating -> onRateClick(this, rating.toInt()) }
                }
            }
            TYPE_FEEDBACK -> {
                createFeedbackNotificationCard(parent).apply {
                    // Offers the three statuses in this order, with null as the second argument.
                    supportView.setItems(listOf(SupportView.ProblemStatus.NOT_SOLVED, SupportView.ProblemStatus.NOT_QUITE_SOLVED, SupportView.ProblemStatus.SOLVED), null)
                    supportView.selectListener = object : SupportView.SelectListener {
                        override fun onSelected(status: SupportView.ProblemStatus) {
                            // The position is checked here because onFeedbackClick takes an index
                            // rather than the holder.
                            if (adapterPosition != RecyclerView.NO_POSITION) onFeedbackClick(adapterPosition, status)
                        }
                    }
                }
            }
            TYPE_ONBOARDING -> {
                createUserOnBoardNotificationCard(parent).apply {
                    ctSimpleNotification.setOnClickListener { onClick(this, it) }
                }
            }
            TYPE_SIMPLE, TYPE_DEBT -> {
                createSimpleNotificationCard(parent).apply {
                    ctSimpleNotification.setOnClickListener { onClick(this, it) }
                }
            }
            else -> createEmptyViewHolder(parent)
        }
    }

    /**
     * The position is read at tap time so a moved or recycled holder reports the item it currently
     * shows.
     */
    private fun onClick(holder: RecyclerView.ViewHolder, view: View) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            itemClickListener?.onItemClick(getItem(holder.adapterPosition), holder.adapterPosition, view)
        }
    }

    private fun onRateClick(holder: RecyclerView.ViewHolder, rate: Int) {
        if (holder.adapterPosition != RecyclerView.NO_POSITION) {
            additionalActionsListener?.onListRateOrder(getItem(holder.adapterPosition), rate)
        }
    }

    /**
     * Only items whose extra carries a feedbackId are forwarded; selections on other items are
     * ignored.
     */
    private fun onFeedbackClick(position: Int, selection: SupportView.ProblemStatus) {
        val item = getItem(position)
        if (item.extra.feedbackId != null) additionalActionsListener?.onFeedbackClick(item, selection)
    }

    /**
     * View type ids; only their distinctness matters to the when branches above.
     */
    companion object {
        private const val TYPE_SIMPLE = 1
        private const val TYPE_RATE = 2
        private const val TYPE_DEBT = 3
        private const val TYPE_ONBOARDING = 4
        private const val TYPE_FEEDBACK = 6
    }
}
