/*
 * Click listener that ignores every click, returned when no listener was set.
 */
package ua.com.renritra.uicomponents.views.delegate

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) = Unit
}
