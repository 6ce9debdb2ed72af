/*
 * Type token capturing ErrorReporter so Kodein can match it by type.
 */
package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

class ErrorReporterKey : TypeReference<ErrorReporter>()
