/*
 * Pairs the comment-entry view and presenter: the presenter hands typed text back to the view.
 */
package ua.com.renritra.screen.ratedriver

import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface AddCommentContract {

    interface View : BaseView {
        fun returnComment(comment: String)
    }

    interface Presenter : BasePresenter<View> {
        fun onDoneClick(comment: String)
    }
}
