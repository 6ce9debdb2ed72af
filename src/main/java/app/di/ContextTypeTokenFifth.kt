package app.di

import android.content.Context
import di.core.TypeToken

/**
 * LokaliseResourcesProvider uses this token to get its Context.
 */
class ContextTypeTokenFifth : TypeToken<Context>()
