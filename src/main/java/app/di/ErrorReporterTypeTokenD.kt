package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * ErrorReporter token used by PriraVoPresenterProvider.
 */
class ErrorReporterTypeTokenD : TypeToken<ErrorReporter>() {
}
