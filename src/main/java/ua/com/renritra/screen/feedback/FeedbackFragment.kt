/*
 * Collects feedback for one feedback id: the user picks a problem status, sets a rating,
 * optionally adds a comment, then submits. Choosing a status reveals the rating block and Done
 * button and presets the rating. Rating changes then decide whether Done is enabled and the
 * comment cell shown. The comment is edited through the host activity's CommentListener and
 * returned via setComment. Submitting sends label, rating and comment through the view model, then
 * notifies and closes the activity.
 */
package ua.com.renritra.screen.feedback

import android.os.Bundle
import android.view.View
import android.widget.TextView
import kotlinx.android.synthetic.main.fragment_feedback.*
import ua.com.renritra.R
import app.feedback.SupportFeedback
import ua.com.renritra.interfaces.CommentListener
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.isVisible
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.bundle.feedbackId
import ua.com.renritra.util.bundle.selection
import ua.com.renritra.util.bundle.setFeedbackId
import ua.com.renritra.util.bundle.setSelection
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.SupportView
import ua.com.renritra.view.notification.notifications.FeedbackNotification

class FeedbackFragment : AbsMvvmFragment<FeedbackViewModel>(R.layout.fragment_feedback),
    SupportView.SelectListener {
    companion object {
        /**
         * Id and initial selection travel in the arguments bundle; a null selection means nothing
         * is preselected.
         */
        fun newInstance(feedbackId: String, selection: SupportView.ProblemStatus?) =
            FeedbackFragment().apply {
                arguments = Bundle().apply {
                    setFeedbackId(feedbackId)
                    setSelection(selection)
                }
            }
    }

    /**
     * Resolved on first use, which must come after the layout's views exist; the cast expects the
     * cell's main block to be a TextCellView.
     */
    private val tvComment: TextView by lazy {
        (tmComment.mainBlock as TextCellView).textView
    }
    /**
     * Throws if the fragment was created without arguments, that is, not through newInstance.
     */
    private val feedbackId by lazy { arguments!!.feedbackId }
    private val selectionArgs by lazy { arguments!!.selection }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews(savedInstanceState)
        setupButtons()

        supportView.setItems(
            listOf(
                SupportView.ProblemStatus.NOT_SOLVED,
                SupportView.ProblemStatus.NOT_QUITE_SOLVED,
                SupportView.ProblemStatus.SOLVED
            ),
            selectionArgs
        )

        viewModel.clearLastFeedbackId()
    }

    override fun provideViewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    private fun setupViews(savedInstanceState: Bundle?) {
        with(tmComment) {
            initView(drawableRes = R.drawable.ic_comment_dark)
            getCellRootView().setOnClickListener { openCommentEditor() }
        }
        supportView.selectListener = this
        ratingView.setOnRatingChangedListener { _, ratingValue -> updateDoneButton(ratingValue) }
        // Starting with the placeholder makes currentComment read as empty until setComment
        // supplies real text.
        tvComment.text = placeholderText
    }

    private val placeholderText get() = getStringL(R.string.rt_comment_placeholder)

    private fun setupButtons() {
        ibClose.visible()
        ibClose.setDebounceClickListener { callback?.finishActivity() }
        // Done stays hidden until applySelection runs for a chosen status.
        btDone.gone()
        btDone.setDebounceClickListener { sendFeedback() }
    }

    override fun onSelected(selection: SupportView.ProblemStatus) {
        applySelection(selection)
    }

    fun setComment(comment: String) {
        tvComment.text = comment.ifEmpty {
            placeholderText
        }
    }

    private fun applySelection(selection: SupportView.ProblemStatus) {
        lRate.visible()
        btDone.visible()
        // SOLVED presets 5 stars; any other status resets to 0, so the user must rate before Done
        // can be enabled.
        ratingView.rating = if (selection == SupportView.ProblemStatus.SOLVED) 5F else 0F
    }

    private fun updateDoneButton(ratingValue: Float) {
        // A rating of 0 disables Done and hides the comment cell, which also needs the rating
        // block visible.
        btDone.isEnabled = ratingValue > 0
        tmComment.setVisibility(lRate.isVisible() && ratingValue > 0)
    }

    private fun openCommentEditor() {
        callback?.startAddCommentFragment(currentComment)
    }

    private fun sendFeedback() {
        // Relies on a status being selected, which normally holds since Done only appears after
        // applySelection.
        val selected = supportView.selectedValue!!
        // The float rating is truncated, so 3.5 is sent as 3.
        val feedback = SupportFeedback(getStringL(selected.getLabel()), ratingView.rating.toInt(), currentComment)
        // Registered with the view subscriptions; progress shows on subscribe and hides after
        // success or error.
        addToViewSubscriptions(
            viewModel.sendFeedback(feedbackId, feedback)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe({ onFeedbackSent() }, this::showError)
        )
    }

    private fun onFeedbackSent() {
        // The notification needs an attached activity; closing is still requested either way.
        activity?.let {
            notificator.send(FeedbackNotification(it))
        }
        callback?.finishActivity()
    }

    /**
     * Null when the host doesn't implement CommentListener, so closing and comment editing then do
     * nothing.
     */
    private val callback get() = activity as? CommentListener

    // The placeholder text shown in the comment cell counts as an empty comment.
    private val currentComment: String
        get() {
            val text = tvComment.text.toString()
            return if (text.isPlaceholder()) "" else text
        }

    private fun String.isPlaceholder() = this == placeholderText
}
