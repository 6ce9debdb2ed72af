/*
 * Small view helpers. GONE frees the view's layout space. dimenPx gives a dimension as whole
 * pixels.
 */
package viewtools

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes

fun View.setVisibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isDisplayed(): Boolean = visibility == View.VISIBLE

fun Context.dimenPx(@DimenRes res: Int): Int = resources.getDimensionPixelSize(res)
