package app.di

import reporting.ErrorReportingService
import di.core.TypeToken

/**
 * Second key for ErrorReportingService, kept separate from ErrorReportingServiceKey and
 * ErrorReportingServiceKeyExtra.
 */
class ErrorReportingServiceKeyAlt : TypeToken<ErrorReportingService>()
