package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * Carries OrderCreationApi, the same type argument as TypeTokenAs and TypeTokenBr.
 */
class TypeTokenC20 : e0_2<OrderFacade.OrderCreationApi>()
