/*
 * Gives timestamps from an NTP clock synced at construction, falling back to the system clock.
 */
package app.session

import android.app.Application
import app.error2.ErrorReporter
import com.lyft.kronos.AndroidClockFactory as ClockFactory
import com.lyft.kronos.KronosClock as NtpClock
import app.payment.model.TimestampProvider

class ServerTimeProvider(application: Application, private val log: ErrorReporter) :
        TimestampProvider {

    private var clock: NtpClock = ClockFactory.createKronosClock(application.applicationContext)

    init {
        clock.sync()
    }

    override fun currentTimeMillis(): Long = try {
        // A null NTP time falls back to system time without any log entry.
        clock.getCurrentNtpTimeMs() ?: System.currentTimeMillis()
    } catch (t: Throwable) {
        // Any throwable is logged as a key-value pair and answered with system time.
        log.logKeyValue(
                "TimeProviderUseCase.currentTimeMillis",
                t.localizedMessage ?: ""
        )
        System.currentTimeMillis()
    }
}
