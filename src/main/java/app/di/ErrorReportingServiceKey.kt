/*
 * Kodein type token that names ErrorReportingService for binding or retrieval.
 */
package app.di

import reporting.ErrorReportingService
import org.kodein.di.TypeReference

class ErrorReportingServiceKey : TypeReference<ErrorReportingService>()
