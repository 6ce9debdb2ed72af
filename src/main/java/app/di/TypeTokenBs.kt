package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * The subclass fixes the nested OrderFacade.ProductApi as its type argument.
 */
class TypeTokenBs : e0_2<OrderFacade.ProductApi>()
