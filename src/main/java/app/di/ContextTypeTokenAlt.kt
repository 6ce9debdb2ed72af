package app.di

import android.content.Context
import di.core.TypeToken

/**
 * One of several tokens here that describe Context.
 */
class ContextTypeTokenAlt : TypeToken<Context>()
