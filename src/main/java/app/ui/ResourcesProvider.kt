package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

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

    /** The chat's quick-reply templates (ChatFragment), as string resources. */
    fun templateIds(): List<Int>
}
