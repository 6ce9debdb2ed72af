package app.di

import android.content.Context
import di.core.TypeToken

// Type token for Context.
class ContextTypeRef : TypeToken<Context>()
