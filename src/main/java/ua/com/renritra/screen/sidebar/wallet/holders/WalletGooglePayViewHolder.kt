package ua.com.renritra.screen.sidebar.wallet.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

/**
 * The Google Pay row of the payment lists: one cell that createPaymentGooglePayViewHolder fills.
 */
class WalletGooglePayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tmWalletGooglePay: TripleModuleCellView = itemView.findViewById(R.id.tmWalletGooglePay)
}
