package ua.com.renritra.data.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import androidx.annotation.RawRes

class MediaManager(private val context: Context) {

    /**
     * Plays a sound given by its uri (a raw resource or the system's); a new player for each sound,
     * so overlapping calls play simultaneously.
     */
    fun playSound(uri: Uri) {
        MediaPlayer().apply {
            setDataSource(context, uri)
            setAudioAttributes(AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build())
            // prepare() is synchronous and blocks the calling thread until the sound is ready.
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
        playSound(ResourceUtils.getUriForRaw(context, resource))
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
