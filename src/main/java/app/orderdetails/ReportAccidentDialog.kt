package app.orderdetails

import android.os.Bundle
import android.view.View
import android.widget.Button
import app.di.ViewIds
import app.ui.base.BaseKodeinDialogFragment
import bq.AccidentReportListener
import java.lang.ref.WeakReference
import ua.com.renritra.R

class ReportAccidentDialog : BaseKodeinDialogFragment() {

    companion object {
        fun create() = ReportAccidentDialog()
    }

    /**
     * If setListener has not run, e.g. after the dialog is recreated, submit only dismisses the dialog.
     * The weak reference means that if the listener has been collected, submit only dismisses the dialog.
     */
    private lateinit var callback: WeakReference<AccidentReportListener>

    override fun getLayoutRes(): Int = R.layout.dialog_report_accident

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.bindButtons()
    }

    private fun bindButtons() {
        requireView().findViewById<Button>(ViewIds.btnClose).setOnClickListener(this::onCloseClick)
        requireView().findViewById<Button>(ViewIds.btnSubmit).setOnClickListener(this::onSubmitClick)
    }

    private fun submitReport() {
        // The dialog is dismissed even when the listener is already gone.
        if (::callback.isInitialized) callback.get()?.onSubmit()
        dismiss()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    private fun onSubmitClick(v: View) {
        submitReport()
    }

    fun setListener(listener: AccidentReportListener) {
        this.callback = WeakReference(listener)
    }

}
