package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

/**
 * The app's resources that depend on the season or the current settings.
 */
interface ResourcesProvider {

    /** The animation of the loading dialog. */
    @RawRes
    fun getLoadingAnimation(): Int

    /** The animation of a car class's card (CarClassViewHolder). */
    @RawRes
    fun getLottieAsset(carClassType: String): Int

    /** The still image of a car class's card (CarClassViewHolder). */
    @DrawableRes
    fun getCarImageRes(carClassType: String): Int

    /** The title of a car class (the order flow's product cell, CarTypeBlock). */
    @StringRes
    fun getCarTypeTitle(carClassType: String): Int

    /** The icon of a car class in the superapp order flow, null when it has none. */
    @DrawableRes
    fun getSuperappOrderFlowProductIcon(carClassType: String): Int?

    /** The description of a car class in the order flow's product cell, null when it has none. */
    @StringRes
    fun iconForCategory(carClassType: String): Int?

    /** The chat's quick-reply templates (ChatFragment), as string resources. */
    fun templateIds(): List<Int>
}
