/*
 * Asks the user to confirm an accident report: Not now only dismisses, while Send calls the
 * listener set through setCallback and then dismisses. The listener is held by a WeakReference, so
 * the dialog does not keep it reachable.
 */
package ua.com.renritra.screen.orderdetails

import android.os.Bundle
import android.view.View

import java.lang.ref.WeakReference

import kotlinx.android.synthetic.main.dialog_report_accident.view.*

import ua.com.renritra.R
import ua.com.renritra.interfaces.OnReportAccidentDialogListener
import ua.com.renritra.screen.base.BaseDialog

class ReportAccidentDialog : BaseDialog() {

    companion object {
        fun newInstance() = ReportAccidentDialog()
    }

    /**
     * Set through setCallback; if it has not been set, e.g. after the dialog is recreated, Send
     * only dismisses.
     */
    private lateinit var callback: WeakReference<OnReportAccidentDialogListener>

    override val layoutRes: Int get() = R.layout.dialog_report_accident

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.btNotNow.setOnClickListener { dismiss() }
        view.btSend.setOnClickListener { reportAccident() }
    }

    fun setCallback(listener: OnReportAccidentDialogListener) {
        this.callback = WeakReference(listener)
    }

    private fun reportAccident() {
        // The isInitialized check prevents an exception when setCallback was never called. get()
        // may still return null once the listener has been collected; either way the dialog
        // dismisses.
        if (::callback.isInitialized) callback.get()?.reportAccident()
        dismiss()
    }
}
