package dialcodes

import auth3.DialCodeData

/**
 * The dial code a sign-in starts with before the rider picks one: Ukraine, as the phone screens
 * prefill "+380".
 */
object DialCodeDefaults {
    fun templateDialCodeData() = DialCodeData("UA", "+380")
}
