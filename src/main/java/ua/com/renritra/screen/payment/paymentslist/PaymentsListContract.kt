/*
 * Defines the MVP contract for the payment list: the presenter loads methods, marks the given one
 * selected, and hands the view the new list with its diff.
 */
package ua.com.renritra.screen.payment.paymentslist

import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Callable
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface PaymentsListContract {

    interface View : BaseView {
        fun setPaymentMethods(pair: Pair<List<UIPaymentMethod>, DiffUtil.DiffResult>)
    }

    interface Presenter : BasePresenter<View> {
        fun getPaymentMethods(selected: UIPaymentMethod?, oldList: Callable<List<UIPaymentMethod>>)
    }
}
