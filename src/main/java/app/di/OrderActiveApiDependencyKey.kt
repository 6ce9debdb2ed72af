package app.di

import di.core.TypeToken
import order4.OrderFacade

/**
 * Another OrderActiveApi key, distinct from the other OrderActiveApi key classes.
 */
internal class OrderActiveApiDependencyKey : TypeToken<OrderFacade.OrderActiveApi>()
