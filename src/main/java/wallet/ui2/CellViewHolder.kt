/*
 * Holds the views of one payment cell: the clickable content view, the left icon, the right check
 * icon and the title text, all looked up once when the holder is built.
 */
package wallet.ui2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.layout.asLeftIcon
import app.layout.asRightIconBlock
import app.layout.getContentView
import ua.com.renritra.R

class CellViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val container: View = itemView.getContentView()
    val leftIcon: ImageView =
        itemView.asLeftIcon().findViewById(R.id.ivCellBlockIcon)
    /**
     * Both icons use the id ivCellBlockIcon, so each is found inside its own block.
     */
    val rightIcon: ImageView =
        itemView.asRightIconBlock().findViewById(R.id.ivCellBlockIcon)
    val text: TextView =
        itemView.findViewById(R.id.tvCellBlockText)
}
