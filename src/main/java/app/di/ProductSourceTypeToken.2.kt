package app.di

import di.core.TypeToken
import ui.product.ProductSource

/**
 * A subclass of TypeToken keeps ProductSource as its superclass type argument.
 */
public class ProductSourceTypeToken : TypeToken<ProductSource>()
