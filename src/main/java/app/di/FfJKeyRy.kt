/*
 * Type key for ErrorReporter; XvWProvider resolves its second argument through it.
 */
package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

internal class FfJKeyRy : TypeReference<ErrorReporter>()
