package bq

/**
 * Told when the rider submits the accident report dialog (app.orderdetails.ReportAccidentDialog).
 */
interface AccidentReportListener {
    fun onSubmit()
}
