/*
 * Gives an activity a presenter that is created and attached to provideView in onCreate and
 * detached in onDestroy. Reading currentPresenter before onCreate throws, since presenter is
 * lateinit.
 */
package ui

import android.os.Bundle
import androidx.annotation.LayoutRes
import ua.evrivel.base.BaseActivity
import chat.presenter.BaseListener
import chat.presenter.ViewCallback

abstract class BasePresenterActivity<P : ViewCallback<V>, V : BaseListener>(@LayoutRes layoutRes: Int) : BaseActivity(layoutRes),
    BaseListener {

    private lateinit var presenter: P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        presenter.attach(provideView())
    }

    abstract fun createPresenter(): P

    abstract fun provideView(): V

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    protected val currentPresenter: P
        get() = presenter
}
