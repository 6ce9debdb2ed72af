package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Type key for the Android Context, captured through the generic supertype argument.
 */
internal class ContextTypeToken : TypeToken<Context>()
