package ua.com.renritra.screen.base

/**
 * A screen that can show and hide its progress indicator, e.g. when a progress broadcast arrives.
 */
interface ProgressableView {
    fun showProgress()
    fun hideProgress()
}
