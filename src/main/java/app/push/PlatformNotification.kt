/*
 * Holds the data for one platform notification: its id, optional title, text, extras bundle,
 * channel and an optional large image string that defaults to null.
 */
package app.push

import android.os.Bundle

data class PlatformNotification(val notificationId: Int,
                                val title: String?,
                                val message: String,
                                val bundle: Bundle,
                                val channelId: String,
                                val channelName: String,
                                val largeImage: String? = null)
