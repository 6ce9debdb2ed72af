/*
 * Notifies that a WalletItem was selected, passing the item itself.
 */
package app.screen.contract;

import app.wallet2.WalletItem;

public interface WalletView {

    void onWalletItemSelected(WalletItem walletItem);
}
