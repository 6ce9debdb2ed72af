package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * The subclass fixes the nested OrderFacade.IncreaseCarClassApi as its type argument.
 */
class TypeTokenB50 : e0_2<OrderFacade.IncreaseCarClassApi>()
