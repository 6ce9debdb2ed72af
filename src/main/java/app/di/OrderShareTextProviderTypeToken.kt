package app.di

import app.sharing.OrderShareTextProvider
import di.core.TypeToken

/**
 * Records OrderShareTextProvider in the generic superclass signature.
 */
class OrderShareTextProviderTypeToken : TypeToken<OrderShareTextProvider>()
