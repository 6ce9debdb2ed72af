/*
 * Shows a static information screen about payments. Three cells, for cost recalculation, paying by
 * card and order canceling, each get a localized title and description, and the back button hands
 * off to the activity. Texts come from LocalizedStrings with this fragment passed as the screen,
 * and ViewUtils.attachHeader links the scroll container with the title view.
 */
package ui.payment

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import kh.BaseFragment
import app.di.ViewIds
import app.layout.setDescriptionWithSwitch
import app.localization.LocalizedStrings
import app.views.ViewUtils
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

class AboutPaymentFragment : BaseFragment(R.layout.fragment_about_payment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageButton>(ViewIds.ibBack).setOnClickListener(this::handleBackClick)

        // The bind helpers read view!!, which holds here because onViewCreated has already
        // received the view.
        bindRecalculationCell()
        bindPayCardCell()
        bindCancelingOrderCell()

        ViewUtils.attachHeader(view.findViewById<ScrollView>(ViewIds.svContainer), view.findViewById(ViewIds.tvTitle))
    }

    /**
     * With no attached activity the click does nothing.
     */
    private fun handleBackClick(view: View?) {
        activity?.onBackPressed()
    }

    /**
     * setDescriptionWithSwitch gets the cell's main and description texts as named arguments; the
     * other two cells follow the same pattern with their own string pairs.
     */
    private fun bindRecalculationCell() {
        view!!.findViewById<TripleModuleCellView>(ViewIds.cellCostRecalculation).setDescriptionWithSwitch(
            mainText = LocalizedStrings.getScreenString(this, R.string.payment_сost_recalculation),
            descriptionText = LocalizedStrings.getScreenString(this, R.string.payment_сost_recalculation_descr)
        )
    }

    private fun bindPayCardCell() {
        view!!.findViewById<TripleModuleCellView>(ViewIds.cellPayCard).setDescriptionWithSwitch(
            mainText = LocalizedStrings.getScreenString(this, R.string.payment_pay_card),
            descriptionText = LocalizedStrings.getScreenString(this, R.string.payment_pay_card_descr)
        )
    }

    private fun bindCancelingOrderCell() {
        view!!.findViewById<TripleModuleCellView>(ViewIds.cellCancelingOrder).setDescriptionWithSwitch(
            mainText = LocalizedStrings.getScreenString(this, R.string.payment_canceling_order),
            descriptionText = LocalizedStrings.getScreenString(this, R.string.payment_canceling_order_descr)
        )
    }
}
