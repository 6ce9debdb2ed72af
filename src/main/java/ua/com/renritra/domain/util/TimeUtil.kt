/*
 * Gives the current time as whole minutes since the epoch, with the remainder truncated.
 */
package ua.com.renritra.domain.util

import java.util.concurrent.TimeUnit

object TimeUtil {

    fun currentTimeMinutes() = TimeUnit.MINUTES.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)

}
