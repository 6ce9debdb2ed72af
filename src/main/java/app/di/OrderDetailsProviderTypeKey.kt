package app.di

import app.carclass2.OrderDetailsProvider
import di.core.TypeToken

/**
 * Injection key under which OrderDetailsProvider is bound and looked up.
 */
class OrderDetailsProviderTypeKey : TypeToken<OrderDetailsProvider>()
