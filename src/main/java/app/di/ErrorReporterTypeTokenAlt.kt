package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * Describes the same ErrorReporter type as ErrorReporterTypeToken.
 */
class ErrorReporterTypeTokenAlt : TypeToken<ErrorReporter>()
