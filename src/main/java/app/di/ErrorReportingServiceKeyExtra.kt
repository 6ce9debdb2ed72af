package app.di

import reporting.ErrorReportingService
import di.core.TypeToken

/**
 * Third key for ErrorReportingService, alongside ErrorReportingServiceKey and
 * ErrorReportingServiceKeyAlt.
 */
class ErrorReportingServiceKeyExtra : TypeToken<ErrorReportingService>()
