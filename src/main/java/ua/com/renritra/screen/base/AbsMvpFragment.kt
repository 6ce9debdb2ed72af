package ua.com.renritra.screen.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

/**
 * A screen driven by a presenter: the presenter gets the view when the fragment's view is created
 * and lets it go when the view is destroyed. Loading and messages use the fragment's progress and
 * toasts unless the screen overrides them.
 */
abstract class AbsMvpFragment<P : BasePresenter<V>, V : BaseView>(@LayoutRes contentLayoutId: Int) :
    BaseFragment(contentLayoutId), BaseView {

    abstract fun providePresenter(): P

    abstract fun provideView(): V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        providePresenter().attachView(provideView())
    }

    override fun onDestroyView() {
        providePresenter().detachView()
        super.onDestroyView()
    }

    override fun showLoading() = showProgress()

    override fun hideLoading() = hideProgress()

    override fun showMessage(msg: String) = showToast(msg)
}
