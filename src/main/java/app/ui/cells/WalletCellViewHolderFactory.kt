package app.ui.cells

import android.view.ViewGroup
import app.di2.LayoutIds
import app.ui.ext.inflateLayoutInParent
import ui.addresslist.AddressListAdapter

object WalletCellViewHolderFactory {
    fun create(parent: ViewGroup): AddressListAdapter.StubViewHolder {
        return AddressListAdapter.StubViewHolder(parent.inflateLayoutInParent(LayoutIds.walletCell))
    }
}
