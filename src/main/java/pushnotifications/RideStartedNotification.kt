/*
 * Carries an optional extras Bundle into AppNotification, without the ClickableNotification
 * marker.
 */
package pushnotifications

import android.os.Bundle
import notifications.AppNotification

class RideStartedNotification(override val extras: Bundle? = null) : AppNotification(extras)
