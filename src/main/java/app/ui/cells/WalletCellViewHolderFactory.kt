/*
 * Creates an AddressListAdapter stub view holder by inflating the wallet cell layout into the
 * given parent.
 */
package app.ui.cells

import android.view.ViewGroup
import app.di2.LayoutIds
import ua.com.renritra.uicomponents.util.view.inflateView
import ui.addresslist.AddressListAdapter

object WalletCellViewHolderFactory {
    fun create(parent: ViewGroup): AddressListAdapter.StubViewHolder {
        return AddressListAdapter.StubViewHolder(parent.inflateView(LayoutIds.walletCell))
    }
}
