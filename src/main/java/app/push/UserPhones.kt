/*
 * Gives an SDK user's first phone, normalized, or null when there is none.
 */
package app.push

import app.phone.PhoneNormalizer
import org.infobip.mobile.messaging.User

fun getPhone(user: User): String? {
    return user.phones?.firstOrNull()?.let { PhoneNormalizer.normalize(it) }
}
