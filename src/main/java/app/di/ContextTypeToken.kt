package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Keeps the Context type at runtime for container lookup.
 */
class ContextTypeToken : TypeToken<Context>()
