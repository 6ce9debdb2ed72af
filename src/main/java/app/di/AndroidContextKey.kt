package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Android Context key; ServiceBundleProvider passes this Context as its first argument.
 */
internal class AndroidContextKey : TypeToken<Context>()
