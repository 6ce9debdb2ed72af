/*
 * Drives a bottom sheet panel over a dimmed backdrop. The constructor swaps the children of the
 * bottomSheetContent container for the view a subclass builds in createContent, and start then
 * runs onViewReady and binds the panel, backdrop and content views. Expanding shows the backdrop,
 * dragging fades it, and reaching the collapsed state calls onHidden, which hides the backdrop and
 * disposes every subscription added through registerItem. The panel members are lateinit, so start
 * must run before open, close or any state query.
 */
package uj

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import app.di.ViewIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.util.recycler.NestedBottomSheetBehavior
import ua.com.renritra.view.BottomSheetContentLayout
import ui.helpers.collapse
import ui.helpers.expand
import ui.helpers.isExpanded
import ui.helpers.isCollapsed

@StabilityInferred(parameters = 0)
abstract class BaseBottomSheet(private val view: View) {

    private lateinit var vModalPicker: View

    private lateinit var panel: NestedBottomSheetBehavior
    private lateinit var panelContent: LinearLayout
    private lateinit var vwDarkBg: View
    private lateinit var content: BottomSheetContentLayout

    /**
     * Cleared, which disposes its subscriptions, whenever the sheet collapses or the content
     * layout reports destroy.
     */
    private val itemRegistry = CompositeDisposable()

    private val listener = object : BottomSheetContentLayout.DestroyListener {
        override fun onDestroy() {
            hideDarkBackground()
        }
    }

    init {
        // Runs from the constructor, so createContent is called before start and before any
        // subclass property initializers.
        attachContent(view.findViewById(ViewIds.bottomSheetContent), LayoutInflater.from(view.context))
    }

    private fun hideDarkBackground() {
        vwDarkBg.hide()
        itemRegistry.clear()
    }

    private fun attachContent(root: ViewGroup, inflater: LayoutInflater) {
        root.run {
            removeAllViews()
            addView(createContent(root, inflater))
        }
    }

    protected open fun bindViews(view: View) {
        vwDarkBg = view.findViewById(ViewIds.vwDarkBg)
        panelContent = view.findViewById(ViewIds.panelContent)

        // The destroy listener hides the backdrop and disposes registered items, just as a
        // collapse does.
        content = view.findViewById<BottomSheetContentLayout>(ViewIds.bottomSheetContent).apply {
            addOnDestroyListener = listener
        }
        vModalPicker = view.findViewById(ViewIds.vModalPicker)

        vwDarkBg.alpha = 0f
        vwDarkBg.hide()

        // The cast requires panelContent's behavior to be NestedBottomSheetBehavior; any other
        // behavior throws ClassCastException here.
        panel = (BottomSheetBehavior.from(panelContent) as NestedBottomSheetBehavior).apply {
            isNestedScrollEnabled = true
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Opacity follows the drag: a sheet halfway between collapsed and expanded
                    // reports 0.5, so the backdrop is half opaque.
                    vwDarkBg.alpha = slideOffset
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A collapsed sheet counts as hidden
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        onHidden()
                    }
                }
            })
        }
        // Tapping the backdrop collapses the panel, which leads to onHidden through the state
        // callback; taps inside the panel stay in the panel.
        panelContent.isClickable = true
        vwDarkBg.setOnClickListener { panel.collapse() }
    }

    fun start() {
        // onViewReady runs before bindViews, so subclass setup there cannot touch the panel,
        // backdrop or content yet.
        onViewReady()
        bindViews(view)
    }

    /**
     * Expands the panel and shows the backdrop; the backdrop hides again only once the collapsed
     * state arrives.
     */
    fun dismiss() {
        panel.expand()
        showDarkBackground()
    }

    /** Same as dismiss: opens the panel over its backdrop. */
    fun expand() = dismiss()

    fun collapse() {
        panel.collapse()
    }

    /** The names the order screens call these by: init builds the sheet, open shows it, close hides it. */
    fun init() = start()
    fun open() = dismiss()
    fun close() = collapse()
    fun isOpened() = isExpanded()
    fun show() = open()
    fun isShowing() = isOpened()

    /** An open sheet takes the back press and closes. */
    fun onBackPressed(): Boolean = isOpened().also { if (it) close() }

    /**
     * Ties a subscription to the sheet's open period: it is disposed at the next collapse or
     * content destroy.
     */
    protected fun Disposable.registerItem() {
        itemRegistry.add(this)
    }

    protected abstract fun createContent(parent: ViewGroup, inflater: LayoutInflater): View

    protected fun getContext(): Context = view.context

    protected fun getPanel(): NestedBottomSheetBehavior = panel
    protected fun getPanelContent(): LinearLayout = panelContent
    protected fun getModalPicker(): View = vModalPicker

    protected open fun onViewReady() {
    }

    /**
     * isCollapsed is true only while the panel rests collapsed.
     */
    fun isExpanded() = panel.isExpanded
    fun isCollapsed() = panel.isCollapsed

    protected open fun onHidden() {
        hideDarkBackground()
    }

    protected open fun showDarkBackground() {
        vwDarkBg.show()
    }

    protected fun setContent(content: BottomSheetContentLayout) {
        this.content = content
    }

    protected fun setPanel(panel: NestedBottomSheetBehavior) {
        // Swaps the behavior without the slide and state callback that bindViews installs, so the
        // backdrop won't track this panel.
        this.panel = panel
    }

    protected fun setPanelContent(panelContent: LinearLayout) {
        this.panelContent = panelContent
    }

    protected fun setModalPicker(modalPicker: View) {
        this.vModalPicker = modalPicker
    }
}
