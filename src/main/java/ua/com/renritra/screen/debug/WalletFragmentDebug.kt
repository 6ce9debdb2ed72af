/*
 * Subclass of WalletFragment whose isDataEmpty override returns true for every wallet passed in.
 */
package ua.com.renritra.screen.debug

import ua.com.renritra.models.wallet.UIWallet
import ua.com.renritra.screen.sidebar.wallet.WalletFragment

class WalletFragmentDebug : WalletFragment() {
    override fun isDataEmpty(wallet: UIWallet): Boolean {
        return true
    }
}
