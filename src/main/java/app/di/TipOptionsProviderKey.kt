package app.di

import app.orderdetails.TipOptionsProvider
import di.core.TypeToken

/**
 * Key class whose type argument is TipOptionsProvider, the looked-up type.
 */
internal class TipOptionsProviderKey : TypeToken<TipOptionsProvider>()
