/*
 * Builds a step item's view in one of two layouts. getItemView asks isShowFirstView which one to
 * use and fetches the entity once through provideEntity. It then creates the chosen view, runs the
 * shared baseViewInit hook on it, and fills it with that entity through the matching init method.
 */
package ua.com.renritra.flowcore.base.controller.abs

import android.content.Context
import android.view.View
import ua.com.renritra.flowcore.stepitems.FlowStepItem

@Deprecated("Use new")
abstract class AbsTwoStateFlowStepItemControllerOld<E : Any>(stepItem: FlowStepItem) :
        AbsFlowStepItemController(stepItem) {

    /**
     * Does nothing by default. It runs on either layout before initFirstView or initSecondView, so
     * setup common to both layouts belongs here.
     */
    protected open fun baseViewInit(view: View) {

    }

    protected abstract fun isShowFirstView(): Boolean

    protected abstract fun provideEntity(): E?

    protected abstract fun provideFirstView(context: Context): View

    protected abstract fun initFirstView(view: View, entity: E?)

    protected abstract fun provideSecondView(context: Context): View

    protected abstract fun initSecondView(view: View, entity: E?)

    private fun buildFirstView(context: Context, entity: E?): View {
        val view = provideFirstView(context)
        baseViewInit(view)
        initFirstView(view, entity)
        return view
    }

    private fun buildSecondView(context: Context, entity: E?): View {
        val view = provideSecondView(context)
        baseViewInit(view)
        initSecondView(view, entity)
        return view
    }

    override fun getItemView(context: Context): View {
        return if (isShowFirstView()) {
            buildFirstView(context, provideEntity())
        } else {
            buildSecondView(context, provideEntity())
        }
    }
}
