/*
 * Provides the same view builders as OrderItemViews, written as expression and extension
 * functions. The discount, triple-cell and rider-debt views are built the same way. The
 * multi-details view is inflated from a separate superapp layout.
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

internal object SuperappOrderItemViews {

    private fun TripleModuleCellView.configureDivider() {
        currentDividerType = 1
        setDividerVisibility(View.VISIBLE)
    }

    fun createOrderDiscountView(context: Context) = context.inflateView(R.layout.layout_order_discount)

    fun createSuperappMultiDetailsView(context: Context) = context.inflateView(R.layout.layout_superapp_order_multi_details_fic_chain)

    /**
     * apply returns the cell itself, so callers get a TripleModuleCellView that already has the
     * divider, the price block and the button with its localized label.
     */
    fun createTripleCell(context: Context) = TripleModuleCellView(context).apply {
        configureDivider()
        setLeftBlock(PriceCellView(context))

        val rightCell =
            ButtonCellView(context, LocalizedStrings.getLocalizedString(context, R.string.orders_payment_change_tax))
        setRightBlock(rightCell)
    }

    fun createRiderDebtView(context: Context) = context.inflateView(R.layout.layout_order_rider_debt)
}
