/*
 * Turns each emitted CharSequence into a String for the email text stream.
 */
package ua.com.renritra.screen.auth.login

import io.reactivex.functions.Function

internal object EmailTextMapper : Function<CharSequence, String> {
    override fun apply(it: CharSequence) = it.toString()
}
