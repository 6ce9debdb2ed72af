/*
 * Operations every view offers its presenter: errors, a loading indicator and plain messages.
 */
package ua.com.renritra.mvp

interface BaseView {
    fun showError(e: Throwable)

    fun showLoading()

    fun hideLoading()

    fun showMessage(msg: String)
}
