/*
 * Shows a two-step password reminder dialog: the user edits a prefilled email and sends it through
 * the listener, then the host calls setCompletedState to switch to a confirmation view. A State
 * object decides what the views show and what the send button does. EditingState is rendered in
 * onViewCreated. CompletedState saves the trimmed email into lastSentEmail before clearing the
 * field. While the user is editing, text changes enable the send button only for a valid email. On
 * dismissal, the saved email is passed to the listener only if the completed state was reached.
 */
package ua.com.renritra.screen.auth.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.jakewharton.rxbinding2.widget.RxTextView

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.dialog_remind_password.*

import ua.com.renritra.R
import ua.com.renritra.interfaces.OnRemindPasswordDialogListener
import ua.com.renritra.screen.base.BaseDialog
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.setBgDrawable
import ua.com.renritra.uicomponents.util.view.setTextColorSelector
import ua.com.renritra.uicomponents.util.view.showKeyboard
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.PhoneUtil

class RemindPasswordDialog : BaseDialog() {
    companion object {
        private const val EMAIL = "EMAIL"

        /**
         * Returns an empty string when there are no arguments or no stored email, so the edit
         * field never receives null.
         */
        fun getEmail(arguments: Bundle?): String = arguments?.getString(EMAIL) ?: ""

        /**
         * Stores the email under the EMAIL key, which getEmail reads back when the editing state
         * is rendered.
         */
        fun newInstance(email: String): RemindPasswordDialog =
                RemindPasswordDialog().apply {
                    arguments = Bundle(1).apply {
                        putString(EMAIL, email)
                    }
                }
    }

    /**
     * Reads the field each time it is called, so CompletedState must read it before it clears the
     * field.
     */
    private val clicksFilter: String get() = etEmail.text.toString().trim()

    private lateinit var state: State

    /**
     * Stays null until CompletedState renders, and a non-null value is what makes onDismiss notify
     * the listener.
     */
    private var lastSentEmail: String? = null

    /**
     * Held weakly so the dialog does not keep the listener alive; if it has been collected, or was
     * never set (e.g. after the dialog is recreated), send and the dismiss report are silently
     * skipped.
     */
    private lateinit var callback: WeakReference<OnRemindPasswordDialogListener>

    override val layoutRes: Int get() = R.layout.dialog_remind_password

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rendering the editing state fills the field with the email from the arguments before the
        // text stream is observed.
        state = EditingState()
        state.render()

        bindButtonClicks()

        observeEmailInput()

        dialog?.showKeyboard()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        lastSentEmail?.let { if (::callback.isInitialized) callback.get()?.onSuccessfullDismiss(it) }
    }

    private fun bindButtonClicks() {
        btNotNow.setOnClickListener {
            dismiss()
        }

        btSend.setOnClickListener {
            // In the completed state the same button only closes the dialog, so the email cannot
            // be sent a second time from it.
            if (state.isDone) {
                dismiss()
            } else {
                submitEmail()
            }
        }
    }

    private fun submitEmail() {
        // Sends the trimmed text. The dialog stays in the editing state until the host calls
        // setCompletedState.
        if (::callback.isInitialized) callback.get()?.send(clicksFilter)
    }

    private fun observeEmailInput() {
        // RxTextView emits the current text on subscribe, so the button is enabled or disabled
        // right away for the prefilled email.
        addToDestroyViewSubscriptions(
                RxTextView.textChanges(etEmail)
                        .map(EmailTextMapper)
                        .subscribe(
                                { updateSendButton(it) },
                                { handleNonFatalError(it) }
                        )
        )
    }

    fun setCallback(listener: OnRemindPasswordDialogListener) {
        this.callback = WeakReference(listener)
    }

    fun setCompletedState() {
        // Repeat calls are ignored; otherwise a second render would overwrite lastSentEmail with
        // the already cleared, empty field.
        if (state is CompletedState) return
        state = CompletedState()
        state.render()
    }

    private fun updateSendButton(it: String) {
        // Trimming here matches clicksFilter, so the text that is checked is the same text that is
        // sent.
        btSend.isEnabled = PhoneUtil.isValidEmail(it.trim())
    }

    private abstract class State {
        abstract val isDone: Boolean
        abstract fun render()
    }

    private inner class EditingState : State() {
        override val isDone: Boolean
            get() = false

        override fun render() {
            tvDialogTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_password_blue, 0)
            tvDialogDescription.setText(R.string.auth_set_registration_email)

            etEmail.apply {
                setText(getEmail(arguments))
                visible()
                startEdit()
            }

            btNotNow.visible()

            btSend.run {
                setText(R.string.common_send)
                setTextColorSelector(R.color.selector_button_important_text_colors)
                setBgDrawable(R.drawable.selector_ripple_button_normal_important_bg)
            }
        }
    }

    private inner class CompletedState : State() {
        override val isDone: Boolean
            get() = true

        override fun render() {
            tvDialogTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_time_blue, 0)
            tvDialogDescription.setText(R.string.auth_check_email)

            // Must run before the field is cleared below, or lastSentEmail would be empty.
            lastSentEmail = clicksFilter

            etEmail.apply {
                setText("")
                gone()
            }

            btNotNow.gone()

            btSend.run {
                // Emptying the field above triggers updateSendButton, which disables the button
                // for the blank text. This line turns it back on as the close action.
                isEnabled = true
                setText(R.string.common_clear)
                setTextColorSelector(R.color.selector_button_light_text_colors)
                setBgDrawable(R.drawable.selector_ripple_button_normal_light_bg)
            }
        }
    }
}
