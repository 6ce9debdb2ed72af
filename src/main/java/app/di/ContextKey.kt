package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Type key used to look up the Android Context binding in the container.
 */
class ContextKey : TypeToken<Context>()
