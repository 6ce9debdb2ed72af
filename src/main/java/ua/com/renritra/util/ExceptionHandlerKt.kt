/*
 * Returns the server-supplied error message from an ApiException, otherwise an empty string.
 */
package ua.com.renritra.util

import ua.com.renritra.domain.util.error.ApiException

fun getErrorMessage(exception: Throwable): String {
    return (exception as? ApiException)?.error?.message ?: ""
}
