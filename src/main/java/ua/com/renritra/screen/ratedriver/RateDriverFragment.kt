/*
 * Runs a screen that collects a star rating, feedback reasons, a free-text comment and an optional
 * tip for one order, then submits them through RateDriverViewModel. The arguments bundle built by
 * newInstance supplies the order, the starting rate and the unknown-rating flag, and
 * DriverInfoAdapter is built from them. Each rating change from that adapter picks a low or high
 * reason list for DriverCommentsAdapter and rechecks whether the Done button may be enabled. On
 * Done, any tip is paid either directly with the order's payment method or through a Google Pay
 * round trip that returns in onGooglePayResult, after which sendRating posts everything and closes
 * the activity.
 */
package ua.com.renritra.screen.ratedriver

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.android.synthetic.main.fragment_rate_driver.*
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.models.wallet.googlepay.GooglePayRequest
import ua.com.renritra.interfaces.CommentListener
import ua.com.renritra.interfaces.OnGooglePayResultListener
import ua.com.renritra.models.UIDriverFeedback
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.orderdetails.TipsBehavior
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.bundle.order
import ua.com.renritra.util.bundle.rate
import ua.com.renritra.util.bundle.isRatingUnknown
import ua.com.renritra.util.bundle.setOrder
import ua.com.renritra.util.bundle.setRate
import ua.com.renritra.util.bundle.setRatingUnknown
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.googlepay.GooglePayDriver
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.view.RatingView
import ua.com.renritra.view.notification.notifications.TipsNotification

class RateDriverFragment : AbsMvvmFragment<RateDriverViewModel>(R.layout.fragment_rate_driver), ItemClickListener<UIDriverFeedback>, OnGooglePayResultListener {
    /**
     * Reason list currently shown; null until the first rating is chosen, which lets
     * setRatingReason tell a first load from a switch.
     */
    private var selectedReason: RatingReason? = null
    private lateinit var driverAdapter: DriverInfoAdapter

    private lateinit var commentsAdapter: DriverCommentsAdapter
    private val tipsBehavior by instance<TipsBehavior>()

    /**
     * Null when the host activity does not implement CommentListener, in which case opening the
     * comment editor and finishing both do nothing.
     */
    private val callback by lazy(LazyThreadSafetyMode.NONE) { requireActivity() as? CommentListener }

    /**
     * Needs arguments holding an order, which newInstance always sets; a fragment created any
     * other way fails on first access.
     */
    private val order by lazy { arguments!!.order!! }

    private val googlePayDriver by lazy { GooglePayDriver(requireActivity()) }

    private lateinit var commentView: TextView

    override fun provideViewModelClass(): Class<RateDriverViewModel> = RateDriverViewModel::class.java

    /**
     * Called from outside with the edited comment; an empty comment restores the placeholder so
     * getCommentText reads it back as empty.
     */
    fun setComment(comment: String) {
        commentView.text = if (comment.isNotEmpty()) comment else getStringL(R.string.orders_tell_about_trip)

        updateDoneButton(ratingBar.rating.toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupTripComment must run before anything reads commentView, and setupDriverInfo must
        // run before the Google Pay callback, which assigns to driverAdapter.
        setupButtons()

        setupTripComment()


        setupCommentsList()

        setupDriverInfo()

        svContainer.post { svContainer.fullScroll(ScrollView.FOCUS_UP) }

        googlePayDriver.checkGooglePay { available ->
            driverAdapter.isGooglePayEnabled = available

            // Items are loaded for the current user's city, or with city id -1 when loading the
            // user fails.
            addToViewSubscriptions(
                viewModel.loadMe()
                    .subscribe({ loadItemsForCity(it.cityId) }, { loadItemsForCity(-1) })
            )
        }
    }

    private fun setupDriverInfo() {
        driverAdapter = DriverInfoAdapter(readRate(), order, tipsBehavior, isRatingUnknown())
        // Every rating change from the adapter refreshes the reason list and the Done button
        // state.
        driverAdapter.ratingListener = { rating -> showRatingReason(rating) }

        rvDriverInfo.layoutManager = LinearLayoutManager(forceContext)
        rvDriverInfo.adapter = driverAdapter
    }

    private fun setupCommentsList() {
        commentsAdapter = DriverCommentsAdapter()
        commentsAdapter.itemClickListener = this

        rvAdditionalOptions.layoutManager = LinearLayoutManagerWrapper(forceContext)
        rvAdditionalOptions.adapter = commentsAdapter
        rvAdditionalOptions.isNestedScrollingEnabled = false

        svContainer.setScrollElevationDependency(llHeader)
        (rvAdditionalOptions.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun setupTripComment() {
        tmTripComment.initView(drawableRes = R.drawable.ic_comment_dark)
        tmTripComment.getCellRootView().setOnClickListener {
            callback?.startAddCommentFragment(getCommentText())
        }
        commentView = (tmTripComment.mainBlock as TextCellView).textView
        commentView.text = getStringL(R.string.orders_tell_about_trip)
    }


    private fun isRatingUnknown(): Boolean {
        return arguments!!.isRatingUnknown
    }

    private fun setupButtons() {
        ibClose.setOnClickListener { requireActivity().onBackPressed() }

        btDone.setOnClickListener {
            submitRating()
        }

        btDone.visible()
    }

    private fun showRatingReason(rating: Int) {
        llFeedbackContainer.visible()
        // A rating of 3 or less counts as low; for example 3 shows the low-rating title and list,
        // while 4 shows the high one.
        if (rating <= 3) {
            tvSettingsAccount.text = getStringL(R.string.low_rating_reason_title)
            setRatingReason(RatingReason.LOW_RATING)
        } else {
            tvSettingsAccount.text = getStringL(R.string.high_rating_reason_title)
            setRatingReason(RatingReason.HIGH_RATING)
        }

        updateDoneButton(rating)
    }

    private fun loadItemsForCity(cityId: Int) {
        driverAdapter.cityId = cityId

        addToViewSubscriptions(
            viewModel.getItems()
                .subscribe({ driverAdapter.updateItems(it) }, { defaultErrorHandle(it) })
        )
    }

    private fun getCommentText(): String {
        // The placeholder text is treated as no comment, so it is never sent or passed to the
        // comment editor.
        return commentView.text.toString().run { if (isDefaultComment(this)) "" else this }
    }

    private fun isDefaultComment(s: String): Boolean {
        return s == getStringL(R.string.orders_tell_about_trip)
    }

    /**
     * The rating decides the state: above 3 Done is always enabled, 0 always disables it, and 1 to
     * 3 need either a real comment or a checked reason that does not require one. For example,
     * with rating 2, the placeholder comment and one checked reason needing no comment,
     * hasCheckedCommentRequired is true and Done is enabled. Checking a reason that requires a
     * comment also opens the comment editor, but only when a position is passed, that is, from a
     * click.
     */
    private fun updateDoneButton(rating: Int, position: Int? = null) {
        if (rating > 3) {
            btDone.isEnabled = true
        } else if (rating != 0) {
            if (position != null) {
                val item = commentsAdapter.getItem(position)

                if (item.commentItem.requiresComment && item.checked) {
                    tmTripComment.getCellRootView().performClick()
                }
            }

            btDone.isEnabled = !(isDefaultComment(commentView.text.toString()) && !hasCheckedCommentRequired())
        } else {
            btDone.isEnabled = false
        }
    }

    // True when some feedback items are checked and none of them requires a written comment
    private fun hasCheckedCommentRequired(): Boolean {
        return commentsAdapter.items
            .filter { it.checked }
            .run { this.isNotEmpty() && this.none { feedback -> feedback.commentItem.requiresComment } }
    }

    private fun getOrderUid(): String {
        return order.uid
    }

    private fun readRate(): Int {
        return arguments!!.rate
    }

    private fun buildComment(): String {
        return viewModel.concatComments(commentsAdapter.items, getCommentText())
    }

    private fun submitRating() {
        // Only a positive tip amount creates TipsData; zero sends the rating without tips.
        val tipsAmount = driverAdapter.getTipsAmount()
        if (tipsAmount > 0) {
            val paymentMethod = order.paymentMethod
            if (PaymentTypes.isGooglePayPayment(paymentMethod.paymentType)) {
                // The rating is not sent here; it is sent later from onGooglePayResult once the
                // payment answer arrives.
                requestGooglePay()
            } else {
                sendRating(TipsData(tipsAmount, paymentMethod.id, paymentMethod.cardType))
            }
        } else {
            sendRating(null)
        }
    }

    private fun requestGooglePay() {
        googlePayDriver.requestForCurrentActivity(994)
    }

    override fun onGooglePayResult(result: GooglePayRequest) {
        addToViewSubscriptions(
            viewModel.setGooglePayAnswer(result)
                .subscribe(
                    { payment -> sendRating(TipsData(driverAdapter.getTipsAmount(), payment.paymentId, payment.network)) },
                    { e -> showError(e) }
                )
        )
    }

    private fun sendRating(tipsData: TipsData?) {
        // Nothing is sent if the view or its RatingView with id rate cannot be found.
        view?.findViewById<RatingView>(R.id.rate)?.let {
            viewModel.rateDriver(getOrderUid(), it.rating.toInt(), buildComment(), tipsData)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .doOnError { hideProgress() }
                .subscribe({ onRatingSent(tipsData) })
                { throwable -> showError(throwable) }
                .addTo(onStopDisposable)
        }
    }

    /**
     * The activity is finished through the callback, and a tips notification is shown only when a
     * tip was included.
     */
    private fun onRatingSent(tipsData: TipsData?) {
        notifyFinish()
        if (tipsData != null) {
            showTipsNotification()
        }
    }

    private fun showTipsNotification() {
        // The driver may be null, in which case a null avatar URL is passed.
        notificator.send(TipsNotification(forceContext, order.driver?.avatarUrl))
    }

    private fun notifyFinish() {
        callback?.finishActivity()
    }

    private enum class RatingReason {
        LOW_RATING,
        HIGH_RATING,
    }

    private fun applyRatingReason(reason: RatingReason) {
        when (reason) {
            RatingReason.HIGH_RATING -> loadHighRatingItems()
            RatingReason.LOW_RATING -> loadLowRatingItems()
        }
    }

    /**
     * The first call loads the list for the reason; a later call with the other reason clears all
     * checks before loading the new list, and a repeated call with the same reason changes
     * nothing.
     */
    private fun setRatingReason(reason: RatingReason) {
        if (selectedReason == null) {
            selectedReason = reason
            applyRatingReason(reason)
        }

        if (selectedReason != reason) {
            resetChecks()
            applyRatingReason(reason)
            selectedReason = reason
        }
    }

    private fun resetChecks() {
        // Checks are cleared so that choices made under one reason are not carried over to the
        // other.
        commentsAdapter.items.forEach { it.checked = false }
        commentsAdapter.notifyDataSetChanged()
    }

    private fun loadHighRatingItems() {
        viewModel.getHighRatingList(order.driver)
            .subscribe { showItems(it) }
            .addTo(onStopDisposable)
    }

    private fun loadLowRatingItems() {
        viewModel.getLowRatingList()
            .subscribe { showItems(it) }
            .addTo(onStopDisposable)
    }

    private fun showItems(it: List<UIDriverFeedback>) {
        // The comment cell is shown together with the first reason list.
        tmTripComment.visible()
        commentsAdapter.updateItems(it)
    }

    override fun onItemClick(item: UIDriverFeedback, position: Int, view: View) {
        // The click position lets updateDoneButton inspect the clicked item and open the comment
        // editor if that item needs a comment.
        updateDoneButton(ratingBar.rating.toInt(), position)
    }

    companion object {
        fun newInstance(order: UIOrderDetails, rate: Int, ratingUnknown: Boolean): RateDriverFragment {
            return RateDriverFragment().apply {
                // The bundle is sized for the three values written here, which are read back by
                // order, readRate and isRatingUnknown.
                arguments = Bundle(3).apply {
                    setOrder(order)
                    setRate(rate)
                    setRatingUnknown(ratingUnknown)
                }
            }
        }
    }
}
