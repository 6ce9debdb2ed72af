/*
 * The presenter is asked for comment hints, and the view receives them as string resource ids to
 * show.
 */
package ua.com.renritra.screen.flow.orderdrivercomment

import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface OrderCommentForDriverContract {
    interface Presenter : BasePresenter<View> {
        fun getHintsList()
    }

    interface View : BaseView {
        fun setCommentHints(hints: List<Int>)
    }
}
