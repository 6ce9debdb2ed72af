package app.di

import app.timer.OrderSectionLoader
import di.core.TypeToken

/**
 * Type key for OrderSectionLoader; OrderSectionLoaderTypeToken names the same type.
 */
class OrderSectionLoaderToken : TypeToken<OrderSectionLoader>()
