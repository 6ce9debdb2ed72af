/*
 * Captures ErrorReporter, which ProviderBindingFm passes as its sixth argument.
 */
package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

internal class TypeTokenEz : TypeReference<ErrorReporter>()
