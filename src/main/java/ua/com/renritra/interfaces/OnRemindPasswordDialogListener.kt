/*
 * Declares callbacks to send an email and to report a successful dismiss with that email.
 */
package ua.com.renritra.interfaces

interface OnRemindPasswordDialogListener {
    fun send(email: String)
    fun onSuccessfullDismiss(email: String)
}
