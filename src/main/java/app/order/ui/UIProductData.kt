/*
 * Wraps a product together with a mutable total count and a new-label flag.
 */
package app.order.ui

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class UIProductData(
    var totalProducts: Int,
    val product: UISuperappProduct,
    var isNeedShowNewLabel: Boolean = false
)
