/*
 * Produces random UUID strings, which Session uses as new session ids.
 */
package ua.com.renritra.domain.util

import java.util.UUID

object RandomUtil {

    fun getRandomUUID() = UUID.randomUUID().toString()

}
