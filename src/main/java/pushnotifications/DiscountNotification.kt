/*
 * Carries an optional extras Bundle into AppNotification and is a ClickableNotification.
 */
package pushnotifications

import android.os.Bundle
import notifications.AppNotification
import notificationui.ClickableNotification

class DiscountNotification(override val extras: Bundle? = null) : AppNotification(extras), ClickableNotification
