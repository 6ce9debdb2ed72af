package app.di

import app.carclass2.OrderDetailsProvider
import di.core.TypeToken

/**
 * Key class typed as OrderDetailsProvider, the type ServicesBundleProvider builds.
 */
internal class OrderDetailsProviderKey : TypeToken<OrderDetailsProvider>()
