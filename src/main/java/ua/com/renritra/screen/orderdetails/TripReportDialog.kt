/*
 * Shows a dialog that asks for an email for a trip report, prefilled with the address passed to
 * show. The send button is enabled only while the field's text passes PhoneUtil.isValidEmail.
 * Clicking send hands the current text to the weakly held listener and dismisses, while the other
 * button only dismisses. setCallback has to run before the user presses send, or the report is
 * dropped.
 */
package ua.com.renritra.screen.orderdetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxbinding2.widget.RxTextView
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.dialog_trip_report.*
import ua.com.renritra.R
import ua.com.renritra.interfaces.OnSendTripReportDialogListener
import ua.com.renritra.screen.base.BaseDialog
import ua.com.renritra.uicomponents.util.view.moveCursorToEndLine
import ua.com.renritra.util.PhoneUtil

class TripReportDialog : BaseDialog() {

    /**
     * Held weakly so the dialog does not keep the listener alive; if setCallback has not run, e.g.
     * after the dialog is recreated, the send click only dismisses.
     */
    private lateinit var callback: WeakReference<OnSendTripReportDialogListener>
    /**
     * Prefill for the field. It is set by show and read in onViewCreated, and stays empty when
     * show gets null.
     */
    private var email = ""

    override val layoutRes: Int get() = R.layout.dialog_trip_report

    private fun bindButtons() {
        btNotNow.setOnClickListener { dismiss() }
        btSend.setOnClickListener {
            if (::callback.isInitialized) callback.get()?.sendTripReport(getEmail())
            dismiss()
        }
    }

    private fun bindEmailInput() {
        val disposable = RxTextView
                .textChanges(etEmail)
                .subscribe(
                        { updateSendButton(it.toString()) },
                        ::handleNonFatalError
                )
        addToDestroyViewSubscriptions(disposable)
    }

    private fun getEmail() = etEmail.text.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        // The text is set before subscribing, so the first textChanges emission already carries
        // the prefilled email and sets the button state at once.
        etEmail.setText(email)
        etEmail.moveCursorToEndLine()
        bindEmailInput()
    }

    fun setCallback(listener: OnSendTripReportDialogListener) {
        this.callback = WeakReference(listener)
    }

    fun show(manager: FragmentManager, tag: String?, email: String?) {
        // The email is stored after super.show. This works because the fragment transaction
        // commits later, so onViewCreated runs after the assignment.
        super.show(manager, tag)
        email?.let { this.email = it }
    }

    private fun updateSendButton(email: String) {
        btSend.isEnabled = PhoneUtil.isValidEmail(email)
    }

    companion object {

        fun newInstance(): TripReportDialog = TripReportDialog()
    }
}
