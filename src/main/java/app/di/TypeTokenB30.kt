package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * The subclass fixes the nested OrderFacade.PromoEventsApi as its type argument.
 */
class TypeTokenB30 : e0_2<OrderFacade.PromoEventsApi>()
