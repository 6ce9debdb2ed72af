/*
 * Wallet screen variant that accepts every wallet as valid.
 */
package app.ui.lists

import app.wallet.WalletFragment
import app.wallet2.UIWallet

internal class AcceptAllWalletFilter : WalletFragment() {
    override fun isWalletValid(wallet: UIWallet) = true
}
