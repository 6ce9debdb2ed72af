/*
 * Inflates the delivery order details block layout for a given Context.
 */
package flow.views

import android.content.Context
import android.view.View
import app.di2.LayoutIds
import app.ui.ext.inflateView

object PlaceholderViewFactory {
    fun createView(context: Context): View = context.inflateView(LayoutIds.delivery_order_details_block)
}
