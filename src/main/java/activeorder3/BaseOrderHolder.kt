/*
 * Shared RecyclerView.ViewHolder base that the order holders here extend.
 */
package activeorder3

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseOrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
