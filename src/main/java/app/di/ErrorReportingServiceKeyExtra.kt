/*
 * Further type token for ErrorReportingService, matched by its captured type.
 */
package app.di

import reporting.ErrorReportingService
import org.kodein.di.TypeReference

class ErrorReportingServiceKeyExtra : TypeReference<ErrorReportingService>()
