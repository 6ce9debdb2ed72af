package bq

/**
 * Receives the e-mail that TripReportDialog's form was submitted with.
 */
interface TripReportListener {
    fun onSubmit(email: String)
}
