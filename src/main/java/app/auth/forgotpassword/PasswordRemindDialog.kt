/*
 * Shows a dialog that collects an email address, enables submit only while the trimmed text passes
 * isValidEmail, and hands that trimmed email to the RemindPasswordListener registered through
 * setCallback. A ViewState object drives the shared views: EmailInputState is rendered on every
 * view creation, and showEmailSentState switches to EmailSentState, which stores the typed email
 * in savedEmail and turns submit into a close button. On dismissal the saved email, if any, goes
 * back to the listener through fillEmailIfEmpty. newInstance puts the starting email in the
 * arguments that EmailInputState reads.
 */
package app.auth.forgotpassword

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.di.ViewIds
import app.ui.base.BaseKodeinDialogFragment
import app.ui.ext.focusEditText
import app.ui.ext.hide
import app.ui.ext.setButtonTextColorStateList
import app.ui.ext.setBackgroundRes
import app.ui.ext.setSoftInputAdjustResize
import app.ui.ext.show
import app.utils.isValidEmail
import bq.RemindPasswordListener
import com.jakewharton.rxbinding4.widget.textChanges
import java.lang.ref.WeakReference
import ua.com.renritra.R

class PasswordRemindDialog : BaseKodeinDialogFragment() {

    /**
     * Set only when EmailSentState renders; it stays null if the dialog is closed from the input
     * state, so onDismiss then reports nothing.
     */
    private var savedEmail: String? = null

    /**
     * Assigned in onViewCreated before the buttons are bound, so showEmailSentState and the submit
     * handler must not run before the view exists.
     */
    private lateinit var state: ViewState
    /**
     * Held weakly so the dialog does not keep the listener alive; if setCallback has not run, e.g.
     * after the dialog is recreated, submit and the dismiss report are skipped.
     */
    private lateinit var callback: WeakReference<RemindPasswordListener>

    override fun getLayoutRes(): Int = R.layout.dialog_remind_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view creation starts again from the input state, even if the sent state was shown
        // on an earlier view.
        state = EmailInputState()
        state.render()

        bindButtons()
        // Runs after render, so the first value emitted by textChanges on subscription is the
        // prefilled argument email. Submit therefore starts enabled only if that email is valid.
        bindEmailInput()

        dialog?.setSoftInputAdjustResize()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Nothing is reported when no email was saved, meaning the sent state was never shown.
        savedEmail?.let {
            if (::callback.isInitialized) callback.get()?.fillEmailIfEmpty(it)
        }
    }

    fun setCallback(listener: RemindPasswordListener) {
        this.callback = WeakReference(listener)
    }

    fun showEmailSentState() {
        // This early return keeps a repeated call from rendering again. A second render would read
        // the already cleared field and overwrite savedEmail with an empty string.
        if (state is EmailSentState) {
            return
        }
        state = EmailSentState()
        state.render()
    }

    private fun bindButtons() {
        requireView().findViewById<Button>(ViewIds.btNotNow)
            .setOnClickListener { dismiss() }

        requireView().findViewById<Button>(ViewIds.btSubmit)
            .setOnClickListener {
                // In the sent state submit closes the dialog instead of sending the email again.
                if (state.isSent()) {
                    dismiss()
                } else {
                    submitEmail()
                }
            }
    }

    private fun bindEmailInput() {
        val etEmail: TextView = requireView().findViewById(ViewIds.etEmail)

        // Every text change re-checks whether submit is enabled. Errors are only logged, and the
        // subscription is disposed together with the view.
        etEmail.textChanges()
            .map { it.toString() }
            .subscribe(
                { onFormChanged(it) },
                { logError(it) }
            )
            .disposeOnDestroyView()
    }

    private fun getTrimmedEmail(): String = requireView().findViewById<EditText>(ViewIds.etEmail).text.toString().trim()

    private fun onFormChanged(email: String) {
        val btSubmit = requireView().findViewById<Button>(ViewIds.btSubmit)
        // Trimming here matches the trimmed value that submitEmail sends, so surrounding spaces
        // never disable a valid address.
        btSubmit.isEnabled = isValidEmail(email.trim())
    }

    private fun submitEmail() {
        // Only forwards the request; the dialog stays in the input state until showEmailSentState
        // is called.
        if (::callback.isInitialized) callback.get()?.onRemindRequested(getTrimmedEmail())
    }

    private inner class EmailInputState : ViewState() {
        override fun render() {
            requireView().findViewById<TextView>(ViewIds.tvTitle)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_blue, 0)

            requireView().findViewById<TextView>(ViewIds.tvDescription)
                .setText(R.string.auth_set_registration_email)

            val etEmail = requireView().findViewById<EditText>(ViewIds.etEmail)
            // Gets an empty string when no email argument was supplied.
            etEmail.setText(getEmailArgument(arguments))
            etEmail.show()
            etEmail.focusEditText()

            requireView().findViewById<View>(ViewIds.btNotNow)
                .show()

            val btSubmit = requireView().findViewById<Button>(ViewIds.btSubmit)
            btSubmit.setText(R.string.common_send)
            btSubmit.setButtonTextColorStateList(R.color.selector_button_important_text_colors)
            btSubmit.setBackgroundRes(R.drawable.selector_ripple_button_normal_important_bg)
        }

        override fun isSent(): Boolean = false
    }

    private inner class EmailSentState : ViewState() {
        override fun render() {
            requireView().findViewById<TextView>(ViewIds.tvTitle)
                .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time_blue, 0)

            requireView().findViewById<TextView>(ViewIds.tvDescription)
                .setText(R.string.auth_check_email)

            // Must be read before the field is cleared below; reversing these steps would save an
            // empty string.
            savedEmail = getTrimmedEmail()
            requireView().findViewById<EditText>(ViewIds.etEmail)
                .apply {
                    setText("")
                    hide()
                }

            requireView().findViewById<View>(ViewIds.btNotNow)
                .hide()

            requireView().findViewById<Button>(ViewIds.btSubmit)
                .apply {
                    // Must follow the clear above. Setting empty text fires the text-change
                    // subscription, which disables submit because the text is empty, and this line
                    // turns it back on as the close button.
                    isEnabled = true
                    setText(R.string.common_clear)
                    setButtonTextColorStateList(R.color.selector_button_light_text_colors)
                    setBackgroundRes(R.drawable.selector_ripple_button_normal_day_night_bg)
                }
        }

        override fun isSent(): Boolean = true
    }

    /**
     * Inner, so its subclasses can reach the dialog's view, arguments and savedEmail. isSent tells
     * the submit handler whether to close or submit.
     */
    private abstract inner class ViewState {
        abstract fun render()
        abstract fun isSent(): Boolean
    }

    companion object {

        /**
         * The EMAIL key must match the one getEmailArgument reads.
         */
        fun newInstance(email: String) = PasswordRemindDialog().apply {
            arguments = Bundle(1).apply {
                putString("EMAIL", email)
            }
        }

        /**
         * Falls back to an empty string for a missing bundle or key, so the field is never given
         * null.
         */
        fun getEmailArgument(args: Bundle?) = args?.getString("EMAIL") ?: ""
    }
}
