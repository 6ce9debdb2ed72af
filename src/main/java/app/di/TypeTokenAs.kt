package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Carries the nested OrderFacade.OrderCreationApi, as do TypeTokenBr and TypeTokenC20.
 */
class TypeTokenAs : e0_2<OrderFacade.OrderCreationApi>()
