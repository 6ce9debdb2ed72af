/*
 * Wraps one of two subclass-supplied views in a FicRootView container; the subclass picks which
 * through isShowFirstView. Both views receive the entity, which may be null. getItemView builds
 * the container, inserts the chosen view and subscribes to the required change stream. An update
 * that flips the choice replaces the child view in the same container.
 */
package ua.com.renritra.flowcore.base.controller.abs

import android.content.Context
import android.view.View

import io.reactivex.Observable

import ua.com.renritra.flowcore.stepitems.FlowStepItem
import ua.com.renritra.models.DataUpdateEvent
import ua.com.renritra.uicomponents.util.view.replaceView
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.FicRootView
import ua.com.renritra.util.rx.convertToUpdateEventObservable

abstract class AbsTwoStateFlowStepItemController<E>(stepItem: FlowStepItem) : AbsFlowStepItemController(stepItem) {

    private var ficRootView: FicRootView? = null

    /**
     * Tracks which of the two views is in the container; each update compares it with
     * isShowFirstView.
     */
    private var firstViewShown = true

    /**
     * The choice is made first, then provideEntity is called once for the chosen branch and may
     * return null.
     */
    private fun createView(context: Context): View {
        return if (isShowFirstView()) {
            firstViewShown = true
            createFirstView(context, provideEntity())
        } else {
            firstViewShown = false
            createSecondView(context, provideEntity())
        }
    }

    protected abstract fun isShowFirstView(): Boolean

    protected abstract fun provideEntity(): E?

    protected abstract fun provideFirstView(context: Context): View

    protected open fun baseViewInit(view: View) {
    }

    protected abstract fun initFirstView(view: View, entity: E?)

    protected abstract fun provideSecondView(context: Context): View

    private fun createFirstView(context: Context, entity: E?): View {
        return provideFirstView(context).apply {
            baseViewInit(this)
            initFirstView(this, entity)
        }
    }

    protected abstract fun initSecondView(view: View, entity: E?)


    private fun createSecondView(context: Context, entity: E?): View {
        return provideSecondView(context).apply {
            baseViewInit(this)
            initSecondView(this, entity
            )
        }
    }

    /**
     * Each call creates a new container and a new subscription; earlier subscriptions stay until
     * they are cleared.
     */
    override fun getItemView(context: Context): View {
        ficRootView = FicRootView(context)
        ficRootView?.replaceView(createView(context))
        subscribeToDataChanges()
        return ficRootView!!
    }

    /**
     * Leaves subscriptions in place, so the change subscription keeps driving later swaps.
     */
    private fun refreshContentView() {
        ficRootView?.let {
            it.replaceView(createView(it.context))
        }
    }

    /**
     * The stream is required here, so every controller of this kind subscribes to changes.
     */
    protected abstract fun provideDataChangeObservable(): Observable<E>

    private fun subscribeToDataChanges() {
        // Emitted values are not used; each update only re-checks isShowFirstView against
        // firstViewShown.
        provideDataChangeObservable()
                .convertToUpdateEventObservable()
                .filter {
                    isNeedRefreshView(it)
                }.subscribe {
                    refreshContentView()
                }.addToSubscribers()
    }

    /**
     * The event parameter is unused and optional. For example, with the second view shown and
     * isShowFirstView now true, this returns true and triggers a refresh.
     */
    protected fun isNeedRefreshView(updateEvent: DataUpdateEvent? = null): Boolean {
        return isShowFirstView() != firstViewShown
    }
}
