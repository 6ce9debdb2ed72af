package app.orderhost

/**
 * Answer of the accident report dialog (app.orderdetails.ReportAccidentDialog).
 */
typealias BlackListState = bq.BlackListState
