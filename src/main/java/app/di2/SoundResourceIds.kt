package app.di2

import ua.com.renritra.R

/** The app's raw resources under the names that the code uses for them. */
object SoundResourceIds {
    const val mastercardSound = R.raw.mastercard_sound
}
