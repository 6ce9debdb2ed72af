/*
 * Shows a feedback form for a support case: the user picks a problem status, gives a star rating,
 * optionally adds a comment, and submits. Picking a status in supportView calls onSelected, which
 * reveals the rating block and the Done button. The rating listener then enables Done and shows
 * the comment cell only for a positive rating. The comment lives only in the cell's text view: the
 * host activity edits it through showHint and writes it back with setComment, and the placeholder
 * text stands for no comment. Submitting sends a SupportFeedback through the view model, then
 * posts a notification and closes through the host.
 */
package app.rentedex

import android.os.Bundle
import android.view.View
import android.widget.TextView
import ui.base2.ViewModelFragment
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initView
import app.ui.ext.hide
import app.ui.ext.isVisible
import app.ui.ext.setVisible
import app.ui.ext.show
import app.intent.getFeedbackId
import app.intent.getSelection
import app.intent.putFeedbackId
import app.intent.putSelection
import kotlinx.android.synthetic.main.fragment_feedback.*
import app.localization.LocalizedStrings
import app.screen.contract.FeedbackHost
import notification.FeedbackSentNotification
import app.feedback.SupportFeedback
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.screen.feedback.FeedbackViewModel
import ua.com.renritra.view.SupportView
import ua.com.renritra.view.SupportView.ProblemStatus.NOT_QUITE_SOLVED
import ua.com.renritra.view.SupportView.ProblemStatus.NOT_SOLVED
import ua.com.renritra.view.SupportView.ProblemStatus.SOLVED

class FeedbackFragment : ViewModelFragment<FeedbackViewModel>(R.layout.fragment_feedback),
    SupportView.SelectListener {

    /**
     * The cast assumes the comment cell's main block is a TextCellView. This view is the only
     * place the comment text is kept.
     */
    private val commentView: TextView
        get() = (tmComment.mainBlock as TextCellView).textView

    /**
     * Read from the arguments set in newInstance; requireArguments throws if the fragment was
     * created without them.
     */
    private val feedbackId: String by lazy { requireArguments().getFeedbackId() }
    /**
     * May be null, in which case setItems gets no preselected status.
     */
    private val initialSelection: SupportView.ProblemStatus? by lazy { requireArguments().getSelection() }
    private val placeholderText get() = LocalizedStrings.getScreenString(this, R.string.rt_comment_placeholder)
    /**
     * Null when detached or when the activity does not implement FeedbackHost; every call on it is
     * then skipped.
     */
    private val listener: FeedbackHost? get() = activity as? FeedbackHost

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        setupButtons()
        supportView.setItems(listOf(NOT_SOLVED, NOT_QUITE_SOLVED, SOLVED), initialSelection)
        viewModel.clearLastFeedbackId()
    }

    override fun provideViewModelClass(): Class<FeedbackViewModel> = FeedbackViewModel::class.java

    /**
     * An empty string puts the placeholder back, so commentText reads it as empty again.
     */
    fun setComment(comment: String) {
        commentView.text = if (comment.isEmpty()) placeholderText else comment
    }

    override fun onSelected(selection: SupportView.ProblemStatus) {
        showRating(selection)
    }

    private fun setupViews(savedInstanceState: Bundle?) {
        val tripleCell = tmComment
        tripleCell.initView(
            drawableRes = R.drawable.ic_comment_dark
        )
        tripleCell.getCellRootView().setOnClickListener { openCommentEditor() }
        supportView.selectListener = this
        ratingView.setOnRatingChangedListener { _, rating -> updateSubmitState(rating) }
        commentView.text = placeholderText
    }

    private fun setupButtons() {
        ibClose.show()
        ibClose.setDebounceClickListener { listener?.close() }
        btDone.hide()
        btDone.setDebounceClickListener { submitFeedback() }
    }

    private fun showRating(selection: SupportView.ProblemStatus?) {
        lRate.show()
        btDone.show()
        // SOLVED presets five stars and any other status resets to 0, so for example NOT_SOLVED
        // leaves Done disabled until the user rates.
        ratingView.setRating(if (selection == SOLVED) 5.0f else 0f)
    }

    private fun updateSubmitState(rating: Float) {
        btDone.isEnabled = rating > 0.0f
        // The comment cell appears only once the rating block is shown and a rating above zero is
        // set.
        tmComment.setVisible(lRate.isVisible() && rating > 0.0f)
    }

    private fun openCommentEditor() {
        listener?.showHint(commentText())
    }

    private fun submitFeedback() {
        // The non-null assertion relies on Done being shown only from showRating, which runs after
        // a status is selected.
        val label = supportView.selectedValue!!.getLabel()
        // The status is sent as its localized label text, not as the enum value.
        val problemStatus = LocalizedStrings.getScreenString(this, label)
        // Truncates toward zero, so a rating of 3.5 is sent as 3.
        val rating = ratingView.rating.toInt()
        val supportFeedback = SupportFeedback(problemStatus, rating, commentText())
        // Progress is shown on subscribe and hidden in doFinally, after either success or error.
        val disposable = viewModel.sendFeedback(feedbackId, supportFeedback)
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe(::onFeedbackSent, ::showError)
        disposable.addToViewDisposables()
    }

    private fun onFeedbackSent() {
        // The notification is posted only while the fragment is still attached to an activity.
        activity?.let { notificator.post(FeedbackSentNotification(it)) }
        listener?.close()
    }

    // The placeholder shown in the cell counts as an empty comment
    private fun commentText(): String = commentView.text.toString()
        .takeUnless { isPlaceholder(it) }
        .orEmpty()

    /**
     * Exact match: a comment typed to equal the placeholder text is also sent as empty.
     */
    private fun isPlaceholder(text: String) = text == placeholderText

    companion object {
        /**
         * Values travel in the arguments Bundle, so Android restores them with the fragment.
         */
        fun newInstance(feedbackId: String, initialSelection: SupportView.ProblemStatus?): FeedbackFragment {
            return FeedbackFragment().apply {
                arguments = Bundle().apply {
                    putFeedbackId(feedbackId)
                    putSelection(initialSelection)
                }
            }
        }
    }
}
