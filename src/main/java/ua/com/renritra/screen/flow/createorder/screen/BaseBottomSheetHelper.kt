/*
 * Builds a bottom-sheet panel over a root view. Construction inflates the subclass's content into
 * the bottomSheetContent container, then init() resolves dependencies and binds views, so init()
 * must run before open, close, isExpanded or isVisible, which read the lateinit panel. A dark
 * background fades with the sheet's slide and collapses it on tap. Subclass subscriptions share
 * one CompositeDisposable, which is cleared and the background hidden whenever the sheet collapses
 * or the content layout reports destroy.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.collapse
import ua.com.renritra.util.expand
import ua.com.renritra.util.isExpanded
import ua.com.renritra.util.isVisible
import ua.com.renritra.util.recycler.NestedBottomSheetBehavior
import ua.com.renritra.view.BottomSheetContentLayout

abstract class BaseBottomSheetHelper(view: View) {

    private val rootView: View = view
    private val subscriptions = CompositeDisposable()
    /**
     * Resets state even when the content layout is torn down without the sheet collapsing first.
     */
    private val destroyListener = object : BottomSheetContentLayout.DestroyListener {
        override fun onDestroy() = resetState()
    }

    protected lateinit var panel: NestedBottomSheetBehavior
    private lateinit var darkBackground: View
    protected lateinit var panelContent: LinearLayout
    protected lateinit var bottomSheetContent: BottomSheetContentLayout
    protected lateinit var vModalPicker: View

    init {
        val content = view.findViewById<ViewGroup>(R.id.bottomSheetContent)
        populateContent(content, LayoutInflater.from(view.context))
    }


    private fun populateContent(parent: ViewGroup, inflater: LayoutInflater) {
        // Empties the container so it holds only the view that generateView returns.
        parent.removeAllViews()
        parent.addView(generateView(parent, inflater))
    }

    /**
     * Lets subclasses chain .addToSubscriptions() onto a subscribe call.
     */
    protected fun Disposable.addToSubscriptions() {
        subscriptions.add(this)
    }

    /**
     * The extension above compiles to the same JVM signature as this member,
     * addToSubscriptions(Disposable), so a distinct JVM name is needed to avoid a declaration
     * clash.
     */
    @JvmName("addDisposableToSubscriptions")
    protected fun addToSubscriptions(disposable: Disposable) {
        disposable.addToSubscriptions()
    }

    // RxJava 3 subscriptions (the app.* view models) are disposed together with the others.
    @JvmName("addRx3DisposableToSubscriptions")
    protected fun addToSubscriptions(disposable: io.reactivex.rxjava3.disposables.Disposable) =
        addToSubscriptions(io.reactivex.disposables.Disposables.fromAction(disposable::dispose))

    protected abstract fun generateView(container: ViewGroup, inflater: LayoutInflater): View

    open protected fun initDependencies() {}

    open protected fun bindView(view: View) {

        with(view) {
            darkBackground = findViewById(R.id.vwDarkBg)
            panelContent = findViewById(R.id.panelContent)
            bottomSheetContent = findViewById<BottomSheetContentLayout>(R.id.bottomSheetContent).apply {
                addOnDestroyListener = destroyListener
            }
            vModalPicker = findViewById(R.id.vModalPicker)
        }
        // Starts transparent and gone so nothing is dimmed before the first open().
        darkBackground.alpha = 0f
        darkBackground.gone()

        // The layout must attach a NestedBottomSheetBehavior to panelContent, otherwise this cast
        // throws ClassCastException.
        panel = (BottomSheetBehavior.from(panelContent) as NestedBottomSheetBehavior).apply {
            isNestedScrollEnabled = true
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(sheet: View, newState: Int) {
                    when (newState) {
                        // Only the collapsed state triggers work; expanded, dragging and settling
                        // are ignored.
                        BottomSheetBehavior.STATE_COLLAPSED -> onCollapsed()
                    }
                }

                override fun onSlide(sheet: View, slideOffset: Float) {
                    // Between collapsed and expanded the offset runs from 0 to 1, so a sheet
                    // dragged half-way leaves the background at alpha 0.5.
                    darkBackground.alpha = slideOffset
                }
            })
        }

        // Makes the panel consume its own taps rather than letting them fall through to views
        // beneath it.
        panelContent.isClickable = true
        darkBackground.setOnClickListener {
            panel.collapse()
        }
    }

    /**
     * Dependencies come first so that subclass overrides of bindView can already use them.
     */
    fun init() {
        initDependencies()
        bindView(rootView)
    }

    /**
     * Overrides that skip super leave the background shown and the subscriptions alive.
     */
    open protected fun onCollapsed() {
        resetState()
    }

    fun open() {
        // Background visibility is switched on here, while its alpha keeps following the slide
        // callback.
        panel.expand()
        onOpen()
    }

    open protected fun onOpen() {
        darkBackground.visible()
    }

    fun close() {
        panel.collapse()
    }

    private fun resetState() {
        darkBackground.gone()
        // clear() disposes the current subscriptions but keeps the container usable, so the sheet
        // can be opened and subscribed again.
        subscriptions.clear()
    }

    fun isExpanded() = panel.isExpanded()
    fun isVisible() = panel.isVisible()
}
