package app.di

import app.usecases.order.CachedActiveOrderProvider
import di.core.TypeToken

/**
 * Records CachedActiveOrderProvider in the generic superclass signature.
 */
class CachedActiveOrderProviderTypeToken : TypeToken<CachedActiveOrderProvider>()
