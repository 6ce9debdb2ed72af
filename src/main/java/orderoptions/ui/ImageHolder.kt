/*
 * Holds an image option row's image view, found once when the holder is created.
 */
package orderoptions.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R

internal class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {

    val imageView: ImageView = itemView.findViewById(R.id.ivImage)
}
