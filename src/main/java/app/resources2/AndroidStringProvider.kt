/*
 * Implements ResourceHelper by resolving string resource ids with the context's getLocalizedString
 * extension.
 */
package app.resources2

import android.content.Context
import androidx.annotation.StringRes
import app.localization.getLocalizedString

class AndroidStringProvider(private val context: Context) : ResourceHelper {

    override fun getString(@StringRes resId: Int): String = context.getLocalizedString(resId)
}
