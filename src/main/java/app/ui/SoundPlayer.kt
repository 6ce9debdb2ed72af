package app.ui

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import androidx.annotation.RawRes

/**
 * Plays a raw resource or a URI once as a notification sound; each call creates its own
 * MediaPlayer, which releases itself after playback.
 */
class SoundPlayer(private val context: Context) {
    fun playRawResource(@RawRes res: Int){
        playSound(ResourceUris.rawResourceUri(context, res))
    }

    fun playSound(uri: Uri) {
        var created: MediaPlayer? = null
        try {
            val player = MediaPlayer().apply {
                // Recorded first so the catch block can release a player that fails in
                // setDataSource, prepare or start.
                created = this
                setDataSource(context, uri)

                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                        .build()
                )

                // prepare is synchronous and blocks the calling thread until the source is ready.
                prepare()
                start()
                isLooping = false
                setOnCompletionListener { mp -> mp.release() }
            }

            Result.success(player)

        } catch (t: Throwable) {
            created?.release()
            Result.failure<MediaPlayer>(t)
        }
    }

}
