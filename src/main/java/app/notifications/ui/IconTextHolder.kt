/*
 * Caches the icon and text views of one inflated row, so binding avoids repeated findViewById
 * lookups.
 */
package app.notifications.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R

class IconTextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The whole row takes the click listener.
     */
    val root: View = itemView
    val icon: ImageView = itemView.findViewById(R.id.ivCellBlockIcon)
    val text: TextView = itemView.findViewById(R.id.tvCellBlockText)

}
