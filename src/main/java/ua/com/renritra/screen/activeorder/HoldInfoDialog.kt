/*
 * Informational dialog warning that money is held on the order. It takes no arguments, so
 * newInstance only constructs it. onViewCreated centres both texts, makes the title bold and fills
 * them with localized strings. Close only dismisses the dialog.
 */
package ua.com.renritra.screen.activeorder

import android.os.Bundle
import android.view.Gravity
import android.view.View

import kotlinx.android.synthetic.main.dialog_hold_info.*

import ua.com.renritra.R
import ua.com.renritra.screen.base.BaseDialog
import ua.com.renritra.util.getStringL

class HoldInfoDialog : BaseDialog() {

    override val layoutRes: Int
        get() = R.layout.dialog_hold_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tTitle.setTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        tTitle.makeBold()
        tDescription.setTextGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        tTitle.text = getStringL(R.string.money_hold_warn_title)
        tDescription.text = getStringL(R.string.money_hold_warn_description)
        // Closing goes through the debounced listener, like the buttons of the other dialogs in
        // this package.
        btClose.setDebounceClickListener { dismiss() }
    }

    companion object {

        fun newInstance() = HoldInfoDialog()
    }
}
