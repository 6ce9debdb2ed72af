package push

import app.push.PlatformNotification
import app.push.PushType

/** What a push maps to: its kind, the notification to show (if any) and the push's uid. */
data class Event2(
    val type: PushType,
    val notification: PlatformNotification?,
    val uid: String?
)
