package cancellation

/** Told when the rider confirms the accident report. */
interface ReportAccidentListener {
    fun onReportAccidentConfirmed()
}
