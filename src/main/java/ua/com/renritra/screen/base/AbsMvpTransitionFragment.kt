package ua.com.renritra.screen.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView
import ua.com.renritra.uicomponents.util.view.hideKeyboard

/**
 * A presenter screen opened with a shared-element transition. The views it names stay hidden
 * while a transition runs: they show once the enter transition ends and hide again before the
 * screen closes, so only the shared elements travel between the screens.
 */
abstract class AbsMvpTransitionFragment<P : BasePresenter<V>, V : BaseView>(@LayoutRes contentLayoutId: Int) :
    AbsMvpFragment<P, V>(contentLayoutId) {

    abstract fun provideViewsForTransitionHide(): List<View>

    protected fun addTransitionListener(transition: Any?) {
        (transition as? Transition)?.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) = showTransitionHiddenViews()
            override fun onTransitionCancel(transition: Transition) = showTransitionHiddenViews()
        })
    }

    private fun showTransitionHiddenViews() {
        // Transition callbacks may come after the view is gone.
        if (view == null) return
        provideViewsForTransitionHide().forEach { it.visibility = View.VISIBLE }
    }

    protected fun closeScreenByBackPressed() {
        view?.hideKeyboard()
        provideViewsForTransitionHide().forEach { it.visibility = View.INVISIBLE }
        activity?.onBackPressed()
    }
}
