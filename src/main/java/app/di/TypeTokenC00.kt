package app.di

import order4.OrderFacade
import di.core.e0_2

/**
 * The subclass fixes the nested OrderFacade.OrderSettingsApi as its type argument.
 */
class TypeTokenC00 : e0_2<OrderFacade.OrderSettingsApi>()
