/*
 * Shows a static info screen for pool service. After super.onViewCreated, the close button is
 * bound to the host activity's back action, three helpers fill tmOrderService, tmPayment and
 * tmCancelOrder with a title and a description each via initDescriptionView, and the scroll
 * container is linked to tvTitle through setScrollElevationDependency.
 */
package ua.com.renritra.screen.sidebar.aboutservice.pool

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView
import ua.com.renritra.R
import ua.com.renritra.screen.base.BaseFragment
import ua.com.renritra.uicomponents.util.cell.initDescriptionView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setScrollElevationDependency

class AboutPoolFragment : BaseFragment(R.layout.fragment_about_pool) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must hold ibClose; otherwise findViewById returns null and setOnClickListener
        // throws.
        requireView().findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            activity?.onBackPressed()
        }

        presentationDelegate()
        clicksFilterLong()
        clicksFilter()

        requireView().findViewById<ScrollView>(R.id.svContainer)
            .setScrollElevationDependency(requireView().findViewById<TextView>(R.id.tvTitle))
    }

    private fun presentationDelegate() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmOrderService).initDescriptionView(stringMainTextRes = getStringL(R.string.pool_service_order_title), stringDescrTextRes = getStringL(R.string.pool_service_order_descr))
    }

    private fun clicksFilterLong() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmPayment).initDescriptionView(stringMainTextRes = getStringL(R.string.pool_payment_title), stringDescrTextRes = getStringL(R.string.pool_payment_descr))
    }

    private fun clicksFilter() {
        // The payment screen uses the id tmCancelOrder too, but this lookup searches only this
        // fragment's view, so the two do not clash.
        requireView().findViewById<TripleModuleCellView>(R.id.tmCancelOrder).initDescriptionView(stringMainTextRes = getStringL(R.string.pool_refusal_of_service_title), stringDescrTextRes = getStringL(R.string.pool_refusal_of_service_descr))
    }
}
