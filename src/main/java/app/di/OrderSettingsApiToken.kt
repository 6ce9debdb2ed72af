/*
 * OrderSettingsApi key, which RemoteFeatureResolverProvider uses for its remote config section.
 */
package app.di

import org.kodein.di.TypeReference
import order4.OrderFacade

class OrderSettingsApiToken : TypeReference<OrderFacade.OrderSettingsApi>()
