package app.di

import android.content.Context
import di.core.TypeToken

/**
 * InAppUpdateManagerFactory uses this token to get its Context.
 */
class ContextSingletonTokenB : TypeToken<Context>()
