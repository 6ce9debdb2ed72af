/*
 * Shows the rating screen for a finished order: the driver's avatar, name and rating, the order
 * time, address and cost, a star rating bar, a feedback list loaded from the view model, a trip
 * comment cell and a tip picker. Each rating change picks which feedback list is loaded, whether
 * the Done button is enabled and whether tips are shown. Done first asks the view model whether to
 * offer the blacklist dialog. Skipping or dismissing that dialog calls submitRating, which either
 * starts Google Pay (its result comes back in onGooglePayResult) or calls makeRequest at once.
 * After a successful rating the router gets the result, a follow-up notification is shown and the
 * router finishes.
 */
package ratedriver

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.SimpleItemAnimator
import ui.base2.ViewModelFragment
import app.blacklist.dialog.Dismissible
import app.layout.getContentView
import cells.setCellIcon
import donation.DonationView
import app.intent.getOrder
import app.intent.getRate
import app.intent.putOrder
import app.intent.putRate
import app.order.ui.UIDriverFeedback as DriverFeedback
import app.mapping.OrderTextFormatter
import app.mapping.formatTwoDecimals
import app.mapping.fullAddress
import ua.com.renritra.util.isCurrentDelivery
import app.googlepay.GooglePayHandler
import imageloader.displayCircle
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_rate_driver_b.*
import app.localization.LocalizedStrings
import app.ui.formatPrice
import app.navigation.ActivityNavigator
import app.notice.ImagePreviewCard
import app.notice.PushSupportCall
import app.notice.TipCard
import app.orderdetails.TipOptionsProvider as PaymentsBehavior
import app.order.ui2.Driver
import app.order.ui2.OrderDetails
import org.kodein.di.generic.instance
import app.address.PaymentMethod2 as PaymentMethod
import app.payment.GooglePayRequest
import app.payments.PaymentMethods
import ui.recycler.ItemAdapter
import ua.com.renritra.screen.sidebar.history.OrdersHistoryNavigator
import app.util3.addToComposite
import app.views.ViewUtils
import ua.com.renritra.R
import ua.com.renritra.screen.ratedriver.TipsData
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.domain.models.growth.ExcludeNoTipsGroup
import ua.com.renritra.domain.models.growth.SplitTipsGroup
import ua.com.renritra.domain.models.growth.TipsAllForDriverGroup
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup
import ua.com.renritra.domain.models.growth.TipsPreSelectedGroup
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup
import ua.com.renritra.domain.models.growth.TipsValueOptionsGroup
import ua.com.renritra.domain.models.growth.TipsVsUahGroup
import ua.com.renritra.domain.models.notification.OrderRateNotification
import ua.com.renritra.screen.ratedriver.RateDriverViewModel
import ua.com.renritra.view.AmountSelectionListener
import ua.com.renritra.view.RatingView
import app.ui.ext.setVisible
import app.ui.ext.show

/**
 * Acts as the listener for feedback row clicks, the Google Pay result, the blacklist dialog's
 * dismiss and tip amount selection.
 */
class RateDriverFragment :
    ViewModelFragment<RateDriverViewModel>(R.layout.fragment_rate_driver_b),
    ItemAdapter.OnItemClickListener<DriverFeedback>, DonationView, Dismissible, AmountSelectionListener {

    companion object {

        /**
         * The order and initial rate stored here are read back by `order` and getInitialRate, so a
         * fragment built without these arguments throws on first access.
         */
        fun newInstance(order: OrderDetails, rate: Int) = RateDriverFragment().apply {
            arguments = Bundle(2).apply {
                putOrder(order)
                putRate(rate)
            }
        }
    }

    /**
     * Supplies the tip tabs and the rule for whether tips are visible, both driven by the order
     * cost and the default group values passed below.
     */
    private val tipsBehavior: PaymentsBehavior by instance()

    private enum class RatingType { LOW_RATING, HIGH_RATING }

    /**
     * The hosting activity must implement OrdersHistoryNavigator, or the cast throws on the first
     * navigation call.
     */
    private val router: OrdersHistoryNavigator by lazy(LazyThreadSafetyMode.NONE) { requireActivity() as OrdersHistoryNavigator }
    /**
     * The `!!` throws if the arguments hold no order.
     */
    private val order: OrderDetails by lazy { requireArguments().getOrder()!! }

    private lateinit var adapter: CheckableCellAdapter

    private lateinit var tvComment: TextView

    private val dialogHelper by lazy { GooglePayHandler(requireActivity()) }

    /**
     * Stays null until the first updateRatingReason call; setRatingType treats null as "nothing
     * loaded yet".
     */
    private var currentRatingType: RatingType? = null
    /**
     * Sent with the rating request; any touch on the rating bar resets it to false.
     */
    private var isAutoRating: Boolean = false

    /**
     * Set from the Google Pay helper's callback and passed to isTipsEnabled when the rating
     * changes.
     */
    private var tipsSplitEnabled = false

    /**
     * Stays -1 until getMe emits; sendTipsAnswers passes the current value, while setupTipsView
     * always passes -1.
     */
    private var cityId = -1

    override fun provideViewModelClass() = RateDriverViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()

        // Must run before setupRatingBar: the first updateRatingReason call reaches
        // updateSubmitButton, which reads the lateinit tvComment and adapter and would throw if
        // they were unset.
        setupCommentBlock()
        setupRecycler()
        bindDriverInfo()
        bindOrderInfo()
        setupRatingBar()
        setupTipsView()

        // The user lookup only starts once the helper reports its enabled state, so cityId is
        // filled in after that callback.
        dialogHelper.updateEnabled {
            tipsSplitEnabled = it
            viewModel.getMe().subscribe({ user ->
                cityId = user.cityId
            }, {})
                .addToViewDisposables()
        }
    }

    private fun setupCommentBlock() {
        tmTripComment.setCellIcon(icon = R.drawable.ic_comment_dark, tinted = false)
        // Opens the comment editor with the current comment, or an empty string while the
        // placeholder is shown.
        tmTripComment.getContentView().setOnClickListener {
            router.showOrderComment(getComment())
        }

        // The placeholder text set here marks the comment as empty for isEmptyComment and
        // getComment.
        this.tvComment = (tmTripComment.mainBlock as TextCellView).textView.also {
            it.text = LocalizedStrings.getString(this, R.string.orders_tell_about_trip)
        }
    }

    /**
     * An empty comment restores the placeholder, so it still counts as "no comment". The Done
     * button is then re-evaluated, because for ratings 1 to 3 the comment decides whether it is
     * enabled.
     */
    fun setComment(comment: String) {
        val finalText =
            if (comment.isEmpty()) LocalizedStrings.getString(this, R.string.orders_tell_about_trip)
            else comment
        tvComment.text = finalText
        updateSubmitButton(ratingBar.rating.toInt())
    }

    private fun bindDriverInfo() {
        val driver: Driver? = order.driver

        ivDriverAvatar.displayCircle(
            url = driver?.avatarUrl,
            placeholderResId = R.drawable.ic_img_driver_avatar,
        )
        // A driver without a rating leaves this text empty.
        tvRatingNumber.text = driver?.rating?.formatTwoDecimals()
        tvDriverName.text = OrderTextFormatter.driverDisplayName(
            requireContext(),
            driver?.name,
            driver?.disabilityType
        )
    }

    private fun bindOrderInfo() {
        // The localized year word is quoted into the pattern. H:m does not pad, so 9:05 shows as
        // "9:5".
        val formatter = SimpleDateFormat("d MMM. yyyy '${getString(R.string.year)}'., H:m", Locale.getDefault())
        tvOrderTime.text = formatter.format(order.createdAt)

        // An empty route gives a null address, which is still passed to the format string.
        val firstPoint = order.routePoints.firstOrNull()
        val address = firstPoint?.fullAddress()
        // The cost is rounded to a whole number before formatting, e.g. 123.6 shows as 124.
        tvOrderAddress.text = getString(
            R.string.format_tips_b_address_cost,
            address,
            order.cost.roundToInt(),
            order.currencySymbol
        )
    }

    private fun setupRatingBar() {
        // Loads the feedback list for the initial rate and sets the Done button state before the
        // bar shows that rate. Tip visibility is set only inside the listener below.
        updateRatingReason(getInitialRate())
        ratingBar.rating = getInitialRate().toFloat()

        ratingBar.setOnRatingChangedListener { _, rating ->
            updateRatingReason(rating.toInt())

            // Without a payment method, tip visibility is left as it is.
            order.paymentMethod?.let {
                updateTipsView(rating, it)
            }
        }
        // Any touch marks the rating as chosen by the user.
        ratingBar.setOnViewTouchedListener {
            isAutoRating = false
        }
    }

    private fun setupTipsView() {
        val options: PaymentsBehavior.TipOptions = tipsBehavior.getTipsAsTabs(
            order.cost,
            -1,
            ExcludeNoTipsGroup.DEFAULT,
            TipsVsUahGroup.DEFAULT,
            TipsPreSelectedGroup.DEFAULT,
            TipsAllForDriverGroup.DEFAULT,
            TipsValueOptionsGroup.DEFAULT,
            TipsSimplifyUxGroup.B
        )
        tipsView.setCallback(this)

        // Only tab-style options fill the view; a null list returns early.
        if (options is PaymentsBehavior.TipOptions.TabsOptions) {
            tipsView.setItems(order.cost.toInt(), options.list ?: return, order.currencySymbol, -1)
        }
    }

    private fun setupRecycler() {
        adapter = CheckableCellAdapter()
        adapter.setClickListener(this)

        rvFeedbacks.layoutManager = LinearLayoutManagerWrapper(requireContext())
        rvFeedbacks.adapter = adapter
        // Turns off the list's own scrolling so it scrolls with the outer NestedScrollView.
        rvFeedbacks.isNestedScrollingEnabled = false
        ViewUtils.attachHeader(svContainer as NestedScrollView, ltClose)
        (rvFeedbacks.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    /**
     * Passes the clicked position so that checking an item which needs a comment opens the comment
     * editor.
     */
    override fun onItemClick(item: DriverFeedback, position: Int, view: View) {
        updateSubmitButton(ratingBar.rating.toInt(), position)
    }

    private fun setupButtons() {
        ibClose.setOnClickListener { close() }

        mbDone.apply {
            setStyle(MainButtonWithDescriptionCellView.Style.primary())
            // Stays disabled until updateSubmitButton enables it for the current rating.
            setEnabled(false)
            setText(LocalizedStrings.getLocalizedString(context, R.string.common_done))
            setClickListener {
                // If the rating bar is null, the blacklist check is skipped and the rating is
                // submitted directly.
                val currentRating = ratingBar?.rating?.toInt()
                currentRating?.let {
                    // A true result shows the blacklist dialog, whose dismiss() submits. A false
                    // result submits at once.
                    viewModel.isDriverBlacklisted(it)
                        .subscribe({ isBlackListEnabled ->
                            handleShowAddDriverToBlacklist(isBlackListEnabled)
                        }, {
                            defaultErrorHandle(it)
                        }).addToPauseDisposables()
                } ?: submitRating()
            }
        }
    }

    private fun loadItemsForType(type: RatingType) {
        when (type) {
            RatingType.HIGH_RATING -> loadHighRatingItems()
            RatingType.LOW_RATING -> loadLowRatingItems()
        }
    }

    /**
     * The high-rating list is keyed only by the driver; results replace the adapter items through
     * showItems.
     */
    private fun loadHighRatingItems() {
        viewModel.getFeedbackList(order.driver)
            .subscribe({ showItems(it) }, { defaultErrorHandle(it) })
            .addToComposite(stopDisposables)
    }

    /**
     * The low-rating list also depends on the car class.
     */
    private fun loadLowRatingItems() {
        viewModel.getFeedbackListByComment(order.carClassType, order.driver)
            .subscribe({ showItems(it) }, { defaultErrorHandle(it) })
            .addToComposite(stopDisposables)
    }

    /**
     * The first call loads the list for its type. Later calls reload only when the type changes,
     * and clear checks first. Example: 5→4 does nothing; 4→2 clears and loads the low list.
     */
    private fun setRatingType(type: RatingType) {
        if (currentRatingType == null) {
            currentRatingType = type
            loadItemsForType(type)
        }

        if (currentRatingType != type) {
            clearSelections()
            loadItemsForType(type)
            currentRatingType = type
        }
    }

    private fun updateRatingReason(rating: Int) {
        llFeedbackContainer.show()
        // Only 1 to 3 counts as low; 0, 4 and 5 all take the high-rating branch.
        if (rating in 1..3) {
            tvReasonTitle.text = LocalizedStrings.getString(this, R.string.low_rating_reason_title)
            setRatingType(RatingType.LOW_RATING)
        } else {
            tvReasonTitle.text = LocalizedStrings.getString(this, R.string.high_rating_reason_title)
            setRatingType(RatingType.HIGH_RATING)
        }
        updateSubmitButton(rating)
    }

    /**
     * Rules: above 3 enables Done, and 0 disables it. For 1 to 3, Done is enabled when there is a
     * real comment or when hasUnansweredItems is true. Example: rating 2, no comment, one checked
     * item that needs no comment gives enabled.
     */
    private fun updateSubmitButton(rating: Int, checkedItemPosition: Int? = null) {
        if (rating > 3) {
            mbDone.setEnabled(true)
        } else if (rating == 0) {
            mbDone.setEnabled(false)
        } else {
            if (checkedItemPosition != null) {
                val item = adapter.getItem(checkedItemPosition)
                // Checking an item that requires a comment opens the comment editor right away.
                if (item.commentItem.isCommentRequired && item.isChecked) {
                    tmTripComment.getContentView().performClick()
                }
            }
            mbDone.setEnabled(!isEmptyComment(tvComment.text.toString()) || hasUnansweredItems())
        }
        // The label shows "Done" for a zero tip, otherwise "Send" followed by the formatted tip
        // amount.
        val amount = tipsView.amount
        mbDone.setText(
            if (amount == 0) LocalizedStrings.getString(this, R.string.common_done)
            else "${LocalizedStrings.getString(this, R.string.common_send)} ${
            formatPrice(
                    amount,
                    order.currencySymbol
                )
            }"
        )
    }

    private fun showItems(data: List<DriverFeedback>) {
        tmTripComment.show()
        // The comment cell appears only once a feedback list has arrived.
        adapter.resetItems(data)
    }

    private fun clearSelections() {
        // Unchecks every item returned by copyItems, then redraws all rows.
        adapter.copyItems().forEach { it.isChecked = false }
        adapter.notifyDataSetChanged()
    }

    /**
     * A tip is sent only when it is above zero and the order has a payment method. Google Pay goes
     * through the payment sheet first, and its result comes back in onGooglePayResult. Other
     * methods build TipsData directly, and no tip sends null.
     */
    private fun submitRating() {
        val tipAmount = tipsView.amount
        val paymentMethod = order.paymentMethod
        if (tipAmount > 0 && paymentMethod != null) {
            if (PaymentMethods.isGooglePay(paymentMethod.paymentType)) requestPaymentPermission()
            else makeRequest(
                TipsData(
                    tipAmount,
                    paymentMethod.paymentId,
                    paymentMethod.cardType,
                    paymentMethod.paymentType,
                    order.carClassType.isCurrentDelivery()
                )
            )
        } else {
            makeRequest(null)
        }
    }

    private fun makeRequest(tipsData: TipsData?) {
        // Returns silently when the view is already gone.
        val ratingView = view?.findViewById<RatingView>(R.id.ratingBar) ?: return
        val rate = ratingView.rating.toInt()
        // Progress shows on subscribe and is hidden in doFinally as well as doOnError. The stored
        // rating is sent with the full comment and isAutoRating.
        viewModel.rateDriver(
            getOrderUid(),
            rate,
            getFullComment(),
            tipsData,
            isAutoRating
        )
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .doOnError { hideProgress2() }
            .subscribe({ onDriverRated(tipsData) }, { showError(it) })
            .addToComposite(stopDisposables)
    }

    /**
     * A tipped rating also posts an image card with the driver's avatar. If the view is gone, the
     * router just goes back; otherwise the result is sent and the follow-up notification is
     * fetched.
     */
    private fun onDriverRated(tipsData: TipsData?) {
        val ratingBar: RatingView? = view?.findViewById(R.id.ratingBar)
        if (tipsData != null) {
            notificator.post(ImagePreviewCard(requireContext(), order.driver?.avatarUrl))
        }
        ratingBar?.let {
            val rating = it.rating.toInt()
            router.sendRateResult(rating, getOrderUid())
            viewModel.getOrderRateNotification(rating)
                .subscribe({ notification ->
                    handleNotification(notification)
                }, {
                    defaultErrorHandle(it)
                })
                .addToPauseDisposables()
        } ?: router.onBackRequested()
    }

    private fun handleShowAddDriverToBlacklist(isBlackListEnabled: Boolean) {
        if (isBlackListEnabled) {
            ActivityNavigator.DialogNavigator.showListenerDialog(requireActivity(), this)
        } else {
            submitRating()
        }
    }

    /**
     * Two notification kinds post a card, and any other posts nothing; in every case the router
     * finishes with OK afterwards.
     */
    private fun handleNotification(notification: OrderRateNotification) {
        when (notification) {
            OrderRateNotification.DRIVER_ADDED_TO_BLACKLIST -> {
                notificator.post(TipCard(requireContext()))
            }
            OrderRateNotification.DEFAULT_LOW_RATE_NOTIFICATION -> {
                notificator.post(PushSupportCall(requireContext()))
            }
            else -> {
            }
        }
        router.finishWithOk()
    }

    /**
     * Reports the tapped amount together with the values of every tab except the last, with null
     * values as 0. Example: four tabs report the first three values.
     */
    private fun sendTipsAnswers(amount: Int) {
        val options = tipsBehavior.getTipsAsTabs(
            order.cost,
            cityId,
            ExcludeNoTipsGroup.DEFAULT,
            TipsVsUahGroup.DEFAULT,
            TipsPreSelectedGroup.DEFAULT,
            TipsAllForDriverGroup.DEFAULT,
            TipsValueOptionsGroup.DEFAULT,
            TipsSimplifyUxGroup.B
        )
        if (options is PaymentsBehavior.TipOptions.TabsOptions) {
            val tipsValues = options.list.subList(0, options.list.size - 1).map { tab ->
                tab.value ?: 0
            }
            viewModel.trackTipsAmountTap(amount, tipsValues, getOrderUid())
        }
    }

    /**
     * Visibility depends on the integer rating, the payment type and id, the split flag and the
     * default group values.
     */
    private fun updateTipsView(rating: Float, paymentMethod: PaymentMethod) {
        tipsView.setVisible(
            tipsBehavior.isTipsEnabled(
                rating.toInt(),
                paymentMethod.paymentType,
                paymentMethod.paymentId,
                tipsSplitEnabled,
                SplitTipsGroup.DEFAULT,
                TipsOverRatingGroup.DEFAULT,
                TipsPreSelectedGroup.DEFAULT,
                TipsAllForDriverGroup.DEFAULT,
                TipsVsUahGroup.DEFAULT,
                TipsValueOptionsGroup.DEFAULT,
                TipsSimplifyUxGroup.B
            )
        )
    }

    private fun requestPaymentPermission() {
        // The Google Pay result is delivered back through onGooglePayResult.
        dialogHelper.requestPaymentData(994)
    }

    /**
     * Records the tap for analytics, then refreshes the Done label with the new amount.
     */
    override fun onAmountSelected(tipAmount: Int, currencySymbol: String) {
        sendTipsAnswers(tipAmount)
        updateSubmitButton(ratingBar.rating.toInt())
    }

    /**
     * Tips with the amount currently in tipsView, using the returned payment id and card network
     * and the fixed payment type "GOOGLE".
     */
    override fun onGooglePayResult(paymentResult: GooglePayRequest) {
        viewModel.getGooglePayPaymentMethod(paymentResult)
            .subscribe(
                {
                    makeRequest(
                        TipsData(
                            tipsView.amount,
                            it.paymentId,
                            it.network,
                            "GOOGLE",
                            order.carClassType.isCurrentDelivery()
                        )
                    )
                },
                { e -> showError(e) }
            )
            .addToViewDisposables()
    }

    /**
     * Compares against the placeholder, so a typed comment equal to the placeholder also counts as
     * empty.
     */
    private fun isEmptyComment(comment: String) =
        comment == LocalizedStrings.getString(this, R.string.orders_tell_about_trip)

    /**
     * True when at least one item is checked and none of the checked items requires a comment.
     */
    private fun hasUnansweredItems(): Boolean {
        val items = adapter.copyItems().filter { it.isChecked }
        return items.isNotEmpty() && items.none { it.commentItem.isCommentRequired }
    }

    /**
     * Gives "" while the placeholder is shown, so the placeholder is never sent as a comment.
     */
    private fun getComment(): String {
        val text = tvComment.text.toString()
        val isEmptyComment = isEmptyComment(text)
        return if (isEmptyComment) "" else text
    }

    /**
     * Closes the screen through the activity's back handling, without submitting.
     */
    private fun close() {
        requireActivity().onBackPressed()
    }

    private fun getOrderUid(): String { return order.uid }

    /**
     * The view model merges the feedback items with the free-text comment.
     */
    private fun getFullComment() = viewModel.buildFullComment(adapter.copyItems(), getComment())

    private fun getInitialRate(): Int {
        return requireArguments().getRate()
    }

    /**
     * Called when the blacklist dialog is dismissed; the rating is then submitted as usual.
     */
    override fun dismiss() {
        submitRating()
    }
}
