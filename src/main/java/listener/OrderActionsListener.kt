package listener

/**
 * Told by ChoiceDialogFragment when the rider confirms the choice.
 */
interface OrderActionsListener {
    fun onConfirmed()
}
