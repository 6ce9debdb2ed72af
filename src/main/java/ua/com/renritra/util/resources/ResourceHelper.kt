package ua.com.renritra.util.resources

import android.graphics.drawable.Drawable

/**
 * Access to colors, drawables and strings by resource id, so callers need no Context of their own.
 */
interface ResourceHelper {

    fun getColor(resId: Int): Int

    /**
     * Returns null when the platform gives no drawable for the id.
     */
    fun getDrawable(resId: Int): Drawable?

    /**
     * Use it only for Strings without format arguments e.g. "Title".
     */
    fun getString(resId: Int): String

    /**
     * Use it only for Strings without format arguments e.g. "Title".
     */
    fun getStringL(resId: Int): String

    /**
     * Use it only for Strings with format arguments e.g. "Title %s".
     */
    fun getString(resId: Int, vararg formatArgs: Any): String

    /**
     * Use it only for Strings with format arguments e.g. "Title %s".
     */
    fun getStringL(resId: Int, vararg formatArgs: Any): String
}
