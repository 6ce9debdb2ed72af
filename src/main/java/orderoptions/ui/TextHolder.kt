/*
 * Holds the text view of an inflated plain-text option row, found once at creation.
 */
package orderoptions.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R

internal class TextHolder(view: View) : RecyclerView.ViewHolder(view) {

    val textView: TextView = itemView.findViewById(R.id.tvText)
}
