package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * Type key for ErrorReporter; ErrorReporterKeyAlt names the same type as well.
 */
class ErrorReporterKey : TypeToken<ErrorReporter>()
