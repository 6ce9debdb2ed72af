/*
 * Resolves colors, drawables and strings through the Context given at construction, implementing
 * ResourceHelper by delegation. Colors go through ContextCompat.getColor, drawables and plain
 * strings call the Context directly, and the L variants forward to the imported getStringL
 * extension, with format arguments spread using *.
 */
package ua.com.renritra.util.resources

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import ua.com.renritra.util.getStringL

class ResourceHelperImpl(private val context: Context) : ResourceHelper {

    override fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

    override fun getDrawable(resId: Int): Drawable? = context.getDrawable(resId)

    override fun getString(@StringRes resId: Int): String = context.getString(resId)

    override fun getStringL(@StringRes resId: Int) = context.getStringL(resId)

    override fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = context.getString(resId, *formatArgs)

    override fun getStringL(@StringRes resId: Int, vararg formatArgs: Any) = context.getStringL(resId, *formatArgs)
}
