/*
 * Picks the empty or content view once for each getItemView call, based on whether an entity
 * exists. There is no container and no change subscription, so the returned view reflects the
 * entity only as it was when created. Subclasses supply the entity, both views and their init
 * hooks.
 */
package ua.com.renritra.flowcore.base.controller.abs

import android.content.Context
import android.view.View

import ua.com.renritra.flowcore.stepitems.FlowStepItem

@Deprecated("Use new")
abstract class AbsEmptyStateFlowStepItemControllerOld<E>(stepItem: FlowStepItem) : AbsFlowStepItemController(stepItem) {

    private fun createEmptyView(context: Context): View {
        return provideEmptyView(context).apply {
            baseViewInit(this)
            initEmptyView(this)
        }
    }

    /**
     * The entity is read before the decision; the !! needs isShowEmptyView to return false only
     * when that entity is non-null.
     */
    override fun getItemView(context: Context): View {
        val entity = provideEntity()
        return if (isShowEmptyView())
            createEmptyView(context)
        else createContentView(context, entity!!)
    }

    protected open fun isShowEmptyView(): Boolean {
        return provideEntity() == null
    }

    /**
     * Runs on whichever view is built, before initEmptyView or initContentView.
     */
    protected open fun baseViewInit(view: View) {
    }

    protected open fun initEmptyView(view: View) {
    }

    protected abstract fun provideEmptyView(context: Context): View

    protected abstract fun provideEntity(): E?

    private fun createContentView(context: Context, entity: E): View {
        return provideContentView(context).apply {
            baseViewInit(this)
            initContentView(this, entity)
        }
    }

    protected abstract fun initContentView(view: View, entity: E)

    protected abstract fun provideContentView(context: Context): View
}
