/*
 * Subclasses supply the payload and the resource ids for the texts and icon. onViewCreated writes
 * them into the dialog_confirm layout and wires both buttons through the base dialog's debounced
 * clicks. Without a callback set, confirming only closes the dialog.
 */
package ua.com.renritra.screen.base

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import ua.com.renritra.R
import ua.com.renritra.interfaces.OnConfirmActionListener

/**
 * A yes/no dialog: title with its header icon, description, cancel and confirm buttons. Confirming
 * hands [data] to the listener set with [setCallback], then closes.
 */
abstract class BaseConfirmDialog<T> : BaseDialog() {

    override val layoutRes: Int = R.layout.dialog_confirm

    /**
     * Stays null until setCallback is called; a null callback makes confirm just dismiss.
     */
    private var callback: OnConfirmActionListener<T>? = null

    abstract val data: T
    abstract val titleId: Int
    abstract val headerIcon: Int
    abstract val descriptionId: Int
    abstract val cancelText: Int
    abstract val confirmText: Int

    fun setCallback(listener: OnConfirmActionListener<T>) {
        callback = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvTitle).apply {
            setText(titleId)
            // The icon goes on the end side of the title (the arguments are start, top, end,
            // bottom), sized by its intrinsic bounds.
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, headerIcon, 0)
        }
        view.findViewById<TextView>(R.id.tvMessage).setText(descriptionId)
        view.findViewById<Button>(R.id.btnCancel).apply {
            setText(cancelText)
            setDebounceClickListener { dismiss() }
        }
        view.findViewById<Button>(R.id.btnConfirm).apply {
            setText(confirmText)
            setDebounceClickListener {
                // The listener runs before dismiss and gets data as read at click time, while the
                // dialog is still showing.
                callback?.onActionConfirmed(data)
                dismiss()
            }
        }
    }
}
