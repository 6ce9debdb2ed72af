/*
 * Click callback variant receiving a list of views instead of one.
 */
package ua.com.renritra.uicomponents.views.base

import android.view.View

interface ItemClickListenerSharedViews<in M> : ItemClickListener<M> {
    fun onItemClick(item: M, position: Int, sharedViews: List<View>)
}
