/*
 * Declares one callback that receives the String id of the card to remove.
 */
package ua.com.renritra.interfaces

interface OnRemoveCardDialogListener {
    fun removeCard(id: String)
}
