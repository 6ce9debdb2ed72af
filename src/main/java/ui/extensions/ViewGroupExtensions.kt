package ui.extensions

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ua.com.renritra.uicomponents.util.view.inflateView

/**
 * The name the list adapters call for [inflateView]: a list item's view, not attached to this group.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = inflateView(layoutRes)
