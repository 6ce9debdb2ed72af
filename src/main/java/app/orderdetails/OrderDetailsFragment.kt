/*
 * Shows the details of a past order as a list of cards, built from the OrderDetails that
 * createInstance stores in the arguments. The order is read lazily once and then shared by every
 * handler. Card clicks are routed by child view id to rating, accident reporting, support
 * messengers, the lost-items chat or the driver profile. The PDF button opens the trip-report
 * sheet. Dialog results come back through the two onSubmit overloads and onItemSelected, which
 * call the view model. Host actions run only when the activity implements OrdersHistoryNavigator.
 */
package app.orderdetails

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.address.StoreLink
import app.di.ViewIds
import app.host.HostCallbacks
import app.intent.getOrder
import app.intent.putOrder
import app.mapping.OrderTimeFormatter
import app.navigation.ActivityNavigator
import app.navigation.ActivityNavigator.DialogNavigator
import app.notice.WarningCard
import ua.com.renritra.screen.common.Launcher
import app.order.ui2.CardType
import app.order.ui2.OrderDetails
import app.order.ui2.isCanceledOrder
import order6.OrderCardsAdapter
import bq.AccidentReportListener
import ua.com.renritra.screen.sidebar.history.OrdersHistoryNavigator
import app.orderhost.OrderReportListener
import app.support.SupportBottomSheetHelper
import uj.BaseBottomSheet
import viewutils.setScrollBottomElevationDependency
import app.ui.ext.invisible
import app.util3.addToComposite
import ua.com.renritra.R
import ua.com.renritra.screen.orderdetails.OrderDetailsViewModel
import ui.base2.ViewModelFragment
import ui.recycler.ItemAdapter

class OrderDetailsFragment : ViewModelFragment<OrderDetailsViewModel>(R.layout.fragment_order_details), ItemAdapter.OnItemClickListener<CardType>, OrderReportListener, AccidentReportListener, SupportBottomSheetHelper.SupportListener, HostCallbacks {

    /**
     * Created in onCreate, so the same adapter is reattached if the view is rebuilt. Its lambda
     * reads the order on demand.
     */
    private var adapter: OrderCardsAdapter? = null
    /**
     * Set only after the support messengers have loaded. Until then, expandBottomSheet does
     * nothing and isBottomSheetExpanded returns false.
     */
    private var bottomSheetHelper: BaseBottomSheet? = null

    /**
     * The host is cast once and cached. When the activity is not an OrdersHistoryNavigator, host calls are
     * skipped.
     */
    private val activityLazy: OrdersHistoryNavigator? by lazy(LazyThreadSafetyMode.NONE) { activity as? OrdersHistoryNavigator }
    /**
     * Throws if the arguments hold no order. NONE mode adds no locking, so this must only be read
     * on the main thread.
     */
    private val orderLazy: OrderDetails by lazy(LazyThreadSafetyMode.NONE) { getOrderFromArguments(arguments) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = OrderCardsAdapter(viewModel.getRemoteConfigInt(), { getOrderDetails() })
    }

    override fun onStart() {
        super.onStart()
        // Items are reset from the order each time the fragment starts.
        adapter?.resetItems(getOrderDetails().items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ImageButton>(ViewIds.ibOrderDetailsBack).setOnClickListener { activity?.onBackPressed() }

        // The PDF button is hidden for canceled or shared orders.
        if (getOrderDetails().isCanceledOrder || getOrderDetails().isSharedOrder) requireView().findViewById<View>(ViewIds.ibPdf).invisible()
        requireView().findViewById<ImageButton>(ViewIds.ibPdf).setOnClickListener { sendTripReport() }
        requireView().findViewById<TextView>(ViewIds.tvOrderDate).text = OrderTimeFormatter.formatRelativeDayLabel(getOrderDetails().createdAt.time, requireContext())

        setupRecyclerView()

        viewModel.sendTripsEvent("Trip Details Screen")
        viewModel.loadMe()
    }

    private fun subscribeSupportMessengers() {
        // Each call loads the links and builds a new bottom sheet. The subscription is tied to the
        // pause disposables.
        viewModel.getSupportSocialNetworksItems()
                .subscribe({ items -> showSupportMessengers(items) }, { defaultErrorHandle(it) })
                .addToPauseDisposables()
    }

    private fun showSupportMessengers(items: List<StoreLink>) {
        // Throws if the view is gone. Any earlier helper is replaced.
        val helper = SupportBottomSheetHelper(view!!, items, this)
        helper.init()
        helper.open()
        bottomSheetHelper = helper
    }

    private fun rateTrip(rate: Float) {
        // Tapping the rating the order already has does nothing. Otherwise the rating is passed on
        // truncated, so 4.5 becomes 4.
        if (getOrderDetails().tripRate != rate) {
            viewModel.sendTripsEvent("Rate Trip Tap")
            scheduleRatingRefresh()
            getActivityHost()?.showOrderReview(getOrderDetails(), rate.toInt())
        }
    }

    private fun reportAccident2() {
        viewModel.sendTripsParamEvent("Report An Accident Tap", "Source", " Trip Details")
        DialogNavigator.showChoiceDialog(requireActivity(), this)
    }

    private fun openTripReport(email: String) {
        viewModel.sendTripsParamEvent("Trip Report Tap", "Source", " Trip Details")
        DialogNavigator.showSelectionSheet(requireActivity(), email, this)
    }

    private fun handleOrderItem(item: StoreLink) {
        when (item) {
            is StoreLink.CustomerServiceLink -> ActivityNavigator.dialPhone(requireContext(), item.customerServiceNumber)
            is StoreLink.ViberLink -> viewModel.me?.phone?.let { ActivityNavigator.openUrlWithFallback(requireContext(), item.url + it, item.appUrl, item.webUrl) }
            is StoreLink.MessengerLink -> ActivityNavigator.openUrlWithFallback(requireContext(), item.url, item.appUrl, item.webUrl)
            is StoreLink.TelegramLink -> ActivityNavigator.openUrlWithFallback(requireContext(), item.url, item.appUrl, item.webUrl)
        }
    }

    private fun sendTripReport() {
        // Passes an empty email when the user is not loaded yet.
        openTripReport(viewModel.me?.email ?: "")
    }

    private fun setupRecyclerView() {
        adapter?.setClickListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderDetails).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderDetails).adapter = adapter
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderDetails).setHasFixedSize(true)
        // The header's elevation follows the list's scroll position.
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderDetails).setScrollBottomElevationDependency(requireView().findViewById<View>(ViewIds.llOrderDetailsHeader))
        // disable change animation
        (requireView().findViewById<RecyclerView>(ViewIds.rvOrderDetails).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun openLostThings() {
        viewModel.sendTripsParamEvent("Lost Things", "Source", " Trip Details")
        // Passes an empty description when the order has no vehicle.
        getActivityHost()?.openOrderChat(getOrderDetails().uid, getOrderDetails().vehicle?.description
                ?: "")
    }

    private fun openDriverProfile() {
        val order = getOrderDetails()
        // The profile opens only when both driver and vehicle are present.
        if (order.driver != null && order.vehicle != null) {
            viewModel.sendTripsParamEvent("Driver Profile", "Source", " Trip Details")
            Launcher.startDriverInfoActivity(requireContext(), order.driver, order.vehicle, order.carClassType)
        }
    }

    private fun scheduleRatingRefresh() {
        // Redraws adapter position 1 half a second after rating. It is posted through a view, so
        // it runs on the main thread.
        requireView().findViewById<TextView>(ViewIds.tvOrderDate).postDelayed({ adapter?.notifyItemChanged(1) }, 500)
    }

    /**
     * Receives the email chosen in the trip-report sheet. Progress shows on subscribe and is
     * hidden on finish. The request is disposed with stopDisposables.
     */
    override fun onSubmit(email: String) {
        viewModel.sendOrderReport(getOrderDetails().uid, email, getOrderDetails().orderSystem)
                .doOnSubscribe { showProgress2() }
                .doFinally { hideProgress2() }
                .doOnError { hideProgress2() }
                .subscribe({}, { showError(it) })
                .addToComposite(stopDisposables)
    }

    /**
     * Receives confirmation from the accident choice dialog. A warning card is posted only after
     * the report succeeds.
     */
    override fun onSubmit() {
        viewModel.reportAccident(getOrderDetails().uid)
                .doOnSubscribe { showProgress2() }
                .doFinally { hideProgress2() }
                .doOnError { hideProgress2() }
                .subscribe({ notificator.post(WarningCard(requireContext())) }, { defaultErrorHandle(it) })
                .addToComposite(stopDisposables)
    }

    override fun expandBottomSheet() {
        bottomSheetHelper?.expand()
    }

    override fun isBottomSheetExpanded(): Boolean = bottomSheetHelper?.isExpanded() ?: false

    private fun getActivityHost(): OrdersHistoryNavigator? = activityLazy

    private fun getOrderDetails(): OrderDetails = orderLazy

    override fun provideViewModelClass(): Class<OrderDetailsViewModel> = OrderDetailsViewModel::class.java

    override fun onItemSelected(item: StoreLink) {
        handleOrderItem(item)
    }

    override fun onItemClick(item: CardType, position: Int, view: View) {
        // Clicks are debounced, and then dispatched by the id of the tapped child view. The rating
        // bar must carry its value as a Float in its tag, or the cast throws.
        subscribeDebouncedAction {
            when (view.id) {
                R.id.ratingBar -> rateTrip(view.tag as Float)
                R.id.tvActiveOrderHelpAccident -> reportAccident2()
                R.id.tvActiveOrderHelpCallSupport -> subscribeSupportMessengers()
                R.id.tvActiveOrderHelpLostStuffs -> openLostThings()
                R.id.driverView -> openDriverProfile()
            }
        }
    }

    companion object Factory {
        fun createInstance(order: OrderDetails) = OrderDetailsFragment().apply {
            arguments = Bundle(1).putOrder(order)
        }

        /**
         * Throws when the arguments are null or hold no order.
         */
        fun getOrderFromArguments(args: Bundle?) = args?.getOrder()!!
    }
}
