/*
 * Click callback receiving the model, its adapter position and view.
 */
package ua.com.renritra.uicomponents.views.base

import android.view.View

interface ItemClickListener<in M> {
    fun onItemClick(item: M, position: Int, view: View)
}
