/*
 * Type token for OrderSectionLoader, the type that ProviderDefinition20 builds.
 */
package app.di

import app.timer.OrderSectionLoader
import org.kodein.di.TypeReference

class ProviderTypeToken27 : TypeReference<OrderSectionLoader>()
