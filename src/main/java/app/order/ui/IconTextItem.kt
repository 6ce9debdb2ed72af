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

/** The home slot of the favourites' empty view. */
object FragmentTransitions : IconTextItem(ua.com.renritra.R.drawable.home_unspecified_icon, ua.com.renritra.R.string.home, "home_unspecified")

/** The work slot of the favourites' empty view. */
object DriverHeaderModel : IconTextItem(ua.com.renritra.R.drawable.work_unspecified_icon, ua.com.renritra.R.string.work, "work_unspecified")

/** The other-address slot of the favourites' empty view. */
object OrderFlowInteractor : IconTextItem(ua.com.renritra.R.drawable.favorite_icon, ua.com.renritra.R.string.other, "")

/** The order-a-car row of the trips history's empty view (emptyinfo.EmptyStateItems). */
object OrderCarItem : IconTextItem(ua.com.renritra.R.drawable.ic_center_driver_car_circle_blue, ua.com.renritra.R.string.empty_auto, "MenuItemOrderCar")
