package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The M parameter is contravariant, so a holder for a supertype can stand in where a subtype
 * holder is expected.
 */
abstract class BaseViewHolder<in M>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Shows item, at position in its adapter, in the holder's views; holders bound another way
     * leave it as it is.
     */
    open fun bind(item: M, position: Int) {
    }
}
