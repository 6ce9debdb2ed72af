package app.orderhost

/**
 * Answers of the trip report and accident dialogs.
 */
interface OrderReportListener {
    fun onSendOrderReport(email: String)

    fun onReportAccident()
}
