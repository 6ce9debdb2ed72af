package app.di

import android.content.Context
import di.core.TypeToken

/**
 * NotificationCancellerFactory uses this token to get its Context.
 */
class ContextSingletonTokenA : TypeToken<Context>()
