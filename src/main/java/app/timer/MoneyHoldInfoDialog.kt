/*
 * Dialog about a money hold that centres the title and message, fills both from localized strings
 * and dismisses itself when the close button is clicked. All views are found by ViewIds in the
 * dialog_hold_info layout once super.onViewCreated has run.
 */
package app.timer

import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.di.ViewIds
import app.localization.LocalizedStrings
import app.ui.base.BaseKodeinDialogFragment
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class MoneyHoldInfoDialog : BaseKodeinDialogFragment() {

    companion object {
        fun create(): MoneyHoldInfoDialog {
            return MoneyHoldInfoDialog()
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_hold_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs first so the view exists, because each cast below is to a non-null view type and
        // throws if an id is not found.
        super.onViewCreated(view, savedInstanceState)
        (this.view?.findViewById<View>(ViewIds.tmTitle) as TitleCellView).setTextGravity(Gravity.CENTER)
        (this.view?.findViewById<View>(ViewIds.tmTitle) as TitleCellView).applyTextStyle()
        (this.view?.findViewById<View>(ViewIds.tvMessage) as TextCellView).setTextGravity(Gravity.CENTER)
        (this.view?.findViewById<View>(ViewIds.tmTitle) as TitleCellView)
                .setText(LocalizedStrings.getFragmentString(this, R.string.money_hold_warn_title))
        (this.view?.findViewById<View>(ViewIds.tvMessage) as TextCellView)
                .setText(LocalizedStrings.getFragmentString(this, R.string.money_hold_warn_description))
        (this.view?.findViewById<View>(ViewIds.btClose) as View).setDebounceClickListener { dismiss() }
    }
}
