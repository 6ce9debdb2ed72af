/*
 * Exposes the rider-info triple cell's caption block, adapted once from the cell found in the
 * inflated item.
 */
package activeorder2

import android.view.View
import app.layout.asCaptionTextCell
import app.di.ViewIds as IdResources

/** AO2: holds all its views. */
class RiderInfoViewHolder(itemView: View) : BaseCardViewHolder(itemView) {
    val block = itemView.findViewById<View>(
            IdResources.tmActiveOrderRiderInfo
    ).asCaptionTextCell()
}
