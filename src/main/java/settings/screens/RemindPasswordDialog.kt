package settings.screens

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.di.ViewIds
import app.localization.getFragmentString
import app.ui.base.BaseKodeinDialogFragment
import ua.com.renritra.R

class RemindPasswordDialog : BaseKodeinDialogFragment() {

    override fun getLayoutRes(): Int = R.layout.dialog_remind_password_settings

    private var email: String? = null

    /**
     * The email is stored here and shown in the sent-to-email text.
     */
    fun showWithEmail(manager: FragmentManager, email: String) {
        show(manager, null)
        this.email = email
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDismissButton()
        showSentToEmailText()
    }

    private fun setupDismissButton() {
        requireView().findViewById<Button>(ViewIds.btDismiss).setOnClickListener { dismissOnClick(it) }
    }

    private fun dismissOnClick(it: View?) {
        dismiss()
    }

    /**
     * The text is a localized string followed by the email, and is set on every view creation.
     */
    private fun showSentToEmailText() {
        val sentTo = getFragmentString(R.string.auth_sent_to_email)
        requireView().findViewById<TextView>(ViewIds.tvSentToEmail).text =
                email?.let { "$sentTo $it" } ?: sentTo
    }
}
