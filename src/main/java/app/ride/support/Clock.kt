package app.ride.support

import java.util.concurrent.TimeUnit

/**
 * The estimate use cases' time source: the current time in whole minutes, so "2 units" is two
 * minutes between estimate requests.
 */
object Clock {
    fun now(): Long = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis())
}
