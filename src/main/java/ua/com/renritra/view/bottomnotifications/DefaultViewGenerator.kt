/*
 * Builds the card view and picks the pixel height for each notification in a StackView, choosing
 * both by notification type. Icon cell, text-with-right-icon and icon-text cards get a click
 * listener that reports the notification through the stack's notificationCallback via unbindChat.
 * Rate-trip, feedback and charity cards are handed that callback when they are built instead. Both
 * methods read the StackView's context, so they are called on a generator that already holds its
 * stack, as StackView does while rendering.
 */
package ua.com.renritra.view.bottomnotifications

import android.view.View
import ua.com.renritra.uicomponents.util.view.getDimens as getDimenPixelSize
import app.mapper.PaymentMapper
import app.order.ui.UIEvrivelNotification
import app.order.ui.UIEvrivelNotification.NotificationType
import app.notification2.createRateTripView
import app.notification2.createWrappedFeedbackView
import app.notification2.createWrappedIconCell
import app.notification2.createWrappedIconTextView
import app.notification2.createWrappedItemView
import app.notification2.createWrappedTextWithRightIcon
import ua.com.renritra.R

class DefaultViewGenerator(private val stackView: StackView) : StackView.ViewGenerator {

    /**
     * Resolves a dimension resource into pixels through the stack's context; StackView applies
     * this one height to every card, using the top card's type. The when is an expression with no
     * else, so each NotificationType needs a branch here and in createView.
     */
    override fun getItemHeight(notification: UIEvrivelNotification): Int {
        with(stackView.context) {
            return when (notification.type) {
                NotificationType.APP_UPDATE,
                NotificationType.ORDER,
                NotificationType.DEBT,
                NotificationType.ONBOARDING,
                NotificationType.STORIES,
                NotificationType.WHATS_NEW -> getDimenPixelSize(R.dimen.notif_height_order)
                NotificationType.FEEDBACK -> getDimenPixelSize(R.dimen.notif_height_rate_group_a)
                NotificationType.RATE_TRIP_GROUP_B,
                NotificationType.RATE_TRIP_GROUP -> getDimenPixelSize(R.dimen.notif_height_rate_group_b)
                NotificationType.CHARITY_AND_HELP -> getDimenPixelSize(R.dimen.russian_ship_banner_height)
            }
        }
    }

    /**
     * Each call builds a new view, and the three mapped card kinds create a new PaymentMapper per
     * notification to turn it into the cell's data.
     */
    override fun createView(notification: UIEvrivelNotification): View {
        with(stackView.context) {
            return when (notification.type) {
                NotificationType.ORDER,
                NotificationType.APP_UPDATE,
                NotificationType.DEBT ->
                    createWrappedIconCell(
                        this,
                        PaymentMapper().map(notification)
                    ).apply {
                        // The callback is looked up at tap time, so a listener set on the stack
                        // after this view was built still receives the click.
                        setOnClickListener {
                            dispatchItemClick(this@DefaultViewGenerator.stackView, notification, it)
                        }
                    }
                NotificationType.WHATS_NEW,
                NotificationType.ONBOARDING ->
                    createWrappedTextWithRightIcon(this, PaymentMapper().map(notification))
                        .apply {
                            setOnClickListener {
                                dispatchWhatsNewClick(
                                    this@DefaultViewGenerator.stackView,
                                    notification,
                                    it
                                )
                            }
                        }
                NotificationType.STORIES ->
                    createWrappedIconTextView(this, PaymentMapper().map(notification)).apply {
                        setOnClickListener {
                            dispatchStoriesClick(
                                this@DefaultViewGenerator.stackView,
                                notification,
                                it
                            )
                        }
                    }
                // These cards are passed the callback value held when the view is built, so a
                // listener set later through setNotificationClickListener is not passed to them.
                NotificationType.RATE_TRIP_GROUP,
                NotificationType.RATE_TRIP_GROUP_B ->
                    createRateTripView(this, notification, stackView.notificationCallback)
                NotificationType.FEEDBACK ->
                    createWrappedFeedbackView(this, notification, stackView.notificationCallback)
                NotificationType.CHARITY_AND_HELP ->
                    createWrappedItemView(this, notification, stackView.notificationCallback)
            }
        }
    }

    /**
     * Once setNotificationClickListener has run, unbindChat ends in the listener's
     * onNotificationClick; with no callback the safe call makes the tap do nothing. The stories
     * and what's-new dispatchers below do the same.
     */
    private fun dispatchItemClick(
        containerView: StackView,
        notification: UIEvrivelNotification,
        view: View
    ) {
        containerView.notificationCallback?.unbindChat(notification)
    }

    private fun dispatchStoriesClick(
        containerView: StackView,
        notification: UIEvrivelNotification,
        view: View
    ) {
        containerView.notificationCallback?.unbindChat(notification)
    }

    private fun dispatchWhatsNewClick(
        containerView: StackView,
        notification: UIEvrivelNotification,
        view: View
    ) {
        containerView.notificationCallback?.unbindChat(notification)
    }
}
