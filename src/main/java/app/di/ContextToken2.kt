package app.di

import android.content.Context
import di.core.TypeToken

/**
 * Key for Context. Duplicate tokens of one type share a single binding.
 */
internal class ContextToken2 : TypeToken<Context>()
