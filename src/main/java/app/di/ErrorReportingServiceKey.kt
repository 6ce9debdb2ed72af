package app.di

import reporting.ErrorReportingService
import di.core.TypeToken

/**
 * Type key for ErrorReportingService; the Alt and Extra keys name the same type.
 */
class ErrorReportingServiceKey : TypeToken<ErrorReportingService>()
