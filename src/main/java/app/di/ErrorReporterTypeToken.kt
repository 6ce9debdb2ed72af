package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * PushServiceFactory uses this token to get the ErrorReporter it passes on.
 */
class ErrorReporterTypeToken : TypeToken<ErrorReporter>()
