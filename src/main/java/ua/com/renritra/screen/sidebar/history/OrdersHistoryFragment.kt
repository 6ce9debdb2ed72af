/*
 * Shows the user's paged order history in a list and handles every per-order action from the rows,
 * the options sheets and the dialogs. History loads through the view model in three modes (first,
 * next page, refresh); onLoadStarted and onLoadComplete bracket each load, toggling the `loading`
 * flag, pagination, progress and swipe-to-refresh. After the first list is shown, a live stream of
 * active-order updates patches rows in place until onStop cancels it. Options sheets store the
 * tapped order in the view model's selectedOrder, which later sheet actions read. Many actions end
 * by setting an activity result and finishing the host activity.
 */
package ua.com.renritra.screen.sidebar.history

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.functions.Action
import io.reactivex.functions.Cancellable
import java.util.concurrent.Callable
import kotlin.LazyThreadSafetyMode
import kotlinx.android.synthetic.main.fragment_orders_history.*
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.DisabilityType
import ua.com.renritra.domain.models.order.history.HistoryDriver
import ua.com.renritra.domain.models.order.history.HistoryOrder
import ua.com.renritra.domain.util.isActiveOrder
import ua.com.renritra.domain.util.isCanceledOrder
import ua.com.renritra.domain.util.isCompletedOrder
import ua.com.renritra.domain.util.isTimeoutExpired
import ua.com.renritra.interfaces.OnReportAccidentDialogListener
import ua.com.renritra.interfaces.OnSendTripReportDialogListener
import ua.com.renritra.interfaces.OrderHistoryListener
import ua.com.renritra.models.MenuItemOrderCar
import ua.com.renritra.models.SupportSocialNetworkItem
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIWizardItem
import ua.com.renritra.models.mapper.UiOrderRequestMapper
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.screen.base.emptyview.EmptyViewBehavior
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.debug.OrdersHistoryFragmentDebug
import ua.com.renritra.screen.flow.BackPressDispatcher
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.screen.sidebar.dispatcher.SupportBottomSheetHelper
import ua.com.renritra.screen.sidebar.history.adapter.OrdersHistoryAdapter
import ua.com.renritra.uicomponents.util.view.disableItemAnimation
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.EvrivelLogger
import ua.com.renritra.util.bundle.setOrderRequest
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.observeLiveDataNullSafety
import ua.com.renritra.util.recycler.EndlessRecyclerViewScrollListener
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.view.notification.notifications.ReportAccidentNotification

open class OrdersHistoryFragment : AbsMvvmFragment<OrdersHistoryViewModel>(R.layout.fragment_orders_history),
    ItemClickListener<HistoryOrder>,
    OnSendTripReportDialogListener,
    OnReportAccidentDialogListener,
    BackPressDispatcher {

    /**
     * The LOAD_* codes tell onLoadStarted and onLoadComplete which indicator to drive: LOAD_FIRST
     * shows and hides the progress view, LOAD_REFRESH stops the swipe spinner, and LOAD_PAGE
     * touches neither.
     */
    companion object {
        const val LOAD_FIRST = 0x1
        const val LOAD_PAGE = 0x2
        const val LOAD_REFRESH = 0x3
        /**
         * With isDebug true it returns the debug subclass, which can override the open
         * isDataEmpty.
         */
        fun newInstance(isDebug: Boolean = false): OrdersHistoryFragment {
            return (if (isDebug) OrdersHistoryFragmentDebug() else OrdersHistoryFragment())
        }
    }

    /**
     * Created by setupRecyclerView for each new view, after the layout manager is set, so the
     * fallback wrapper is used only if none is set yet.
     */
    private lateinit var paginationListener: EndlessRecyclerViewScrollListener

    /**
     * Must run after the list's layout manager is set, because the listener keeps the manager it
     * is built with.
     */
    private fun createPaginationListener(): EndlessRecyclerViewScrollListener {
        val layoutManager = rvHistoryList.layoutManager ?: LinearLayoutManagerWrapper(forceContext)
        return object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                // onNextPage is called before the loading check, so it runs on every load-more
                // event, even while a load is in flight.
                if (viewModel.onNextPage() && !loading) {
                    // The Callable lets the view model read the adapter's current items when it
                    // runs, rather than when the page request is made.
                    loadHistory(LOAD_PAGE, page, Callable { adapter.items })
                }
            }
        }
    }

    /**
     * Shared by both the completed-order and canceled-order sheets; it forwards the action code
     * and row position.
     */
    private val bottomSheetListener = object : OrderActionsBottomSheetCompleted.BottomSheetListener {
        override fun onClickBottomSheetItem(what: Int, position: Int) {
            handleBottomSheetAction(what, position)
        }
    }
    private val supportBottomSheetListener = object : SupportBottomSheetHelper.SupportBottomSheetListener {
        override fun onSupportItemClick(item: SupportSocialNetworkItem) {
            onSupportItemSelected(item)
        }
    }

    /**
     * Cached after the first lookup in requestTripReport, so later trip reports reuse it without
     * asking the view model again.
     */
    private var email: String? = null
    /**
     * Null means no active-order stream is attached; onStart, displayHistoryList and onStop all
     * rely on this.
     */
    private var activeOrdersSubscription: Cancellable? = null

    private lateinit var adapter: OrdersHistoryAdapter
    private lateinit var emptyViewBehavior: EmptyViewBehavior
    /**
     * True from the start of a load until its doFinally runs; it blocks further pages, a repeated
     * first load and clearing history mid-load.
     */
    private var loading = false
    /**
     * Holds whichever sheet opened last, so back-press handling applies only to that sheet.
     */
    private var bottomSheet: BaseBottomSheetHelper? = null

    /**
     * Cast on first use; a host activity that does not implement OrderHistoryListener fails here
     * with a ClassCastException.
     */
    private val callback: OrderHistoryListener by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity() as OrderHistoryListener
    }

    override fun provideViewModelClass(): Class<OrdersHistoryViewModel> {
        return OrdersHistoryViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter belongs to the fragment, not the view, so loaded items survive view
        // recreation.
        adapter = OrdersHistoryAdapter()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.getMe()
        // A first load happens only for an empty adapter with nothing in flight, so returning to a
        // kept fragment does not reload the list.
        if (!loading) {
            if (adapter.isEmpty()) {
                loadHistory(LOAD_FIRST)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // With an empty adapter the stream is attached later by displayHistoryList, once the first
        // page arrives.
        if (activeOrdersSubscription == null && !adapter.isEmpty()) {
            subscribeActiveOrders()
        }
    }

    override fun onStop() {
        // The active-orders stream is cancelled on every stop and the field is cleared, so it is
        // subscribed again on the next start.
        activeOrdersSubscription?.cancel()
        activeOrdersSubscription = null
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ibClose.setOnClickListener { close() }
        btDone.text = getStringL(R.string.notifications_archive__title)
        btDone.setDebounceClickListener { callback.startArchiveFragment() }
        // setupRecyclerView must finish before any load starts, since onLoadStarted uses the
        // lateinit paginationListener; onActivityCreated, which starts the first load, runs after
        // this method.
        setupEmptyView()
        setupRecyclerView()
    }

    /**
     * Back is intercepted only while the current sheet is expanded; otherwise it falls through to
     * the host.
     */
    override fun interceptsBackPress(): Boolean = bottomSheet?.isExpanded ?: false

    override fun handleBackPress() {
        bottomSheet?.close()
    }

    override fun reportAccident() {
        // The progress view stays up until the request ends; on success an accident notification
        // is posted, and on failure the error is shown.
        addToUiSubscriptions(
            viewModel.reportAccident()
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .doOnError { hideProgress() }
                .subscribe(
                    { notificator.send(ReportAccidentNotification(forceContext)) },
                    { showError(it) }
                )
        )
    }


    /**
     * Success needs no UI beyond hiding progress, so NoOpAction is the completion handler.
     */
    override fun sendTripReport(email: String) {
        addToUiSubscriptions(
            viewModel.sendOrderReport(email)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .doOnError { hideProgress() }
                .subscribe(NoOpAction, { showError(it) })
        )
    }

    override fun onItemClick(item: HistoryOrder, position: Int, view: View) {
        runDebounceClickCode {
            when (view.id) {
                R.id.viewClickable -> openOrderDetails(item)

                R.id.ibOverlay -> onOrderOptionsClick(item, position)

                // For the row's action button, the view tag picks the action; btBackTrip means a
                // return trip, and btRepeatTrip repeats the same route.
                R.id.btCellBlockAction -> when (view.tag) {
                    R.id.btOverlay -> showContactDriverSheet(item)

                    R.id.btBackTrip, R.id.btRepeatTrip -> finishWithOrderRequest(view.tag == R.id.btBackTrip, item)
                }
            }
        }
    }

    private fun setupEmptyView() {
        // The empty view is toggled against the listed views whenever displayHistoryList reports
        // whether the data is empty.
        emptyViewBehavior = EmptyViewBehavior(
            emptyView,
            swipeContainer, tvTitle, btDone
        )
        emptyView.setClickListener { runDebounceClickCode { close() } }
        emptyView.setItems(MenuItemOrderCar)
        emptyView.setInfoModel(UIWizardItem(
            null,
            null,
            R.string.empty_trips_title,
            R.drawable.ic_empty_history
        ))
    }

    private fun close() {
        requireActivity().onBackPressed()
    }

    private fun setupRecyclerView() {
        adapter.run { itemClickListener = this@OrdersHistoryFragment }
        rvHistoryList.run {
            layoutManager = LinearLayoutManagerWrapper(forceContext)
        }
        swipeContainer.setOnRefreshListener { refreshHistory() }
        rvHistoryList.adapter = adapter
        rvHistoryList.setScrollElevationDependency(llOrdersHistoryHeader)
        paginationListener = createPaginationListener()
        rvHistoryList.addOnScrollListener(paginationListener)
        rvHistoryList.disableItemAnimation()
    }

    /**
     * History is cleared only when no load is running, but the refresh load is started either way.
     */
    private fun refreshHistory() {
        if (!loading) {
            viewModel.clearHistory()
        }
        loadHistory(LOAD_REFRESH)
    }

    @SuppressLint("InflateParams")
    private fun showContactDriverSheet(order: HistoryOrder) {
        val sheet = BottomSheetDialog(forceContext)
        val view = layoutInflater.inflate(R.layout.dialog_bottom_sheet_contact_driver, null)
        viewModel.trackTripsEvent("contact_button clicked")

        // The call option is hidden for drivers matched by getCallVisibility; both options dismiss
        // the sheet and do nothing when the order has no driver.
        view.findViewById<TextView>(R.id.tvCall).visibility = getCallVisibility(order.driver)
        view.findViewById<TextView>(R.id.tvCall).setDebounceClickListener {
            sheet.dismiss()
            order.driver?.let { Launcher.startCallActivity(forceContext, it.phone) }
        }

        view.findViewById<TextView>(R.id.tvMessage).setDebounceClickListener {
            sheet.dismiss()
            order.driver?.let { Launcher.startSmsActivity(forceContext, it.phone) }
        }

        sheet.setContentView(view)
        sheet.show()
    }

    /**
     * The row is removed from the list at once, before the request; viewModel.removeOrder takes no
     * arguments, so it works from state already held in the view model.
     */
    private fun removeOrder(position: Int) {
        viewModel.trackTripsEvent("Delete Order")
        adapter.mutableItems.removeAt(position)
        adapter.notifyItemRemoved(position)
        addToUiSubscriptions(
            viewModel.removeOrder()
                .subscribe(doNothing?.let { Action(it) }, { showError(it) })
        )
    }

    @SuppressLint("InflateParams")
    private fun showCompletedOrderSheet(position: Int) {
        // view!! throws if the fragment has no view when the sheet is requested.
        bottomSheet = OrderActionsBottomSheetCompleted(view!!, position, bottomSheetListener).apply {
            init()
            open()
        }
    }

    private fun showCanceledOrderSheet(position: Int) {
        bottomSheet = OrderActionsBottomSheetCanceled(view!!, position, bottomSheetListener).apply {
            init()
            open()
        }
    }

    private fun onLoadStarted(what: Int) {
        loading = true
        // Pagination is disabled during any load so scrolling cannot queue another page.
        paginationListener.setEnable(false)
        if (what == LOAD_FIRST) {
            showProgress()
        }
        // During a swipe refresh the container stays enabled so its spinner keeps showing;
        // otherwise it is disabled to block a refresh mid-load.
        if (!swipeContainer.isRefreshing) {
            swipeContainer.isEnabled = false
        }
    }

    private fun onLoadComplete(what: Int) {
        loading = false
        paginationListener.setEnable(true)
        swipeContainer.isEnabled = true
        when (what) {
            LOAD_FIRST -> hideProgress()

            LOAD_REFRESH -> swipeContainer.isRefreshing = false
        }
    }

    private fun openOrderDetails(order: HistoryOrder) {
        // Active or timed-out orders are handed back to the host by id and the activity finishes;
        // other orders load their details here.
        if (order.isActiveOrder() || order.isTimeoutExpired()) {
            finishWithOrderUid(order.id)
        } else {
            // The request is tied to onStopDisposable, so it is dropped if the fragment stops
            // first.
            addTo(viewModel.getOrderDetails(order.id)
                .doOnSubscribe { showProgress() }
                .doOnError { hideProgress() }
                .doFinally { hideProgress() }
                .subscribe({
                    // The rating comes from the history row and is copied onto the loaded details
                    // before they are shown.
                    it.tripRate = order.rating
                    showOrderDetails(it)
                }, { showError(it) }), onStopDisposable)
        }
    }

    private fun showOrderDetails(details: UIOrderDetails) {
        callback.showOrderDetailsFragment(details)
    }

    /**
     * A null driver passes null to the disability check.
     */
    private fun getCallVisibility(driver: HistoryDriver?) = if (DisabilityType.isDisabilityType(driver?.disabilities)) {
        View.GONE
    } else {
        View.VISIBLE
    }

    private fun onOrderOptionsClick(order: HistoryOrder, position: Int) {
        viewModel.trackTripsEvent("Order Options Icon Tap")
        // Stored before the sheet opens, because the sheet's later actions read selectedOrder;
        // orders that are neither completed nor canceled open no sheet.
        viewModel.selectedOrder = order
        when {
            order.isCompletedOrder() -> showCompletedOrderSheet(position)

            order.isCanceledOrder() -> showCanceledOrderSheet(position)
        }
    }

    private fun handleBottomSheetAction(what: Int, position: Int) {
        runDebounceClickCode {
            // action codes sent by the order actions bottom sheets
            when (what) {
                1 -> requestTripReport()

                2 -> reportLostThings()

                3 -> openReportAccidentDialog()

                5 -> removeOrder(position)

                6 -> showSupportSheet()
            }
        }
    }

    private fun showSupportSheet() {
        // The sheet is built after a delay, so the view is checked again and nothing opens if it
        // has been destroyed meanwhile.
        view?.postDelayed({
            val root = view ?: return@postDelayed
            bottomSheet = SupportBottomSheetHelper(
                root, viewModel.getSupportMessengersItems(), supportBottomSheetListener
            ).apply {
                init()
                open()
            }
        }, 700)
    }

    private fun requestTripReport() {
        // If no email is cached and the view model has no user, no dialog opens.
        if (email.isNullOrEmpty()) {
            viewModel.getUser()?.let {
                email = it.email
                showTripReportDialog(email)
            }
        } else {
            showTripReportDialog(email)
        }
    }

    private fun showTripReportDialog(email: String?) {
        viewModel.trackTripsEventParam(
            "Trip Report Tap",
            "Source",
            "Trips List"
        )
        Launcher.Dialogs.startSendTripReportDialog(activity, email, this)
    }

    private fun reportLostThings() {
        viewModel.trackTripsEventParam(
            "Lost Things",
            "Source",
            "Trips List"
        )
        // Uses the order stored by onOrderOptionsClick; a missing vehicle is sent as an empty
        // string.
        callback.reportSolnoLio(
            viewModel.selectedOrder.id,
            viewModel.selectedOrder.vehicle.orEmpty()
        )
    }

    private fun openReportAccidentDialog() {
        viewModel.trackTripsEventParam(
            "Report An Accident Tap",
            "Source",
            "Trips List"
        )
        Launcher.Dialogs.startReportAccidentDialog(activity, this)
    }

    private fun trackRouteSelection(goBack: Boolean, request: UIOrderRequest) {
        // The last argument picks the destination type: no intermediate or finish points gives
        // "Around the city", a last point marked as an object gives "Object", and anything else
        // gives "Address".
        viewModel.arrivalSelectedEvent(
            "Arrival Selected",
            if (goBack) "History: Go Back" else "History: Repeat",
            when {
                request.intermediateAndFinishRoutePoints.isEmpty() -> "Around the city"
                request.intermediateAndFinishRoutePoints.last().placeIsObject -> "Object"
                else -> "Address"
            }
        )
        viewModel.trackAutocompleteRepeatBackTripEvent(request, goBack)
    }

    private fun finishWithOrderUid(uid: String) {
        // The host reads the order id from the "ORDER_UID" extra of the OK result.
        requireActivity().setResult(Activity.RESULT_OK, Intent().also { it.putExtra("ORDER_UID", uid) })
        requireActivity().finish()
    }

    private fun finishWithOrderRequest(goBack: Boolean, order: HistoryOrder) {
        // Does nothing if the fragment is detached; otherwise it maps the order into a request,
        // tracks it, sets it as the OK result and finishes.
        activity?.apply {
            with(UiOrderRequestMapper(goBack, forceContext).map(order)) {
                if (goBack) {
                    // A return trip drops the driver comment carried over from the original order.
                    orderCommentForDriver = ""
                }
                trackRouteSelection(goBack, this)
                setResult(Activity.RESULT_OK, setOrderRequest(Intent(), this))
            }
            finish()
        }
    }

    /**
     * The pair holds the new list and its precomputed diff against the old one.
     */
    private fun displayHistoryList(pair: Pair<List<HistoryOrder>, DiffUtil.DiffResult>) {
        paginationListener.disableLoading()
        val isEmpty = adapter.isEmpty()
        adapter.updateItems(pair.first, false)
        // When the adapter was empty before this update, a full refresh is used instead of
        // dispatching the diff.
        if (isEmpty) {
            adapter.notifyDataSetChanged()
        } else {
            pair.second.dispatchUpdatesTo(adapter)
        }
        emptyViewBehavior.notifyDataSetChanged(isDataEmpty())
        // The first list shown attaches the active-order stream if it is not already attached.
        if (activeOrdersSubscription == null) {
            subscribeActiveOrders()
        }
    }

    private fun subscribeActiveOrders() {
        // Cancelling any previous stream first keeps at most one subscription alive.
        activeOrdersSubscription?.cancel()
        activeOrdersSubscription = this.observeLiveDataNullSafety(viewModel.subscribeActiveOrdersUpdates(), ::onActiveOrderUpdated)
    }

    /**
     * Defaults load page 1, with an empty current-items list for first and refresh loads; the
     * subscription is kept with the view's subscriptions.
     */
    private fun loadHistory(what: Int, page: Int = 1, callable: Callable<List<HistoryOrder>> = EmptyItemsCallable) {
        addToViewSubscriptions(viewModel.loadHistory(page, callable)
            .doOnSubscribe { onLoadStarted(what) }
            .doFinally { onLoadComplete(what) }
            .subscribe(::displayHistoryList, ::showError))
    }

    /**
     * Open so a subclass can change what counts as an empty list for the empty view.
     */
    protected open fun isDataEmpty() = adapter.isEmpty()

    private fun onActiveOrderUpdated(update: HistoryOrderUpdate) {
        // Each update carries the changed order and its list index; the adapter's result is only
        // logged.
        val updated = adapter.updateItem(update.order, update.index)
        EvrivelLogger.log("HISTORY - order.UID=${update.order.id}, updated=$updated")
    }

    private fun onSupportItemSelected(item: SupportSocialNetworkItem) {
        when (item) {
            SupportSocialNetworkItem.PhoneCall -> Launcher.startCallActivity(forceContext, viewModel.getDispatchingPhone())

            // Viber needs the user's phone appended to the base URL, and nothing opens if the user
            // or the phone is missing.
            SupportSocialNetworkItem.Viber -> viewModel.getUser()?.let { user ->
                user.phone?.let { phone ->
                    Launcher.startSupportMessenger(
                        forceContext,
                        item.url + phone,
                        item.urlMarket,
                        item.urlBrowser
                    )
                }
            }

            // Telegram and Facebook open their base URL unchanged.
            SupportSocialNetworkItem.Telegram,
            SupportSocialNetworkItem.Facebook -> Launcher.startSupportMessenger(
                forceContext,
                item.url,
                item.urlMarket,
                item.urlBrowser
            )
        }
    }

    /**
     * Returns a new empty list on each call, so first and refresh loads start with no existing
     * items.
     */
    private object EmptyItemsCallable : Callable<List<HistoryOrder>> {
        override fun call(): List<HistoryOrder> = ArrayList()
    }
}
