/*
 * Picks the notification sound URI: MASTERCARD points to a bundled raw resource, and DEFAULT
 * points to the system default notification sound.
 */
package notification3

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import app.di2.SoundResourceIds
import app.ui.ResourceUris

enum class SoundType {
    MASTERCARD, DEFAULT;

    fun getUri(context: Context): Uri {
        return when (this) {
            MASTERCARD -> ResourceUris.rawResourceUri(context, SoundResourceIds.mastercardSound)
            DEFAULT -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
    }
}
