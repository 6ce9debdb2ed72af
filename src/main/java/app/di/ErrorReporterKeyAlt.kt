/*
 * A second type token for ErrorReporter, passed to Kodein for untagged lookups.
 */
package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

class ErrorReporterKeyAlt : TypeReference<ErrorReporter>()
