/*
 * Kodein type key capturing OrderDetailsProvider, the type that ServicesBundleProvider builds.
 */
package app.di

import app.carclass2.OrderDetailsProvider
import org.kodein.di.TypeReference

internal class OrderDetailsProviderInstanceKey : TypeReference<OrderDetailsProvider>()
