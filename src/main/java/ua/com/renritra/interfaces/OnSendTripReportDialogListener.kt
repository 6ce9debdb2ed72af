/*
 * Declares one callback that takes the email address for a trip report.
 */
package ua.com.renritra.interfaces

interface OnSendTripReportDialogListener {
    fun sendTripReport(email: String)
}
