package app.resources2

import androidx.annotation.StringRes

/**
 * Looks up the app's strings for code that has no Context of its own.
 */
interface ResourceHelper {

    fun getString(@StringRes resId: Int): String
}
