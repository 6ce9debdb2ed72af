/*
 * Screen for rating a delivery: picking liked or disliked reveals a star rating, a comment row and
 * a Done button. The comment is edited elsewhere through the hosting activity's CommentListener
 * and comes back through setComment. While no comment is set, the comment view holds placeholder
 * text, which is treated as no comment. Done sends the order id, the whole-star rating and the
 * comment through the view model, then posts a notification and asks the activity to finish.
 */
package ua.com.renritra.screen.feedback

import android.os.Bundle
import android.view.View
import android.widget.TextView
import kotlinx.android.synthetic.main.fragment_feedback.*
import ua.com.renritra.R
import ua.com.renritra.interfaces.CommentListener
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getTextCellView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.autoCleared
import ua.com.renritra.util.bundle.orderUid
import ua.com.renritra.util.bundle.setOrderUid
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.SupportView
import ua.com.renritra.view.SupportView.ProblemStatus.DISLIKED
import ua.com.renritra.view.SupportView.ProblemStatus.LIKED
import ua.com.renritra.view.notification.notifications.RenteDexNotification

class RenteDexFragment : AbsMvvmFragment<RenteDexViewModel>(R.layout.fragment_feedback),
    SupportView.SelectListener {

    /**
     * Assigned in setupViews from the comment cell's text view; read and written through the
     * comment accessors below.
     */
    private var commentView by autoCleared<TextView>()
    /**
     * Read once, on first use; arguments must hold an order uid, as newInstance sets, or the !!
     * throws.
     */
    private val orderIdLazy = lazy { arguments!!.orderUid }

    private fun setupViews(bundle: Bundle?) {
        tvTitle.setText(R.string.rate_delivery_title)
        tvRateHint.setText(R.string.rate_delivery_stars_title)

        tmComment.apply {
            initView(drawableRes = R.drawable.ic_comment_dark, needDivider = false)
            commentView = getTextCellView().textView
            getCellRootView().setOnClickListener {
                openCommentEditor()
            }
        }

        // No item starts selected; picking either one calls onSelected, which reveals the rating
        // section.
        supportView.setItems(listOf(DISLIKED, LIKED), null)
        supportView.selectListener = this@RenteDexFragment

        ratingView.setOnRatingChangedListener { _, rating ->
            updateDoneButton(rating)
        }

        // The placeholder doubles as the empty-comment marker checked by isCommentEmpty.
        commentView.text = commentPlaceholder
    }

    private fun getCommentText(): String {
        val text = commentView.text.toString()
        // Text equal to the placeholder means no comment, so it maps to an empty string.
        return if (text.isCommentEmpty()) "" else text
    }

    private fun getCommentPlaceholder(): String {
        return getStringL(R.string.rate_delivery_comment_placeholder)
    }

    private fun setupButtons() {
        ibClose.visible()
        ibClose.setDebounceClickListener {
            callback?.finishActivity()
        }
        btDone.gone()
        btDone.setDebounceClickListener {
            // A low rating without a comment asks for a comment first
            if (getCommentText().isEmpty() && ratingValue <= 3) {
                // ratingValue truncates the stars, so 3.5 counts as 3 and still asks for a
                // comment, while 4 sends directly.
                openCommentEditor()
            } else {
                sendFeedback()
            }
        }
    }

    private fun onFeedbackSent() {
        activity?.let {
            notificator.send(RenteDexNotification(it))
        }
        callback?.finishActivity()
    }

    private val callback: CommentListener?
        get() = activity as? CommentListener

    private fun sendFeedback() {
        // Progress shows on subscribe and is hidden in doFinally on both success and error;
        // success runs onFeedbackSent, failure runs showError.
        viewModel.rateDelivery(orderId, ratingValue, commentText)
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe(::onFeedbackSent, ::showError)
            .addToViewSubscriptions()
    }

    private fun openCommentEditor() {
        // Passes the current comment, empty while only the placeholder shows, so the editor starts
        // from it.
        callback?.startAddCommentFragment(commentText)
    }

    override fun onSelected(selection: SupportView.ProblemStatus) {
        showRatingSection(selection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        setupButtons()
    }

    override fun provideViewModelClass(): Class<RenteDexViewModel> = RenteDexViewModel::class.java

    fun setComment(comment: String) {
        // An empty comment puts the placeholder back, which getCommentText later maps to an empty
        // string.
        commentView.text = if (comment.isEmpty()) commentPlaceholder else comment
    }

    private fun showRatingSection(selection: SupportView.ProblemStatus) {
        lRate.visible()
        tmComment.visible()
        btDone.visible()

        // LIKED preselects 5 stars; DISLIKED starts at 0 so the user must pick a rating.
        ratingView.rating = if (selection == LIKED) 5f else 0f
    }

    private fun updateDoneButton(rating: Float) {
        btDone.isEnabled = rating > 0
    }

    private fun String.isCommentEmpty(): Boolean = this == commentPlaceholder

    private val commentText: String
        get() = getCommentText()

    private val commentPlaceholder get() = getCommentPlaceholder()

    private val ratingValue: Int
        get() = ratingView.rating.toInt()

    private val orderId: String
        get() = orderIdLazy.value

    companion object {
        fun newInstance(feedbackId: String) =
            RenteDexFragment().apply {
                arguments = Bundle().apply {
                    // The id is stored as the order uid that orderId reads back.
                    setOrderUid(feedbackId)
                }
            }
    }
}
