/*
 * Shows a confirm/cancel dialog whose title, message, icon and button texts come from subclass
 * resource getters, filled into the dialog_confirm layout once the view exists. Confirm passes
 * getResult to the listener before dismissing; cancel only dismisses.
 */
package ui

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.base.BaseKodeinDialogFragment
import events.Event
import kotlinx.android.synthetic.main.dialog_confirm.*
import ua.com.renritra.R

abstract class BaseConfirmDialog<T> : BaseKodeinDialogFragment() {

    /**
     * The dialog holds its listener; if none was set (e.g. after the dialog is recreated),
     * confirming only dismisses.
     */
    private lateinit var callback: Event<T>

    @StringRes
    abstract fun getTitleRes(): Int

    @StringRes
    abstract fun getMessageRes(): Int

    @DrawableRes
    abstract fun getIconRes(): Int

    @StringRes
    abstract fun getCancelButtonText(): Int

    @StringRes
    abstract fun getConfirmButtonText(): Int

    protected abstract fun getResult(): T

    /**
     * Must be called before confirm is pressed; a later call replaces the earlier listener.
     */
    fun setListener(listener: Event<T>) {
        callback = listener
    }

    override fun getLayoutRes() = R.layout.dialog_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
        bindClickListeners()
    }

    private fun populateViews() {
        tvTitle.setText(getTitleRes())
        tvMessage.setText(getMessageRes())
        btnCancel.setText(getCancelButtonText())
        btnConfirm.setText(getConfirmButtonText())
        // The icon sits at the end side of the title, so it flips with layout direction.
        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, getIconRes(), 0)
    }

    private fun bindClickListeners() {
        btnCancel.setOnClickListener { dismiss() }
        btnConfirm.setOnClickListener { confirmAndDismiss() }
    }

    private fun confirmAndDismiss() {
        // getResult is computed only when a listener exists, and dismissal happens either way.
        if (::callback.isInitialized) callback.invoke(getResult())
        dismiss()
    }
}
