/*
 * Captures the OrderDetailsProvider type as a Kodein generic type reference.
 */
package app.di

import app.carclass2.OrderDetailsProvider
import org.kodein.di.TypeReference

class OrderDetailsProviderTypeKey : TypeReference<OrderDetailsProvider>()
