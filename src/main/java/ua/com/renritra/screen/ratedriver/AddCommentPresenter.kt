/*
 * Echoes the entered comment back to the attached view, and does nothing when no view is attached.
 */
package ua.com.renritra.screen.ratedriver

import ua.com.renritra.mvp.AbsPresenter

class AddCommentPresenter : AbsPresenter<AddCommentContract.View>(), AddCommentContract.Presenter {

    override fun onDoneClick(comment: String) {
        view?.returnComment(comment)
    }
}
