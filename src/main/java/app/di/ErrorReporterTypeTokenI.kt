package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * ErrorReporter token used by TicketPresenterProvider.
 */
class ErrorReporterTypeTokenI : TypeToken<ErrorReporter>() {
}
