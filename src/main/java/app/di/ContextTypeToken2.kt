package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Type token that keys the Android Context binding.
 */
class ContextTypeToken2 : TypeToken<Context>() {
}
