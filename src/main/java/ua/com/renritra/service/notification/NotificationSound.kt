/*
 * Chooses the sound a notification plays, either one bundled raw audio resource or the system's
 * default notification sound, and returns it as a URI.
 */
package ua.com.renritra.service.notification

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri

import ua.com.renritra.R
import ua.com.renritra.data.util.ResourceUtils

enum class NotificationSound {

    MASTERCARD,
    USUAL;

    fun getUri(context: Context): Uri? = when (this) {
        MASTERCARD -> ResourceUtils.getUriForRaw(context, R.raw.mastercardmp3)
        USUAL -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }
}
