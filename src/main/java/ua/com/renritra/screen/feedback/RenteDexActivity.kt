/*
 * Hosts the delivery-rating form and a comment-entry screen shown on top of it in the same
 * container. The launching intent must carry a bundle with the order uid, which builds
 * RenteDexFragment. The comment flow matches the support-feedback host: showHint stacks
 * AddCommentFragment over the hidden form, and addComment sends the typed text back through
 * updateComment.
 */
package ua.com.renritra.screen.feedback

import ua.com.renritra.screen.ratedriver.AddCommentFragment
import ua.com.renritra.interfaces.CommentListener
import android.os.Bundle
import ua.evrivel.base.BaseActivity
import ua.com.renritra.screen.input.behavior.ReturnCommentInputData
import app.rentedex.RenteDexFragment
import fragments.replaceFragment
import app.screen.contract.FeedbackHost
import app.intent.getBundle
import app.extras.getOrderUid
import ua.com.evrivel.core.notification.NotificationBroadcastView
import ua.com.renritra.R

class RenteDexActivity : BaseActivity(R.layout.activity_frame_container), FeedbackHost, CommentListener {

    /**
     * Overridden with an empty list for this screen.
     */
    override val notificationTypes: List<Class<out NotificationBroadcastView.NotificationViewModel>> = listOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Only on first creation, so a restored form is not duplicated.
        if (savedInstanceState == null) {
            // Throws if the intent has no bundle.
            val bundle = intent.getBundle()!!
            supportFragmentManager.replaceFragment(
                RenteDexFragment.newInstance(bundle.getOrderUid()),
                R.id.flContainer,
                addToBackStack = false
            )
        }
    }

    override fun showHint(comment: String) {
        // Prefilled with the form's current comment; the placeholder is the delivery-rating one.
        val comments = AddCommentFragment.newInstance(
            ReturnCommentInputData(
                startComment = comment,
                placeholderId = R.string.rate_delivery_comment_placeholder
            )
        )

        // Over the form, which keeps its view (its choice, stars and Done) for the comment to come back to;
        // on the back stack so back returns to it.
        supportFragmentManager.beginTransaction().hide(supportFragmentManager.findFragmentById(R.id.flContainer)!!)
            .add(R.id.flContainer, comments).addToBackStack(null).commit()
    }

    /**
     * Found by the RenteDexFragment class's simple name. Nothing happens if the tag is missing or
     * the fragment is of another type.
     */
    override fun updateComment(comment: String) {
        (supportFragmentManager.findFragmentByTag(RenteDexFragment::class.java.simpleName) as? RenteDexFragment)
            ?.setComment(comment)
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

    override fun startAddCommentFragment(comment: String) = showHint(comment)
}
