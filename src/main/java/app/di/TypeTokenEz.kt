package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

/**
 * Type key for ErrorReporter, captured through the generic supertype argument.
 */
internal class TypeTokenEz : TypeToken<ErrorReporter>()
