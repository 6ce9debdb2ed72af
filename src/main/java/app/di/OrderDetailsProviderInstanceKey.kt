package app.di

import app.carclass2.OrderDetailsProvider
import di.core.TypeToken

/**
 * Another OrderDetailsProvider key, a separate class from OrderDetailsProviderKey.
 */
internal class OrderDetailsProviderInstanceKey : TypeToken<OrderDetailsProvider>()
