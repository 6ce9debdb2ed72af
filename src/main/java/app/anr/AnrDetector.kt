/*
 * Polls for an application-not-responding state every 500 ms on its own background thread and
 * sends one AnrReport per distinct main-thread hang. Each poll asks ActivityManager for processes
 * in an error state, keeps the entries marked NOT_RESPONDING whose uid matches this app, and
 * captures the main thread's stack through ReportStorage. A report is sent only when
 * ReportStorage.isAnr agrees and the stack differs from the last one sent, which is kept in
 * lastReportedMessage. Nothing runs until start is called.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import guard.CrashGuard
import reports.AnrReport
import reports.ReportStorage
import sdk.AppContext
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrDetector {
    private val checkRunnable = Runnable {
        checkAnr()
    }
    /**
     * Read once; matching on this uid limits reports to processes running as this app.
     */
    private val uid = Process.myUid()
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Last stack trace sent. A hang that lasts across several polls yields the same trace each
     * time and so is reported once.
     */
    private var lastReportedMessage = ""

    /**
     * The method that is called once per 500ms.
     * Checking if ANR happens
     */
    @JvmStatic
    private fun checkAnr() {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) {
            return
        }

        // Any Exception is dropped silently because the first catch takes it; only other
        // Throwables reach CrashGuard.
        try {
            val manager = AppContext.applicationContext
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            checkProcessErrors(manager)
        } catch (ignore: Exception) {
            // Exceptions here are ignored since the report couldn't be made now.
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, AnrDetector::class.java)
        }
    }

    /**
     * The method that checks if ANR happens and then sents a report
     */
    @JvmStatic
    @VisibleForTesting
    fun checkProcessErrors(manager: ActivityManager?) {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) {
            return
        }

        try {
            // A null manager or a null list skips the loop; the platform returns null for
            // processesInErrorState when no process is in an error state.
            manager?.processesInErrorState?.forEach { process ->
                if (
                    process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                    process.uid == uid
                ) {
                    val mainThread = Looper.getMainLooper().thread
                    val stackTrace = ReportStorage.getStackTrace(mainThread)

                    if (stackTrace != lastReportedMessage && ReportStorage.isAnr(mainThread)) {
                        lastReportedMessage = stackTrace

                        AnrReport.Factory
                            .createReport(process.shortMsg, stackTrace)
                            .send()
                    }
                }
            }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, AnrDetector::class.java)
        }
    }

    /**
     * The method that starts ANR detector.
     * It starts to check whether ANR happens every 500ms.
     */
    @JvmStatic
    @VisibleForTesting
    fun start() {
        if (CrashGuard.isCrashing(AnrDetector::class.java)) {
            return
        }

        try {
            // An initial delay of 0 runs the first check at once. checkAnr catches every
            // Throwable, so a failing poll does not cancel the repeating schedule.
            executor.scheduleAtFixedRate(checkRunnable, 0, 500, TimeUnit.MILLISECONDS)
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, AnrDetector::class.java)
        }
    }
}
