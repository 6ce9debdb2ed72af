package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * Type key for ErrorReporter; XvWProvider uses it for its second argument.
 */
internal class FfJKeyRy : TypeToken<ErrorReporter>()
