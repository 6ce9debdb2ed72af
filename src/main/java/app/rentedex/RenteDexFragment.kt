/*
 * Rates a delivery for the order whose id is stored in the fragment arguments. The user first
 * picks liked or disliked in a SupportView, which reveals the star rating, the comment cell and
 * the done button. Rating and comment are then submitted through RenteDexViewModel. The comment
 * TextView holds either real text or a localized placeholder, and the comment getter maps the
 * placeholder back to an empty string. If the hosting activity is a FeedbackHost, it receives
 * close requests and comment hints. A successful send posts a SuccessCard and closes.
 */
package app.rentedex

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.di.ViewIds
import app.extras.getOrderUid
import app.extras.putOrderUid
import app.layout.asMainTextCell
import app.layout.getContentView
import ua.com.renritra.uicomponents.util.cell.initView
import app.localization.LocalizedStrings
import app.notice.SuccessCard
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.util.AutoClearedValue
import app.screen.contract.FeedbackHost
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.feedback.RenteDexViewModel
import ua.com.renritra.view.RatingView
import ua.com.renritra.view.SupportView
import ui.base2.ViewModelFragment

class RenteDexFragment : ViewModelFragment<RenteDexViewModel>(R.layout.fragment_feedback), SupportView.SelectListener {

    companion object {
        fun newInstance(feedbackId: String) = RenteDexFragment()
            .apply {
                arguments = Bundle()
                    .apply {
                        putOrderUid(
                            feedbackId,
                        )
                    }
            }
    }

    /**
     * Cleared together with the view, so it is usable only from setupViews until the view is
     * destroyed.
     */
    private var tvComment: TextView by AutoClearedValue(
        this,
    )
    /**
     * Read on first use through getOrderId. requireArguments throws if the fragment was built
     * without arguments.
     */
    private val orderIdLazy: Lazy<String> = lazy { requireArguments().getOrderUid() }

    override fun provideViewModelClass() =
        RenteDexViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
        setupButtons()
    }

    private fun setupViews(bundle: Bundle?) {
        requireView().findViewById<TextView>(ViewIds.tvTitle).apply {
            setText(R.string.rate_delivery_title)
        }
        requireView().findViewById<TextView>(ViewIds.tvStarsTitle).apply {
            setText(R.string.rate_delivery_stars_title)
        }
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmComment).apply {
            initView(drawableRes = R.drawable.ic_comment_dark)
            // Must be assigned here, before the setText call at the end of setupViews reads it.
            tvComment = this.asMainTextCell().getTextView()
            this.getContentView().setOnClickListener {
                passCommentToListener()
            }
        }
        requireView().findViewById<SupportView>(ViewIds.supportView).apply {
            setItems(
                listOf(SupportView.ProblemStatus.DISLIKED, SupportView.ProblemStatus.LIKED),
                null,
            )
            selectListener = this@RenteDexFragment
        }
        requireView().findViewById<RatingView>(ViewIds.ratingView).setOnRatingChangedListener {
            _, rating ->
            updateSubmitButton(rating)
        }
        // Starts on the placeholder, which the comment getter reads back as an empty string.
        tvComment.setText(commentPlaceholder)
    }

    private fun setupButtons() {
        requireView().findViewById<ImageButton>(ViewIds.ibClose).apply {
            show()
            this.setDebounceClickListener {
                listener?.close()
            }
        }
        // Hidden until a support choice calls updateRatingViews.
        requireView().findViewById<View>(ViewIds.btDone).apply {
            hide()
            this.setDebounceClickListener {
                // A low rating with no comment asks the host for one instead of sending. For
                // example, rating 3 with the placeholder showing gives an empty comment and calls
                // passCommentToListener. Rating 4, or any rating with typed text, sends straight
                // away.
                when (true) {
                    (comment.isEmpty() && (currentRating() <= 3)) -> passCommentToListener()
                    else -> sendFeedback()
                }
            }
        }
    }

    private fun onFeedbackSent() {
        activity?.apply {
            notificator.post(SuccessCard(this))
        }
        listener?.close()
    }

    private fun getOrderId() = orderIdLazy.value

    /**
     * Truncates the float rating, so 3.5 counts as 3 and takes the low-rating path on done.
     */
    private fun currentRating(): Int = requireView().findViewById<RatingView>(ViewIds.ratingView).rating.toInt()

    /**
     * Null when the fragment is detached or the activity is not a FeedbackHost, and the calls made
     * on it are then skipped.
     */
    private val listener: FeedbackHost?
        get() = activity as? FeedbackHost

    private val comment: String
        get() {
            val text = tvComment.text.toString()
            val isPlaceholder = isPlaceholderComment(text)
            return if (!isPlaceholder) text else ""
        }

    /**
     * An empty string restores the placeholder, so setComment("") leaves the comment getter
     * returning "".
     */
    fun setComment(comment: String) {
        tvComment.text = comment.ifEmpty { commentPlaceholder }
    }

    private fun updateRatingViews(selection: SupportView.ProblemStatus) {
        requireView().findViewById<View>(ViewIds.lRate).show()
        requireView().findViewById<View>(ViewIds.tmComment).show()
        requireView().findViewById<View>(ViewIds.btDone).show()
        // Liked presets five stars. Any other choice resets the rating to zero, which leaves the
        // user to pick one.
        requireView().findViewById<RatingView>(ViewIds.ratingView)
            .setRating(
                when (selection) {
                    SupportView.ProblemStatus.LIKED -> 5f
                    else -> 0f
                },
            )
    }

    /**
     * Done is enabled only for a rating above zero.
     */
    private fun updateSubmitButton(rating: Float) =
        requireView().findViewById<Button>(ViewIds.btDone).run {
            isEnabled = rating > 0f
        }

    private fun sendFeedback() {
        // Progress shows on subscribe and hides in doFinally after either success or error. The
        // disposable is added to the view disposables.
        val subscription = viewModel.rateDelivery(getOrderId(), currentRating(), comment)
            .doOnSubscribe { this.showProgress2() }
            .doFinally { this.hideProgress2() }
            .subscribe({
                           this.onFeedbackSent()
                       }) {
                           this.showError(it)
                       }
        subscription.addToViewDisposables()
    }

    private fun passCommentToListener() {
        listener?.showHint(comment)
    }

    private val commentPlaceholder: String
        get() = LocalizedStrings.getScreenString(
            this,
            R.string.rate_delivery_comment_placeholder,
        )

    private fun isPlaceholderComment(comment: String) = comment == commentPlaceholder

    override fun onSelected(selection: SupportView.ProblemStatus) = updateRatingViews(selection)
}
