package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Type key for the Android Context; ContextAltToken names the same type.
 */
class ContextToken : TypeToken<Context>()
