/*
 * Common supertype that ActiveOrderAdapter.onCreateViewHolder returns for every card holder.
 */
package activeorder2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
