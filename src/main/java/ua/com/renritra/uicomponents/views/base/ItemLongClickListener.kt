/*
 * Long-click callback receiving the model, its adapter position and view.
 */
package ua.com.renritra.uicomponents.views.base

import android.view.View

interface ItemLongClickListener<in M> {
    fun onLongItemClick(item: M, position: Int, view: View)
}
