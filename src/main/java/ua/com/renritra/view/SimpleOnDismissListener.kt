package ua.com.renritra.view

import android.view.View

/**
 * Empty callbacks so subclasses override only what they need.
 */
open class SimpleOnDismissListener : SwipeFixed.OnDismissListener {
    override fun onDismiss(view: View) {

    }

    override fun onDragStateChanged(state: Int) {

    }
}
