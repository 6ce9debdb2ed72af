package app.selection

import app.error2.ErrorReporter
import app.util3.ioToMainSingle
import chat.presenter.BasePresenter
import order.CommentTypesProvider
import ua.com.renritra.util.convertCommentHint

/**
 * Loads the hints of the comment-for-driver screen: the comment types the rider may pick, as their
 * hint string resources, in the provider's order.
 */
class CommentHintsPresenter(
    evrivelLog: ErrorReporter,
    private val commentTypesProvider: CommentTypesProvider
) : BasePresenter<MultiSelectListener>(evrivelLog) {

    fun loadCommentHints() {
        val errorHandler = viewErrorHandler
        commentTypesProvider.getCommentTypes()
            .map { types -> types.map { it.convertCommentHint() } }
            .ioToMainSingle()
            .subscribe(
                { view?.updateSelectedIds(it) },
                { errorHandler(it) }
            )
            .trackDisposable()
    }
}
