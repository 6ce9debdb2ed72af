/*
 * Holder for static rows: bind and clear do nothing, so the inflated layout shows as is. create
 * inflates the given layout into parent through inflateView and wraps it. M only fixes the
 * adapter's typing.
 */
package ua.com.renritra.uicomponents.views.base.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import ua.com.renritra.uicomponents.util.view.inflateView

open class SimpleHolder<in M> : BaseHolder<M> {

    constructor(itemView: View) : super(itemView)

    override fun clear() {
        //do nothing
    }

    override fun bind(context: Context, item: M?, pos: Int) {

    }

    companion object {
        fun <M> create(parent: ViewGroup, @LayoutRes res: Int): SimpleHolder<M> =
                SimpleHolder(parent.inflateView(res))
    }
}
