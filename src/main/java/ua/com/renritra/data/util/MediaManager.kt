package ua.com.renritra.data.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import androidx.annotation.RawRes

class MediaManager(private val context: Context) {

    /** As playSoundFromRaw, for a sound given by its uri (a raw resource or the system's). */
    fun playSound(uri: Uri) {
        MediaPlayer().apply {
            setDataSource(context, uri)
            setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build())
            prepare()
            start()
            isLooping = false
            setOnCompletionListener(ReleaseOnCompletionListener)
        }
    }

    /**
     * Creates a new player for each sound, so overlapping calls play simultaneously.
     */
    fun playSoundFromRaw(@RawRes resource: Int) {
        MediaPlayer().apply {
            setDataSource(context, ResourceUtils.getUriForRaw(context, resource))
            setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build())
            // prepare() is synchronous and blocks the calling thread until the raw resource is
            // ready.
            prepare()
            start()
            isLooping = false
            setOnCompletionListener(ReleaseOnCompletionListener)
        }
    }

    /**
     * Stateless, so one shared listener can release every player once it finishes.
     */
    private object ReleaseOnCompletionListener : MediaPlayer.OnCompletionListener {
        override fun onCompletion(playerToBeReleased: MediaPlayer) {
            playerToBeReleased.release()
        }
    }
}
