/*
 * A fourth token that yields the same ErrorReporter runtime type as ErrorReporterTypeToken.
 */
package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

class ErrorReporterTypeTokenThird : TypeReference<ErrorReporter>()
