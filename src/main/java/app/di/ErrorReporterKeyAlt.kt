package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * ErrorReporter key that ErrorReportingServiceBinding resolves through, separate from
 * ErrorReporterKey.
 */
class ErrorReporterKeyAlt : TypeToken<ErrorReporter>()
