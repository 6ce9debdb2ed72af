package callbacks

/**
 * Answer of the trip report dialog (app.orderdetails.TripReportDialog) opened from the trips list:
 * the e-mail the report goes to.
 */
typealias OrderReportCallbacks = bq.TripReportListener
