package app.di

import app.usecases.order.CachedActiveOrderProvider
import di.core.TypeToken

/**
 * Type key for CachedActiveOrderProvider, built by ProviderDefinition13.
 */
class ProviderTypeToken11 : TypeToken<CachedActiveOrderProvider>()
