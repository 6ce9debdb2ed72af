/*
 * Holds what one system notification shows and carries: id, texts, launch extras, channel,
 * optional image and sound.
 */
package ua.com.renritra.service.notification

import android.os.Bundle

data class PlatformNotification(
    val notificationId: Int,
    val title: String?,
    val message: String,
    val bundle: Bundle,
    val channelId: String,
    val channelName: String,
    val largeImage: String? = null,
    val sound: NotificationSound = NotificationSound.USUAL
)
