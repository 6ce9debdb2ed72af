package app.order.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Subclasses supply drawable and string resource ids plus a plain label.
 */
sealed class IconTextItem(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val label: String
)
