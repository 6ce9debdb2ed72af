/*
 * Declares one parameterless callback for the cancel pool click.
 */
package ua.com.renritra.interfaces

interface OnCancelPoolDialogListener {
    fun onCancelPoolClick()
}
