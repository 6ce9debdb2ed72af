package app.phone

import ua.com.renritra.util.getClearPhone

/**
 * Brings a phone to the form the push and rider checks compare: no spaces, no '+'. Null stays null.
 */
object PhoneNormalizer {
    fun normalize(phone: String?): String? = getClearPhone(phone)
}
