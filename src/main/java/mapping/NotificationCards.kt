package mapping

import app.order.ui.UIEvrivelNotification

/**
 * The charity and help banner is the one stacked notification that brings its own card
 * (cvNotificatiomRoot in its layout); the others sit in the plain card the stack wraps them in.
 */
fun UIEvrivelNotification.hasCardBackground(): Boolean =
    type == UIEvrivelNotification.NotificationType.CHARITY_AND_HELP
