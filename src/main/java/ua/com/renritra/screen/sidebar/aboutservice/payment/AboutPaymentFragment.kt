/*
 * Shows a static payment info screen built from its layout. onViewCreated first binds the close
 * button, then runs three helpers that each fill one TripleModuleCellView (tmRecount, tmPayCard,
 * tmCancelOrder) with a main text and a description taken through getStringL, and finally links
 * the scroll container to the title view.
 */
package ua.com.renritra.screen.sidebar.aboutservice.payment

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

class AboutPaymentFragment : BaseFragment(R.layout.fragment_about_payment) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            // activity is null after the fragment is detached, so the tap is then ignored.
            activity?.onBackPressed()
        }

        // Each helper calls requireView, which throws if there is no view, so they may run only
        // while the view exists, as they do here.
        presentationDelegate()
        clicksFilterLong()
        clicksFilter()

        requireView().findViewById<ScrollView>(R.id.svContainer)
            .setScrollElevationDependency(requireView().findViewById<TextView>(R.id.tvTitle))
    }

    /**
     * Both strings are resolved before initDescriptionView runs, so it receives finished text
     * rather than resource ids.
     */
    private fun presentationDelegate() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmRecount).initDescriptionView(stringMainTextRes = getStringL(R.string.payment_сost_recalculation), stringDescrTextRes = getStringL(R.string.payment_сost_recalculation_descr))
    }

    private fun clicksFilterLong() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmPayCard).initDescriptionView(stringMainTextRes = getStringL(R.string.payment_pay_card), stringDescrTextRes = getStringL(R.string.payment_pay_card_descr))
    }

    private fun clicksFilter() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmCancelOrder).initDescriptionView(stringMainTextRes = getStringL(R.string.payment_canceling_order), stringDescrTextRes = getStringL(R.string.payment_canceling_order_descr))
    }
}
