/*
 * Declares callbacks to add an address from a query or to preview a UIAddress.
 */
package ua.com.renritra.interfaces

import ua.com.renritra.models.UIAddress

interface OnAddUnknownAddressListener {
    fun openAddUnknownAddress(query:String)
    fun peekModalMapAddress(uiAddress: UIAddress)
}
