package doublecancel

/** The double-cancel confirm dialog's callbacks: confirm, each tap (by its name) and shown. */
interface DoubleCancelDialogListener {
    fun onConfirm()

    fun onTap(tap: String)

    fun onShown()
}
