package app.di

import android.content.Context
import org.kodein.di.TypeReference

// Type token for Context.
class ContextTypeRef : TypeReference<Context>()
