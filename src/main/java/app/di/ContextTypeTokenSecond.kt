package app.di

import android.content.Context
import di.core.TypeToken

/**
 * PairsProviderFactory uses this token to get its Context.
 */
class ContextTypeTokenSecond : TypeToken<Context>()
