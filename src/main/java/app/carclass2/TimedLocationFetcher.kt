package app.carclass2

import android.location.Location
import app.mapper.LocationFixMapper
import app.payment.model.AppRepository
import app.payment.model.TimestampProvider
import io.reactivex.rxjava3.core.Completable
import java.util.Date

/**
 * Maps the device location together with the current time and passes it to the location section.
 *
 * @param locationSection repository for location handling.
 * @param timeProvider timestamp provider.
 */
class TimedLocationFetcher(
    private val locationSection: AppRepository.StateHandler,
    private val timeProvider: TimestampProvider
) {

    /**
     * Parameter object holding raw location.
     *
     * @param location current device location.
     */
    data class Param(val location: Location)

    /**
     * Passes the location of [param], timestamped with the current time, to the location section.
     *
     * @param param raw location input.
     */
    fun fetchLocationWithTime(param: Param): Completable {
        /**
         * The timestamp is read once per call, so every fix mapped here carries the time of this
         * call rather than the time the location was obtained.
         */
        val now = Date(timeProvider.currentTimeMillis())

        /**
         * A new mapper is built per call because it captures the timestamp; reusing one would
         * stamp later fixes with a stale time.
         */
        val mapper = LocationFixMapper(now)

        val fix = mapper.map(param.location)

        /**
         * Nothing is sent until the returned Completable is subscribed.
         */
        return locationSection.startLocationRequest(fix)
    }
}
