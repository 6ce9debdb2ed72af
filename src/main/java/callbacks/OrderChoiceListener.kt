package callbacks

/**
 * Answer of the accident report dialog (app.orderdetails.ReportAccidentDialog), as the trips list
 * takes it.
 */
typealias OrderChoiceListener = bq.AccidentReportListener
