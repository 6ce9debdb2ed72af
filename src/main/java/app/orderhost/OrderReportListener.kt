package app.orderhost

/**
 * Answer of the trip report dialog (app.orderdetails.TripReportDialog): the e-mail the report goes
 * to.
 */
typealias OrderReportListener = bq.TripReportListener
