package listener

/**
 * Told by ActionDialogFragment when the rider confirms the action.
 */
interface OnCloseListener {
    fun onConfirm()
}
