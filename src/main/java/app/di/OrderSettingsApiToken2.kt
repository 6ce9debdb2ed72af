package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Same type as OrderSettingsApiToken, so both look up one binding.
 */
internal class OrderSettingsApiToken2 : TypeToken<OrderFacade.OrderSettingsApi>()
