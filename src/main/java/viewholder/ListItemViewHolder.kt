/*
 * Adds nothing to BaseViewHolder except an empty companion object, so bind does nothing unless a
 * subclass overrides it.
 */
package viewholder

import android.view.View

open class ListItemViewHolder<in M>(itemView: View) : BaseViewHolder<M>(itemView) {
    companion object
}
