/*
 * Common base type for every active-order card holder; it adds nothing to RecyclerView.ViewHolder.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ActiveOrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
