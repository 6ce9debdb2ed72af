/*
 * Fills the static insurance information screen. After the layout is inflated, onViewCreated wires
 * the back button to the activity's back handling. It then fills three TripleModuleCellView cells
 * with screen-localized strings, one per helper, and finally ties the title view to the scroll
 * container. Each helper looks up its view through requireView(), so all of them must run while
 * the view exists, as they do from onViewCreated.
 */
package insurance

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import kh.BaseFragment
import cells.bindTripleCell
import app.localization.LocalizedStrings
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import app.di.ViewIds
import app.views.ViewUtils

class InsuranceFragment : BaseFragment(R.layout.fragment_about_insurance) {
    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageButton>(ViewIds.ibBack)
            .setOnClickListener { closeOnBackPressed(it) }

        bindInsuranceCell()
        bindInformCell()
        bindLicenseCell()

        // Both views must exist in the layout before attachHeader links the title to
        // scrolling.
        val scrollView = requireView().findViewById<ScrollView>(ViewIds.svContainer)
        val tvTitle = requireView().findViewById<View>(ViewIds.tvTitle)
        ViewUtils.attachHeader(scrollView, tvTitle)
    }

    /**
     * Description only, not bold; the cell's title is left at its default.
     */
    private fun bindInsuranceCell() {
        requireView()
            .findViewById<TripleModuleCellView>(ViewIds.insuranceCell)
            .bindTripleCell(
                descr = LocalizedStrings.getScreenString(this, R.string.insurance_descr),
                isDescrBold = false,
            )
    }

    /**
     * The only cell given a title as well as a description; bold is left at its default.
     */
    private fun bindInformCell() {
        requireView()
            .findViewById<TripleModuleCellView>(ViewIds.informCell)
            .bindTripleCell(
                title = LocalizedStrings.getScreenString(this, R.string.insurance_inform_title),
                descr = LocalizedStrings.getScreenString(this, R.string.insurance_inform_descr),
            )
    }

    /**
     * Description in the subtitle color and not bold.
     */
    private fun bindLicenseCell() {
        requireView()
            .findViewById<TripleModuleCellView>(ViewIds.licenseCell)
            .bindTripleCell(
                descr = LocalizedStrings.getScreenString(this, R.string.insurance_license_descr),
                descrColorId = R.color.uk_subtitle,
                isDescrBold = false,
            )
    }

    private fun closeOnBackPressed(@Suppress("UNUSED_PARAMETER") view: View) {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.onBackPressed()
    }
}
