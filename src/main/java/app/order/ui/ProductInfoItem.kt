/*
 * Pairs a string resource with an icon resource for a product info row, using a rectangle shape
 * drawable as the default background.
 */
package app.order.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import ua.com.renritra.R

@StabilityInferred(parameters = 0)
data class ProductInfoItem(
    @StringRes val stringRes: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val background: Int = R.drawable.shape_rectangle_taxi_info_bg
)
