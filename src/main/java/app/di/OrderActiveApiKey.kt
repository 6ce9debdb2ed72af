package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * One of several distinct key classes typed as OrderFacade.OrderActiveApi.
 */
internal class OrderActiveApiKey : TypeToken<OrderFacade.OrderActiveApi>()
