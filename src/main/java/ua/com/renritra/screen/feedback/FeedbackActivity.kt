/*
 * Hosts the support-feedback form and a comment-entry screen shown on top of it in the same
 * container. The launching intent must carry a bundle with the feedback id and selection; these
 * build the FeedbackFragment. When the form asks for a comment, showHint stacks AddCommentFragment
 * over it. AddCommentFragment's addComment sends the text back through updateComment to the form,
 * which stayed hidden.
 */
package ua.com.renritra.screen.feedback

import ua.com.renritra.screen.ratedriver.AddCommentFragment
import ua.com.renritra.interfaces.CommentListener
import android.os.Bundle
import ua.evrivel.base.BaseActivity
import ua.com.renritra.screen.input.behavior.ReturnCommentInputData
import app.rentedex.FeedbackFragment
import fragments.replaceFragment
import app.screen.contract.FeedbackHost
import app.intent.getBundle
import app.intent.getFeedbackId
import app.intent.selection
import ua.com.evrivel.core.notification.NotificationBroadcastView
import ua.com.renritra.R

class FeedbackActivity : BaseActivity(R.layout.activity_frame_container),
    FeedbackHost, CommentListener {

    /**
     * Overridden with an empty list for this screen.
     */
    override val notificationTypes: List<Class<out NotificationBroadcastView.NotificationViewModel>> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Only on first creation; after recreation the fragment manager restores the form.
        if (savedInstanceState == null) {
            // Throws if the intent has no bundle, so every launcher must attach one.
            val bundle = intent.getBundle()!!
            val feedbackId = bundle.getFeedbackId()
            supportFragmentManager.replaceFragment(
                FeedbackFragment.newInstance(
                    feedbackId,
                    bundle.selection
                ), R.id.flContainer, addToBackStack = false
            )
        }
    }

    override fun showHint(comment: String) {
        // The entry screen starts with the form's current comment and this screen's own
        // placeholder text.
        val comments = AddCommentFragment.newInstance(
            ReturnCommentInputData(
                startComment = comment,
                placeholderId = R.string.rt_comment_placeholder
            )
        )

        // Over the form, which keeps its view (its choice, stars and Done) for the comment to come back to;
        // on the back stack so back returns to it.
        supportFragmentManager.beginTransaction().hide(supportFragmentManager.findFragmentById(R.id.flContainer)!!)
            .add(R.id.flContainer, comments).addToBackStack(null).commit()
    }

    override fun updateComment(comment: String) {
        // Found by the FeedbackFragment class's simple name. Nothing happens if no fragment with
        // that tag exists or it is of another type.
        val fragment =
            supportFragmentManager.findFragmentByTag(FeedbackFragment::class.java.simpleName)
        (fragment as? FeedbackFragment)?.setComment(comment)
    }

    override fun close() {
        finish()
    }

    /** The comment typed on AddCommentFragment goes to the form that asked for it. */
    override fun addComment(comment: String) = updateComment(comment)

    /**
     * Both names end in finish() through close().
     */
    override fun finishActivity() = close()

    /**
     * Same entry point as showHint, reached through CommentListener.
     */
    override fun startAddCommentFragment(comment: String) = showHint(comment)
}
