package app.ui

import androidx.annotation.RawRes

/**
 * The app's resources that depend on the season or the current settings.
 */
interface ResourcesProvider {

    /** The animation of the loading dialog. */
    @RawRes
    fun getLoadingAnimation(): Int
}
