/*
 * ErrorReporter token that TicketPresenterProvider uses for its first constructor argument.
 */
package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

class ErrorReporterTypeTokenI : TypeReference<ErrorReporter>() {
}
