/*
 * Shows a static insurance info screen: onViewCreated binds the close button to the activity's
 * back action, then three helpers each look up one TripleModuleCellView by id and fill it with
 * localized strings via initDescriptionView, and last the scroll container is linked to the title.
 */
package ua.com.renritra.screen.sidebar.aboutservice.insuranse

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

class AboutInsuranceFragment : BaseFragment(R.layout.fragment_about_insurance) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ibClose must exist in the layout, or findViewById yields null and this call throws.
        requireView().findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            activity?.onBackPressed()
        }

        presentationDelegate()
        clicksFilterLong()
        clicksFilter()

        requireView().findViewById<ScrollView>(R.id.svContainer)
            .setScrollElevationDependency(requireView().findViewById<TextView>(R.id.tvTitle))
    }

    /**
     * Fills only the description of tmInsurance, with bold turned off.
     */
    private fun presentationDelegate() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmInsurance)
            .initDescriptionView(descr = getStringL(R.string.insurance_descr), isDescrBold = false)
    }

    /**
     * Unlike the other two cells, tmCall gets both a main text and a description.
     */
    private fun clicksFilterLong() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmCall).initDescriptionView(stringMainTextRes = getStringL(R.string.insurance_inform_title), stringDescrTextRes = getStringL(R.string.insurance_inform_descr))
    }

    /**
     * Works like the tmInsurance cell, but also colors the description with R.color.subtitle.
     */
    private fun clicksFilter() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmLicense).initDescriptionView(descr = getStringL(R.string.insurance_license_descr), descrTextColor = R.color.subtitle, isDescrBold = false)
    }
}
