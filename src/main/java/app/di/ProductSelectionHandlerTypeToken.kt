package app.di

import app.order.ProductSelectionHandler
import di.core.e0_2

/**
 * Type token used to look up the ProductSelectionHandler binding.
 */
class ProductSelectionHandlerTypeToken : e0_2<ProductSelectionHandler>()
