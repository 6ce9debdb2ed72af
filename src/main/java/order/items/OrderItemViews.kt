/*
 * Builds plain Android views for order items. Three of them are inflated from layouts. The triple
 * cell is built in code: a price block on the left, a button with a localized label on the right,
 * and a visible divider. The object keeps no state, and each call returns a new view.
 */
package order.items

import android.content.Context
import android.view.View
import app.localization.LocalizedStrings
import app.ui.ext.inflateView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.otherblocks.PriceCellView

internal object OrderItemViews {

    private fun configureDivider(view: TripleModuleCellView) {
        view.currentDividerType = 1
        view.setDividerVisibility(View.VISIBLE)
    }

    fun createOrderDiscountView(context: Context): View {
        return context.inflateView(R.layout.layout_order_discount)
    }

    fun createMultiDetailsView(context: Context): View {
        return context.inflateView(R.layout.layout_order_multi_details_fic_chain)
    }

    fun createTripleCell(context: Context): TripleModuleCellView {
        val view = TripleModuleCellView(context)

        // The divider type is set before the divider is made visible, so it appears with that
        // type.
        configureDivider(view)
        view.setLeftBlock(PriceCellView(context))

        // The button label is looked up through LocalizedStrings with the given context each time
        // a cell is built.
        val rightCell =
                ButtonCellView(context, LocalizedStrings.getLocalizedString(context, R.string.orders_payment_change_tax))

        view.setRightBlock(rightCell)

        return view
    }

    fun createRiderDebtView(context: Context): View {
        return context.inflateView(R.layout.layout_order_rider_debt)
    }

}
