/*
 * Carries an ApiException inside an IOException that has no message of its own.
 */
package app.error2

import java.io.IOException
import ua.com.renritra.domain.util.error.ApiException

class ApiIoException(
    val apiException: ApiException
) : IOException()
