/*
 * Base fragment that binds a presenter to a view supplied by the subclass. The presenter is
 * created in onViewCreated, attached to a fresh createView() result in onStart and detached in
 * onStop, while progress and error calls are forwarded to BaseFragment's own implementations.
 */
package ua.evrivel.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import kh.BaseFragment
import chat.presenter.BaseListener
import chat.presenter.ViewCallback

abstract class BaseMvpFragment<P: ViewCallback<in V>, V: BaseListener>(
    @LayoutRes
    layoutId: Int) : BaseFragment(layoutId), BaseListener {

    /**
     * Set in onViewCreated, which the fragment lifecycle runs before onStart reads it.
     */
    private lateinit var presenter: P

    override fun onStart() {
        super.onStart()
        // createView() runs on every start, so each attach receives a new view object.
        presenter.attach(createView())
    }

    override fun onStop() {
        super.onStop()
        presenter.detach()
    }

    protected fun getPresenter() = presenter

    abstract fun createPresenter(): P

    abstract fun createView(): V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = createPresenter()
    }

    override fun showProgress() {
        super<BaseFragment>.showProgress2()
    }

    override fun hideProgress() {
        super<BaseFragment>.hideProgress2()
    }

    override fun showError(e: Throwable) {
        super<BaseFragment>.showError(e)
    }
}
