/*
 * Captures OrderFacade.OrderSettingsApi, which ProviderBindingFl passes at index 5.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

internal class TypeTokenFy : TypeReference<OrderFacade.OrderSettingsApi>()
