package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The M parameter is contravariant, so a holder for a supertype can stand in where a subtype
 * holder is expected.
 */
abstract class BaseViewHolder<in M>(itemView: View) : RecyclerView.ViewHolder(itemView)
