/*
 * Maps each notification sound choice to a playable Uri: MASTERCARD resolves a bundled raw
 * resource, and DEFAULT gives the device's default notification sound.
 */
package app.push

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import app.text.ResourceHelper
import ua.com.renritra.R

enum class SoundType {

    MASTERCARD,
    DEFAULT;

    fun getSoundUri(context: Context): Uri = when (this) {
        SoundType.MASTERCARD -> ResourceHelper.getRawResourceUri(context, R.raw.mastercardmp3)
        SoundType.DEFAULT -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    }
}
