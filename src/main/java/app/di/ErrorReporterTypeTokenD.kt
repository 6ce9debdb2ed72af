package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

/**
 * ErrorReporter token used by PriraVoPresenterProvider.
 */
class ErrorReporterTypeTokenD : TypeReference<ErrorReporter>() {
}
