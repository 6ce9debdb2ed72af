/*
 * Holds the title cell that shows the user's own promo code. The cell is taken from the left block
 * of a twin-block cell, and the cast throws while the holder is being built if that block is not a
 * TitleCellView.
 */
package ua.com.renritra.screen.sidebar.wallet.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getTwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TitleCellView

class PersonalPromoCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titlePromoCode: TitleCellView = itemView.getTwinBlockCellView(R.id.twSelfPromoCode).leftBlock as TitleCellView
}
