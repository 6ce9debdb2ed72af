/*
 * Builds a step item's view inside a FicRootView container. It shows the empty view when there is
 * no entity and the content view otherwise. getItemView creates the container, inserts the first
 * view and subscribes to an optional change stream. An update that flips the empty/content choice
 * rebuilds the child view inside the same container. Subclasses supply the entity, both views,
 * their init hooks and, optionally, the stream.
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

/**
 * Shows either an empty view or a content view, depending on the provided entity
 */
abstract class AbsEmptyStateFlowStepItemController<E>(stepItem: FlowStepItem) : AbsFlowStepItemController(stepItem) {

    /**
     * Created on each getItemView call and null until then, so a refresh before that does nothing.
     */
    private var ficRootView: FicRootView? = null

    /**
     * Records which kind of view is in the container now, so updates can be compared against it.
     */
    private var emptyViewShown = true

    private fun createEmptyView(context: Context): View {
        return provideEmptyView(context).apply {
            baseViewInit(this)
            initEmptyView(this)
        }
    }

    /**
     * An isShowEmptyView override that returns false must ensure provideEntity is non-null, or the
     * !! throws.
     */
    private fun buildView(context: Context) : View{
        val entity = provideEntity()
        return (if (isShowEmptyView()) {
            emptyViewShown = true
            createEmptyView(context)
        } else {
            emptyViewShown = false
            createContentView(context, entity!!)
        })
    }

    /**
     * By default the view is empty exactly when provideEntity returns null, and the entity is read
     * again on every call.
     */
    protected open fun isShowEmptyView(): Boolean {
        return provideEntity() == null
    }

    /**
     * Shared hook that runs on both the empty and the content view, before the view-specific init.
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

    /**
     * Each call creates a new container and adds another change subscription.
     */
    override fun getItemView(context: Context): View {
        ficRootView = FicRootView(context)
        ficRootView?.replaceView(buildView(context))
        subscribeToDataChanges()
        return ficRootView!!
    }

    /**
     * Source of data changes that may switch between empty and content view; null disables refreshing
     */
    protected open fun provideDataChangeObservable(): Observable<E>? {
        return null
    }

    /**
     * Uses the container's context, since the controller keeps no Context of its own.
     */
    private fun refreshContentView() {
        stopAllSubscriptions()
        ficRootView?.let {
            it.replaceView(buildView(it.context))
        }
    }

    private fun subscribeToDataChanges() {
        // The emitted value is not used; only a fresh check of isShowEmptyView decides whether to
        // rebuild.
        provideDataChangeObservable()?.convertToUpdateEventObservable()?.filter {
            isNeedRefreshView(it)
        }?.subscribe {
            refreshContentView()
        }?.addToSubscribers()
    }

    /**
     * The event is ignored. For example, with the empty view shown and the entity now non-null,
     * isShowEmptyView is false while emptyViewShown is true, so this returns true.
     */
    private fun isNeedRefreshView(updateEvent: DataUpdateEvent): Boolean {
        return isShowEmptyView() != emptyViewShown
    }
}
