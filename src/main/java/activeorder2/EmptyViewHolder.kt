/*
 * Holds a card's empty view; construction throws NullPointerException if the layout lacks that id.
 */
package activeorder2

import android.view.View
import app.di.ViewIds as IdResources

class EmptyViewHolder(itemView: View) : BaseCardViewHolder(itemView) {
    val emptyView: View

    init {
        emptyView = itemView.findViewById<View>(IdResources.empty)!!
    }
}
