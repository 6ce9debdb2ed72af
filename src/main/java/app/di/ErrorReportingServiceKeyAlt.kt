/*
 * Another type token capturing ErrorReportingService for use in Kodein lookups.
 */
package app.di

import reporting.ErrorReportingService
import org.kodein.di.TypeReference

class ErrorReportingServiceKeyAlt : TypeReference<ErrorReportingService>()
