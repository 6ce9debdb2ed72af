package app.di

import app.timer.OrderSectionLoader
import di.core.TypeToken

/**
 * Names the same type as OrderSectionLoaderToken under a separate key.
 */
class OrderSectionLoaderTypeToken : TypeToken<OrderSectionLoader>()
