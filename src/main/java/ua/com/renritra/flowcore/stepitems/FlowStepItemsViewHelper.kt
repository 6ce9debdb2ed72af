/*
 * Builds views for order flow step items, one assembled in code and two inflated from layouts.
 * Each call creates new views from the given Context, so nothing is shared between calls.
 */
package ua.com.renritra.flowcore.stepitems

import android.content.Context
import android.view.View

import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.OrderPriceCellView
import ua.com.renritra.util.getStringL

object FlowStepItemsViewHelper {

    /**
     * Uses divider type 1 with the divider visible. It puts a price block on the left and a button
     * labelled from orders_payment_change_tax on the right.
     */
    fun forOrderPriceWithPromocodeHint(context: Context): TripleModuleCellView = TripleModuleCellView(context).apply {

        currentDividerType = 1
        setDividerVisibility(View.VISIBLE)

        setLeftBlock(OrderPriceCellView(context))
        setRightBlock(ButtonCellView(context, context.getStringL(R.string.orders_payment_change_tax)))
    }

    fun forOrderMultiDetails(context: Context) = context.inflateView(R.layout.layout_order_multi_details_fic_chain)

    fun forOrderDiscount(context: Context) = context.inflateView(R.layout.layout_order_discount)
}
