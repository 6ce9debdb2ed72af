/*
 * Only the back tap carries data: whether the rider's driver balance is positive.
 */
package app.deleteaccount

/**
 * The buttons of DeleteAccountDialog.
 */
interface DeleteAccountCallback {
    fun onBackClicked(hasPositiveDriverBalance: Boolean)

    fun onContactSupportClicked()

    fun onDeleteAccountClicked()
}
