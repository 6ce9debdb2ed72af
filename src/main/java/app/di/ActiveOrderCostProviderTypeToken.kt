/*
 * Kodein lookup key for ActiveOrderCostProvider, kept as a generic subclass.
 */
package app.di

import org.kodein.di.TypeReference
import order.ActiveOrderCostProvider

class ActiveOrderCostProviderTypeToken : TypeReference<ActiveOrderCostProvider>()
