package bq

/**
 * Receives what PasswordRemindDialog's e-mail form does: a submitted address asks for the reminder,
 * and the address sent to comes back when the dialog is dismissed.
 */
interface RemindPasswordListener {
    fun onRemindRequested(email: String)

    fun fillEmailIfEmpty(email: String)
}
