package app.di

import order4.OrderUpdateApi
import di.core.e0_2

/**
 * The subclass fixes OrderUpdateApi from order4 as its superclass type argument.
 */
class TypeTokenAr : e0_2<OrderUpdateApi>()
