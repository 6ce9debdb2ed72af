/*
 * Each pseudo-push is a TripleModuleNotification subclass that passes its display time, icon,
 * title and text to the base constructor. All but one read both strings through getStringL with
 * the context they are built with, so the texts are fixed at construction.
 */
package notifications

import android.content.Context
import ua.com.renritra.R
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.notification.notifications.TripleModuleNotification

// The pseudo-pushes the active-order screen sends through the Notificator, 10 seconds each.

class DriverFoundNotification(context: Context) : TripleModuleNotification(
    10_000L, R.drawable.ic_push_star_green,
    context.getStringL(R.string.active_order_pp_driver_found_title),
    context.getStringL(R.string.active_order_pp_driver_found_description)
)

class SosSentNotification(context: Context) : TripleModuleNotification(
    10_000L, R.drawable.ic_push_warning,
    context.getStringL(R.string.active_order_pp_sos_sent_title),
    context.getStringL(R.string.active_order_pp_sos_sent_description)
)

/**
 * This one uses the yellow warning icon, the same icon as the rejected order change, where the SOS
 * and cancel-unavailable pushes use the plain warning icon.
 */
class CancelAfterDriverFoundNotification(context: Context) : TripleModuleNotification(
    10_000L, R.drawable.ic_push_warning_yellow,
    context.getStringL(R.string.late_cancellation_pseudopush_title),
    context.getStringL(R.string.late_cancellation_pseudopush_subtitle)
)

class CancelUnavailableNotification(context: Context) : TripleModuleNotification(
    10_000L, R.drawable.ic_push_warning,
    context.getStringL(R.string.active_order_pp_cancel_unavailable_title),
    context.getStringL(R.string.active_order_pp_cancel_unavailable_description)
)

/**
 * An approved change shows the green star, the same icon as a found driver.
 */
class OrderChangeApprovedNotification(context: Context) : TripleModuleNotification(
    10_000L, R.drawable.ic_push_star_green,
    context.getStringL(R.string.active_order_pp_order_changed_title),
    context.getStringL(R.string.active_order_pp_order_changed_description)
)

/**
 * Only the title comes from resources; the text is whatever message the caller passes.
 */
class OrderChangeRejectedNotification(context: Context, message: String) : TripleModuleNotification(
    10_000L, R.drawable.ic_push_warning_yellow,
    context.getStringL(R.string.active_order_pp_order_change_rejected_title),
    message
)

/**
 * This is the only pseudo-push here with the bulb icon.
 */
class PaymentTypeChangeInProgressNotification(context: Context) : TripleModuleNotification(
    10_000L, R.drawable.ic_push_bulb,
    context.getStringL(R.string.active_order_pp_payment_type_change_title),
    context.getStringL(R.string.active_order_pp_payment_type_change_description)
)
