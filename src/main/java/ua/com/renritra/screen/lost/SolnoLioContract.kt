/*
 * Pairs a view that can close itself and show a success notice with a presenter that takes an
 * order id and comment on done.
 */
package ua.com.renritra.screen.lost

import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface SolnoLioContract {

    interface View : BaseView {
        fun close()
        fun showSuccessNotification()
    }

    interface Presenter: BasePresenter<View> {
        fun onDoneClick(orderId: String, comment: String)
    }
}
