package ui.payment2

/**
 * The two buttons of ConfirmChangePaymentTypeDialog.
 */
interface ConfirmChangeListener {
    fun onGoodClicked()

    fun onBackClicked()
}
