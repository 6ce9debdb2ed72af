package app.anr

import androidx.annotation.RestrictTo
import androidx.annotation.VisibleForTesting
import guard.CrashGuard
import org.json.JSONArray
import org.json.JSONException
import reports.AnrReport
import reports.ReportStorage
import sdk.ApiResponse
import sdk.AppContext
import util.CrashReportSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object AnrReportUploader {
    /**
     * Set on the first start call and never reset, so later calls return at once.
     */
    private val started = AtomicBoolean(false)

    /**
     * The method that starts the anr check process
     */
    @JvmStatic
    @Synchronized
    fun start() {
        if (CrashGuard.isCrashing(AnrReportUploader::class.java)) {
            return
        }

        try {
            // The flag is set before any work, so a failed upload is not retried within this
            // process.
            if (started.getAndSet(true)) {
                return
            }
            // isAnrEnabled only gates the upload of stored reports. The detector starts either
            // way.
            if (AppContext.isAnrEnabled()) {
                uploadReports()
            }
            AnrDetector.start()
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, AnrReportUploader::class.java)
        }
    }

    /**
     * The method that uploads existing crash reports.
     * Deletes all the reports in case of success.
     */
    @JvmStatic
    @VisibleForTesting
    fun uploadReports() {
        if (CrashGuard.isCrashing(AnrReportUploader::class.java)) {
            return
        }

        try {
            if (CrashReportSettings.isUploadBlocked()) {
                return //not allow to upload reports in this mode
            }

            // 1) Take a list of files from the storage
            // 2) Generate a sorted list of objects, according the inner logic
            ReportStorage
                .getReportFiles()
                .map { file ->
                    AnrReport.Factory.fromFile(file)
                }
                .filter { it.isValid() }
                .sortedWith { report1, report2 -> compareReports(report1, report2) }

                // 3) Generate a json array of first 5 reports
                .let { reports ->
                    val maxSize = 5
                    val result = JSONArray()

                    (0 until min(reports.size, maxSize)).forEach {
                        result.put(reports[it])
                    }

                    // reports keeps the full sorted list, and that whole list is what
                    // handleUploadResponse receives.
                    result to reports
                }

                // 4) Send the request with given reports. If success, delete all existing crash report files
                .let { (result, reports) ->
                    ReportStorage.upload("anr_reports", result) { response ->
                        handleUploadResponse(reports, response)
                    }
                }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, AnrReportUploader::class.java)
        }
    }

    /**
     * The method that deletes all the reports in case of success.
     */
    @JvmStatic
    private fun handleUploadResponse(reports: List<AnrReport>, response: ApiResponse) {
        if (CrashGuard.isCrashing(AnrReportUploader::class.java)) {
            return
        }

        try {
            try {
                // getBoolean throws JSONException when "success" is missing or not a boolean. That
                // exception is swallowed and the files stay for the next start.
                if (response.error == null &&
                    response.json?.getBoolean("success") == true) {
                    for (report in reports) {
                        report.delete()
                    }
                }
            } catch (e: JSONException) {
            }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, AnrReportUploader::class.java)
        }
    }

    /**
     * The method that compares two crash reports
     */
    @JvmStatic
    private fun compareReports(report1: AnrReport, report2: AnrReport): Int {
        // Returning 0 when guarded or on failure treats the pair as equal, so sorting can
        // continue.
        if (CrashGuard.isCrashing(AnrReportUploader::class.java)) {
            return 0
        }

        try {
            return report1.compareWith(report2)
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(throwable, AnrReportUploader::class.java)
        }

        return 0
    }
}
