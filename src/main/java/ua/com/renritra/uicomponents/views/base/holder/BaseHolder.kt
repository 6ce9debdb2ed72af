package ua.com.renritra.uicomponents.views.base.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The context bind may get a null item, so it must handle a missing model; bind(item, pos) is given a model.
 */
abstract class BaseHolder<in M>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(context: Context, item: M?, pos: Int)
    abstract fun clear()

    /**
     * Uses the item view's context.
     */
    open fun bind(item: M, pos: Int) {
        bind(itemView.context, item, pos)
    }
}
