/*
 * Declares two callbacks, each given the UIWalletItem card to edit or rename.
 */
package ua.com.renritra.interfaces

import ua.com.renritra.models.wallet.UIWalletItem

interface OnEditPaymentsListener {
    fun onEditCard(card: UIWalletItem)
    fun showEditCardName(card: UIWalletItem)
}
