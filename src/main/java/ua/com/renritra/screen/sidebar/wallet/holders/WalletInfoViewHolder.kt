package ua.com.renritra.screen.sidebar.wallet.holders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R

/**
 * The wallet's balance card: the balance row and the debt row, one of them shown at a time.
 */
class WalletInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tmWalletBalance: View = itemView.findViewById(R.id.tmWalletBalance)
    val tmWalletDebt: View = itemView.findViewById(R.id.tmWalletDebt)
    val dcBalance: TextView = itemView.findViewById(R.id.dcBalance)
    val dtcDebtHeader: TextView = itemView.findViewById(R.id.dtcDebtHeader)
}
