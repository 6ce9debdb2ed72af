package app.di

import android.content.Context
import di.core.e0_2

/**
 * Fixes android.content.Context as the generic argument so it stays readable at runtime.
 */
class ContextTypeToken : e0_2<Context>()
