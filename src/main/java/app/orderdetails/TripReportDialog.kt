/*
 * Collects an email for a trip report in a dialog and passes it to a listener on submit.
 * showDialog shows the dialog and stores the prefill email; onViewCreated writes it into the field
 * and starts watching edits, and each edit enables the submit button only while isValidEmail
 * accepts the text. Submit reads the field's current text, hands it to the listener's onSubmit if
 * one was set and is still reachable, and dismisses in either case.
 */
package app.orderdetails

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentManager
import app.di.ViewIds
import app.ui.base.BaseKodeinDialogFragment
import app.ui.ext.moveCursorToEnd
import com.jakewharton.rxbinding4.widget.textChanges
import app.utils.isValidEmail
import bq.TripReportListener
import java.lang.ref.WeakReference
import ua.com.renritra.R

class TripReportDialog : BaseKodeinDialogFragment() {

    companion object {
        fun create() = TripReportDialog()
    }

    /**
     * If setListener has not run, e.g. after the dialog is recreated, submit only dismisses the
     * dialog. Because only a weak reference is held, the listener has to be kept alive elsewhere
     * for onSubmit to reach it.
     */
    private lateinit var callback: WeakReference<TripReportListener>

    /**
     * Prefill for the email field, read only in onViewCreated; typing in the field does not update
     * it.
     */
    private var email: String = ""

    override fun getLayoutRes(): Int = R.layout.dialog_trip_report

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.bindButtons()
        // setText runs before observeEmailChanges, and textChanges emits the current text on
        // subscribe, so the submit button state matches the prefilled email at once.
        requireView().findViewById<EditText>(ViewIds.etEmail).setText(email)
        requireView().findViewById<EditText>(ViewIds.etEmail).moveCursorToEnd()
        this.observeEmailChanges()
    }

    private fun bindButtons() {
        requireView().findViewById<Button>(ViewIds.btnClose).setOnClickListener(this::onCloseClick)
        requireView().findViewById<Button>(ViewIds.btnSubmit).setOnClickListener(this::onSubmitClick)
    }

    private fun submitReport() {
        if (this::callback.isInitialized) {
            callback.get()?.onSubmit(getEmail())
        }
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        submitReport()
    }

    private fun observeEmailChanges() {
        val disposable = requireView().findViewById<EditText>(ViewIds.etEmail).textChanges()
                .subscribe(this::onEmailChanged, this::logError)
        disposable.disposeOnDestroyView()
    }

    private fun onFormChanged(email: String) {
        requireView().findViewById<Button>(ViewIds.btnSubmit).setEnabled(isValidEmail(email))
    }

    private fun onEmailChanged(newEmail: CharSequence) {
        onFormChanged(newEmail.toString())
    }

    fun setListener(listener: TripReportListener) {
        this.callback = WeakReference(listener)
    }

    /**
     * show commits its transaction asynchronously, so an email assigned after it is still in place
     * when onViewCreated runs; a null email keeps the previous value.
     */
    fun showDialog(manager: FragmentManager, tag: String?, email: String?) {
        super.show(manager, tag)
        if (email != null) {
            this.email = email
        }
    }

    /**
     * Reads the field's live text, so what the user typed is submitted rather than the prefill.
     */
    private fun getEmail() = requireView().findViewById<EditText>(ViewIds.etEmail).text.toString()

}
