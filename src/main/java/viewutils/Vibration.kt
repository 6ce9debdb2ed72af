/*
 * Vibrates the device. On API 26 and later, when both duration and amplitude are given, it plays a
 * one-shot effect with notification audio attributes; otherwise it runs a plain timed vibration.
 */
package viewutils

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

fun Context.vibrate(duration: Long?, amplitude: Int?) {
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?)?.apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && duration != null && amplitude != null) {
            vibrate(
                VibrationEffect.createOneShot(duration, amplitude),
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION) // 4
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION) // 5
                    .build()

            )
        } else {
            // A missing duration falls back to 500 ms, and amplitude is ignored on this path.
            vibrate(duration ?: 500L)
        }
    }
}
