package app.di

import android.content.Context
import di.core.TypeToken

/**
 * A further token class for Context, with the same generic type as ContextTypeToken2.
 */
class ContextTypeTokenB : TypeToken<Context>() {
}
