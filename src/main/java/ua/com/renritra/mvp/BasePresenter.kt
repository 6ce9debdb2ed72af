/*
 * Attach and detach contract for presenters; V is declared in because the view is only consumed.
 */
package ua.com.renritra.mvp

interface BasePresenter<in V : BaseView> {
    fun attachView(v: V)

    fun detachView()
}
