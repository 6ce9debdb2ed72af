/*
 * Collects a rider's star rating, feedback reasons, comment and optional tip for a finished order,
 * then submits them. onViewCreated wires the Done and close buttons, the comment cell, the reason
 * list (CheckableCellAdapter) and the rating and tips list (TipsAdapter), whose items load only
 * after Google Pay setup reports back. Rating changes pick a low (1–3) or high reason set, load it
 * and re-evaluate whether Done is enabled. Done may first show a blacklist dialog, then
 * submitRating sends the rating with no tip, with card tip data, or after a Google Pay request. A
 * successful send reports to the router, may post a notice card and finishes the screen.
 */
package ratedriver

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.blacklist.dialog.Dismissible
import app.navigation.ActivityNavigator
import ua.com.renritra.util.isCurrentDelivery
import app.util3.addToComposite
import donation.DonationView
import app.intent.getOrder
import app.intent.getRate
import app.intent.putOrder
import app.intent.putRate
import app.order.ui.DriverFeedback2
import ui.base2.ViewModelFragment
import app.googlepay.GooglePayHandler
import kotlinx.android.synthetic.main.fragment_rate_driver.*
import app.localization.getScreenString
import app.layout.contentView
import moduleviews.setIcon
import ua.com.renritra.screen.sidebar.history.OrdersHistoryNavigator
import app.notice.ImagePreviewCard
import app.notice.PushSupportCall
import app.notice.TipCard
import app.order.ui2.OrderDetails
import org.kodein.di.generic.instance
import app.payment.GooglePayRequest
import app.payments.PaymentMethods
import ui.recycler.ItemAdapter
import app.views.ViewUtils
import ua.com.renritra.R
import ua.com.renritra.screen.ratedriver.TipsData
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.domain.models.growth.SplitTipsGroup
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup
import ua.com.renritra.domain.models.growth.TipsVsUahGroup
import ua.com.renritra.domain.models.notification.OrderRateNotification
import app.orderdetails.TipOptionsProvider as PaymentsBehavior
import ua.com.renritra.screen.ratedriver.RateDriverViewModel
import ua.com.renritra.view.AmountSelectionListener
import ua.com.renritra.view.RatingView
import app.ui.ext.show
import kotlin.math.roundToInt

class RateDriverFragment2 : ViewModelFragment<RateDriverViewModel>(R.layout.fragment_rate_driver),
    ItemAdapter.OnItemClickListener<DriverFeedback2>,
    DonationView, Dismissible, AmountSelectionListener {

    companion object {
        /**
         * Stores the order and initial rating in the arguments; order and tipsUserRate read them
         * back from there, so a fragment built without these arguments fails on first access.
         */
        fun newInstance(
            order: OrderDetails,
            rate: Int
        ) =
            RateDriverFragment2().apply {
                arguments = Bundle(2).apply {
                    putOrder(order)
                    putRate(rate)
                }
            }
    }

    /**
     * Which reason set is loaded; null until the first rating change, so setRatingType can tell
     * the first load from a switch.
     */
    private enum class RatingType {
        LOW_RATING,
        HIGH_RATING
    }

    /**
     * Injected through Kodein; passed to TipsAdapter and reused by updateTipsAmounts to rebuild
     * the tab list for tracking.
     */
    private val tipsBehavior: PaymentsBehavior by instance()

    /**
     * Unsynchronized lazy is enough because the fragment only reads this from the main thread. The
     * activity is required to implement OrdersHistoryNavigator, or the cast throws.
     */
    private val router by lazy(LazyThreadSafetyMode.NONE) { requireActivity() as OrdersHistoryNavigator }
    /**
     * The non-null assertion throws if the arguments hold no order; the value is read once and
     * cached.
     */
    private val order: OrderDetails by lazy {
        requireArguments().getOrder()!!
    }

    private var ratingType: RatingType? = null
    /**
     * Set by the tips adapter's toggle and by onAmountSelected in some experiment groups, and sent
     * along with the rating in rateDriver.
     */
    private var isAutoRating = false
    /**
     * These lateinit fields are assigned in onViewCreated, so any method reading them before then
     * throws.
     */
    private lateinit var adapter: CheckableCellAdapter
    private lateinit var tvComment: TextView
    /**
     * Created on first use, which is the launchPayment call in onViewCreated.
     */
    private val dialogHelper by lazy { GooglePayHandler(requireActivity()) }
    private lateinit var driverAdapter: TipsAdapter

    /** The stars the rider rates with: the rating row's bar (R.id.ratingBar, which makeRequest reads too), from its first bind on. */
    private val rateDriverView: RatingView get() = driverAdapter.ratingView

    /**
     * Read from the arguments on every access and used only to seed TipsAdapter.
     */
    private val tipsUserRate: Int
        get() = requireArguments().getRate()

    private val orderUid: String
        get() = order.uid

    /**
     * Yields an empty string while the text view still shows the prompt, so the prompt is never
     * sent or handed to the comment editor as user text.
     */
    private val commentText: String
        get() = tvComment.text.toString().run { takeUnless { isDefaultComment(it) } ?: "" }

    /**
     * Built at send time from the reason items and the typed comment, so the latest checks are
     * included.
     */
    private fun getFullComment(): String = viewModel.buildFullComment(adapter.copyItems(), commentText)

    override fun provideViewModelClass(): Class<RateDriverViewModel> = RateDriverViewModel::class.java

    /**
     * Passing the tapped position lets updateSubmitButton open the comment editor when a checked
     * reason requires a comment.
     */
    override fun onItemClick(item: DriverFeedback2, adapterPosition: Int, view: View) {
        updateSubmitButton(
            rateDriverView.rating.toInt(),
            adapterPosition
        )
    }

    private fun initCommentBlock() {
        tmTripComment.apply {
            setIcon(R.drawable.ic_comment_dark, tint = false)
            // Opens the comment editor with the current text (empty for the prompt); the edited
            // text returns through setComment.
            contentView.setOnClickListener { router.showOrderComment(commentText) }
        }
        // The cast assumes the cell's main block is a TextCellView; the prompt set here is exactly
        // what isDefaultComment compares against.
        tvComment = (tmTripComment.mainBlock as TextCellView).textView.apply {
            text = getScreenString(R.string.orders_tell_about_trip)
        }
    }

    private fun initDriverAdapter() {
        driverAdapter = TipsAdapter(
            tipsUserRate,
            order,
            tipsBehavior,
            viewModel.getBaseConfigInt(),
            viewModel.getExcludeNoTipsGroup(),
            viewModel.getSplitTipsGroup(),
            viewModel.getTipsOverRatingGroup(),
            viewModel.getTipsAllForDriverGroup(),
            viewModel.getTipsVsUahGroup(),
            viewModel.getTipsPreSelectedGroup(),
            viewModel.getTipsValueOptionsGroup(),
            viewModel.getTipsSimplifyUxGroup(),
            this
        )
        // The adapter's amount listener feeds its Int to onRatingChanged, so changes from the
        // rating row drive reason loading and the Done state.
        with(rvDriver) {
            driverAdapter.setTipAmountListener { onRatingChanged(it) }
            driverAdapter.setToggleListener { isAutoRating = it }
            layoutManager = LinearLayoutManager(requireContext())
            adapter = driverAdapter
        }
    }

    /**
     * High-rating reasons depend only on the driver; the subscription is disposed with
     * stopDisposables.
     */
    private fun loadHighRatingItems() {
        viewModel.getFeedbackList(order.driver)
            .subscribe(
                { showItems(it) },
                { defaultErrorHandle(it) }
            )
            .addToComposite(stopDisposables)
    }

    /**
     * Low-rating reasons also depend on the order's car class.
     */
    private fun loadLowRatingItems() {
        viewModel.getFeedbackListByComment(order.carClassType, order.driver)
            .subscribe(
                { showItems(it) },
                { defaultErrorHandle(it) }
            )
            .addToComposite(stopDisposables)
    }

    private fun loadItemsFor(ratingType: RatingType) = when (ratingType) {
        RatingType.HIGH_RATING -> loadHighRatingItems()
        RatingType.LOW_RATING -> loadLowRatingItems()
    }

    /**
     * The stars are read by view id, so nothing is sent once the view is gone; success passes the
     * same tipsData to onDriverRated, and failure shows an error.
     */
    private fun makeRequest(tipsData: TipsData?) {
        view?.findViewById<RatingView>(R.id.ratingBar)?.let {
            val rate = it.rating.toInt()
            viewModel.rateDriver(orderUid, rate, getFullComment(), tipsData, isAutoRating)
                .doOnSubscribe { showProgress2() }
                .doFinally { hideProgress2() }
                .doOnError { hideProgress2() }
                .subscribe({ onDriverRated(tipsData) }, { showError(it) })
                .addToComposite(stopDisposables)
        }
    }

    /**
     * True when at least one reason is checked and none of the checked ones requires a comment;
     * with nothing checked it returns false.
     */
    private fun isReasonMissing(): Boolean {
        val selectedItems = adapter.copyItems()
            .filter { it.isChecked }

        return selectedItems.isNotEmpty() && selectedItems.none { it.commentItem.isCommentRequired }
    }

    /**
     * With tip data, a card with the driver's avatar is posted first. If the rating bar is gone,
     * the screen just goes back without reporting a result.
     */
    private fun onDriverRated(tipsData: TipsData?) {
        val ratingView = view?.findViewById<RatingView>(R.id.ratingBar)
        if (tipsData != null) notificator.post(ImagePreviewCard(requireContext(), order.driver?.avatarUrl))
        if (ratingView != null) {
            val rate = ratingView.rating.toInt()
            router.sendRateResult(rate, orderUid)
            viewModel.getOrderRateNotification(rate)
                .subscribe({ handleNotification(it) }, { defaultErrorHandle(it) })
                .addToPauseDisposables()
        } else {
            router.onBackRequested()
        }
    }

    /**
     * Only two notification values post a card, but every value ends in finishWithOk, so the
     * screen always closes here.
     */
    private fun handleNotification(notification: OrderRateNotification) {
        when (notification) {
            OrderRateNotification.DRIVER_ADDED_TO_BLACKLIST -> notificator.post(TipCard(requireContext()))
            OrderRateNotification.DEFAULT_LOW_RATE_NOTIFICATION -> notificator.post(PushSupportCall(requireContext()))
            else -> Unit
        }
        router.finishWithOk()
    }

    /**
     * Example: rating 2 shows the low title and loads low reasons; 4 and also 0 take the high
     * branch, though updateSubmitButton then disables Done for 0.
     */
    private fun onRatingChanged(rating: Int) {
        llFeedbackContainer.show()
        if (rating in 1..3) {
            tvTitle.text = getScreenString(R.string.low_rating_reason_title)
            setRatingType(RatingType.LOW_RATING)
        } else {
            tvTitle.text = getScreenString(R.string.high_rating_reason_title)
            setRatingType(RatingType.HIGH_RATING)
        }
        updateSubmitButton(rating)
    }

    /**
     * A tip of zero or less, or no payment method, sends without tip data; Google Pay defers
     * sending to onGooglePayResult; any other method builds TipsData from the order's payment
     * method.
     */
    private fun submitRating() {
        val tip = driverAdapter.getTipsAmount()
        val paymentMethod = order.paymentMethod

        when {
            tip <= 0 || paymentMethod == null -> makeRequest(null)
            PaymentMethods.isGooglePay(paymentMethod.paymentType) -> showDriverDialog()
            else -> makeRequest(
                TipsData(
                    tip, paymentMethod.paymentId,
                    paymentMethod.cardType, paymentMethod.paymentType, order.carClassType.isCurrentDelivery()
                )
            )
        }
    }

    /**
     * The first call records the type and loads it, then skips the second block because the types
     * now match. A later different type clears checks before loading the new set, so reasons
     * checked for a low rating do not stay checked for a high one; repeating the same type does
     * nothing.
     */
    private fun setRatingType(newRatingType: RatingType) {
        if (ratingType == null) {
            ratingType = newRatingType
            loadItemsFor(newRatingType)
        }

        if (ratingType != newRatingType) {
            clearSelection()
            loadItemsFor(newRatingType)
            ratingType = newRatingType
        }
    }

    /**
     * The comment cell stays hidden until some reason list arrives.
     */
    private fun showItems(items: List<DriverFeedback2>) {
        tmTripComment.show()
        adapter.resetItems(items)
    }

    /**
     * Tracking only happens for tab options. Every tab except the last is turned into an amount:
     * group C uses secondValue, group D converts a percent (value 10 on cost 150 gives 10/100×150
     * = 15), others use value; missing values count as 0.
     */
    private fun updateTipsAmounts(selectedIndex: Int) {
        tipsBehavior
            .getTipsAsTabs(
                order.cost,
                driverAdapter.getSelectedOption(),
                viewModel.getExcludeNoTipsGroup(),
                viewModel.getTipsVsUahGroup(),
                viewModel.getTipsPreSelectedGroup(),
                viewModel.getTipsAllForDriverGroup(),
                viewModel.getTipsValueOptionsGroup(),
                viewModel.getTipsSimplifyUxGroup()
            )
            .let {
                if (it is PaymentsBehavior.TipOptions.TabsOptions) {
                    val allTips = it.list.subList(0, it.list.size - 1)
                        .map { tab ->
                            when (viewModel.getTipsVsUahGroup()) {
                                TipsVsUahGroup.C -> tab.secondValue ?: 0
                                TipsVsUahGroup.D -> ((tab.value ?: 0) / 100f * order.cost).roundToInt()
                                else -> tab.value ?: 0
                            }
                        }

                    viewModel.trackTipsAmountTap(
                        selectedIndex,
                        allTips,
                        orderUid
                    )
                }
            }
    }

    /**
     * The city id from getMe goes to setSelectedIndex, or -1 when getMe fails; the UI data
     * subscription is disposed with the view.
     */
    private fun updateItems(cityUid: Int) {
        driverAdapter.setSelectedIndex(cityUid)
        viewModel.getRateDriverUIData()
            .subscribe(driverAdapter::updateItems, { defaultErrorHandle(it) })
            .addToViewDisposables()
    }

    /**
     * Above 3 enables Done and 0 disables it. For 1–3, Done is enabled when a comment was typed or
     * isReasonMissing is true; for example, rating 2 with the prompt and one checked reason that
     * needs no comment is enabled, but if that reason needs a comment it stays disabled.
     */
    private fun updateSubmitButton(rating: Int, adapterPosition: Int? = null) {
        when {
            rating > 3 -> btDone.isEnabled = true
            rating == 0 -> btDone.isEnabled = false
            else -> {
                adapterPosition?.let {
                    val item = adapter.getItem(it)
                    // performClick runs the listener from initCommentBlock, opening the comment
                    // editor.
                    if (item.commentItem.isCommentRequired && item.isChecked) tmTripComment.contentView.performClick()
                }
                btDone.isEnabled =
                    !isDefaultComment(tvComment.text.toString()) || isReasonMissing()
            }
        }
    }

    /**
     * Called only when the rating type switches, before the other reason set loads.
     */
    private fun clearSelection() {
        adapter.copyItems().forEach { it.isChecked = false }
        adapter.notifyDataSetChanged()
    }

    private fun setupButtons() {
        ibClose.setOnClickListener { close() }
        // Done first asks the view model whether this rating should offer blacklisting; the answer
        // goes to handleShowAddDriverToBlackList.
        btDone.setOnClickListener {
            if (rateDriverView != null) {
                viewModel.isDriverBlacklisted(rateDriverView.rating.toInt())
                    .subscribe({ handleShowAddDriverToBlackList(it) }, { defaultErrorHandle(it) })
                    .addToPauseDisposables()
            } else {
                submitRating()
            }
        }
        btDone.show()
    }

    /**
     * Nested scrolling is off so the list scrolls with svContainer; change animations are off so
     * toggling a check redraws in place.
     */
    private fun setupRecycler() {
        adapter = CheckableCellAdapter().also { it.setClickListener(this) }
        rvComment.layoutManager = LinearLayoutManagerWrapper(requireContext())
        rvComment.adapter = adapter
        rvComment.isNestedScrollingEnabled = false
        ViewUtils.attachHeader(svContainer, llHeader)
        (rvComment.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * The dialog receives this fragment as Dismissible, and dismiss submits the rating, so a
     * rating is sent whichever way this branch goes.
     */
    private fun handleShowAddDriverToBlackList(showDialog: Boolean) {
        if (showDialog)
            ActivityNavigator.DialogNavigator.showListenerDialog(requireActivity(), this)
        else submitRating()
    }

    /**
     * After tracking the tap, split-tips or tips-over-rating group B forces five stars and marks
     * the rating as automatic before Done is re-evaluated.
     */
    override fun onAmountSelected(tips: Int, currencySymbol: String) {
        updateTipsAmounts(tips)
        if (viewModel.getSplitTipsGroup() == SplitTipsGroup.B || viewModel.getTipsOverRatingGroup() == TipsOverRatingGroup.B) {
            isAutoRating = true
            rateDriverView.rating = 5F
        }
        updateSubmitButton(rateDriverView.rating.toInt())
    }

    /**
     * The tip amount is read from the adapter again here, and the payment type is fixed to
     * "GOOGLE".
     */
    override fun onGooglePayResult(result: GooglePayRequest) {
        viewModel.getGooglePayPaymentMethod(result)
            .subscribe(
                {
                    makeRequest(
                        TipsData(
                            driverAdapter.getTipsAmount(),
                            it.paymentId,
                            it.network,
                            "GOOGLE",
                            order.carClassType.isCurrentDelivery()
                        )
                    )
                },
                { showError(it) }
            )
            .addToViewDisposables()
    }

    /**
     * An empty result restores the prompt, which isDefaultComment then treats as no comment.
     */
    fun setComment(comment: String) {
        tvComment.text =
            if (comment.isEmpty()) getScreenString(R.string.orders_tell_about_trip)
            else comment
        updateSubmitButton(rateDriverView.rating.toInt())
    }

    private fun isDefaultComment(comment: String) =
        comment == getScreenString(R.string.orders_tell_about_trip)

    /**
     * Starts the Google Pay request through dialogHelper; sending the tip then waits for
     * onGooglePayResult.
     */
    private fun showDriverDialog() = dialogHelper.requestPaymentData(994)

    /**
     * Order matters: setupRecycler and initDriverAdapter create the adapters that later calls and
     * rateDriverView read. The scroll to top is posted to run after layout, and tips are enabled
     * and filled only once payment setup reports.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        initCommentBlock()
        setupRecycler()
        initDriverAdapter()

        svContainer.post { svContainer.fullScroll(ScrollView.FOCUS_UP) }

        dialogHelper.launchPayment { initialized ->
            driverAdapter.setTipsEnabled(initialized)
            viewModel.getMe()
                .subscribe({ updateItems(it.cityId) }, { updateItems(-1) })
                .addToViewDisposables()
        }
    }

    /**
     * Leaves through the activity's back handling without sending any rating.
     */
    private fun close() {
        requireActivity().onBackPressed()
    }

    /**
     * Called from the blacklist dialog, so closing it submits the rating.
     */
    override fun dismiss() {
        submitRating()
    }
}
