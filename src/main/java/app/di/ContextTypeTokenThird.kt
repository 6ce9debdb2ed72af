package app.di

import android.content.Context
import di.core.TypeToken

/**
 * ResourceDateFormatterFactory uses this token to get its Context.
 */
class ContextTypeTokenThird : TypeToken<Context>()
