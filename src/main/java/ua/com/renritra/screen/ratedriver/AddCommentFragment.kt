/*
 * Hosts the comment-entry screen: a Done tap goes to the injected presenter, which calls back
 * returnComment. The fragment then passes the text to its activity, if that activity implements
 * CommentListener, and closes itself.
 */
package ua.com.renritra.screen.ratedriver

import android.os.Bundle
import org.kodein.di.generic.instance
import ua.com.renritra.interfaces.CommentListener
import ua.com.renritra.screen.input.InputFragment
import ua.com.renritra.screen.input.behavior.ReturnCommentInputData
import ua.com.renritra.util.bundle.getInputData
import ua.com.renritra.util.bundle.setInputData

class AddCommentFragment : InputFragment<AddCommentContract.View, ReturnCommentInputData>(),
    AddCommentContract.View {

    private val presenter: AddCommentContract.Presenter by instance()
    /**
     * Resolved on first use and then cached. It is null when the hosting activity does not
     * implement CommentListener, and the comment is then not delivered.
     */
    private val callback: CommentListener? by lazy(LazyThreadSafetyMode.NONE) {
        activity as? CommentListener
    }

    override fun onDoneClick(comment: String) {
        presenter.onDoneClick(comment)
    }

    override fun returnComment(comment: String) {
        callback?.addComment(comment)
        closeScreenByBackPressed()
    }

    /**
     * Throws when arguments are null, so create the fragment through newInstance.
     */
    override val inputData: ReturnCommentInputData
        get() = arguments!!.getInputData()

    override fun providePresenter(): AddCommentContract.Presenter = presenter

    override fun provideView(): AddCommentFragment = this

    companion object {
        fun newInstance(inputData: ReturnCommentInputData): AddCommentFragment {
            return AddCommentFragment().apply {
                arguments = Bundle().also { it.setInputData(inputData) }
            }
        }
    }
}
