package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * ErrorReporter token used by StatusHelperProvider.
 */
class ErrorReporterTypeTokenB : TypeToken<ErrorReporter>() {
}
