/*
 * Subclassing TypeReference keeps ErrorReporter as a runtime type for container lookups.
 */
package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

class ErrorReporterTypeToken : TypeReference<ErrorReporter>()
