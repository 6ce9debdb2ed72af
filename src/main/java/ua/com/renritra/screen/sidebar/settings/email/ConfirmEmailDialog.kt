/*
 * A confirmation dialog: after its view is created it makes the done button dismiss the dialog and
 * fills the description text with a string resource fetched through getStringL.
 */
package ua.com.renritra.screen.sidebar.settings.email

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import kotlinx.android.synthetic.main.dialog_remind_password_settings.*
import ua.com.renritra.R
import ua.com.renritra.screen.base.BaseDialog
import ua.com.renritra.util.getStringL

class ConfirmEmailDialog : BaseDialog() {

    override val layoutRes: Int get() = R.layout.dialog_remind_password_settings

    private fun setupDescription() {
        tvDialogDescription.text = getStringL(R.string.auth_sent_to_email)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClicks()
        setupDescription()
    }

    private fun setupClicks() {
        btDone.setOnClickListener { dismiss() }
    }

    fun showDialog(manager: FragmentManager, email: String) {
        // Shows the dialog with no fragment tag, so the manager cannot find it by tag later.
        super.show(manager, null)
    }
}
