package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * The subclass fixes the nested OrderFacade.SessionApi as its type argument.
 */
class TypeTokenC50 : e0_2<OrderFacade.SessionApi>()
