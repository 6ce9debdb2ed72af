/*
 * Wraps the placeholder item view; no child views are looked up.
 */
package activeorder2

import android.view.View

class PlaceholderViewHolder(itemView: View) : BaseCardViewHolder(itemView)
