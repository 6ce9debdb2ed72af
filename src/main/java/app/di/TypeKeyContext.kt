package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Empty subclass keeping the Android Context type in the signature as a lookup key.
 */
internal class TypeKeyContext : TypeToken<Context>()
