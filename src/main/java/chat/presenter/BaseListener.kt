package chat.presenter

/**
 * The view side of a presenter: the progress and error calls every presenter makes on its view.
 */
interface BaseListener {
    fun showProgress()
    fun hideProgress()
    fun showError(e: Throwable)
}
