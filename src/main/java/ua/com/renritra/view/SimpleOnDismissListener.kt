/*
 * No-op swipe-dismiss listener, open so subclasses override only the callbacks they need.
 */
package ua.com.renritra.view

import android.view.View
import com.google.android.material.behavior.SwipeDismissBehavior

open class SimpleOnDismissListener : SwipeDismissBehavior.OnDismissListener {
    override fun onDismiss(view: View) {

    }

    override fun onDragStateChanged(state: Int) {

    }
}
