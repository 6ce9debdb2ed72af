/*
 * Shows the user's order history as a paged, pull-to-refresh list and turns taps on its rows into
 * detail screens, driver contact, option sheets and report dialogs. Data flows from the view
 * model's LiveData of Resource states into onOrdersStateChanged, which toggles loading controls
 * and hands each delivered list and its DiffUtil result to the adapter. After a list arrives, a
 * separate stream of active-order changes patches single rows; onStop cancels that stream and
 * onStart restarts it. Row actions go through debounced handlers, and option sheets report a
 * numeric action back through a shared listener that onPopupUnit dispatches.
 */
package app.orders.history

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.base2.ViewModelFragment
import uj.BaseBottomSheet
import callbacks.OrderChoiceListener
import callbacks.OrderReportCallbacks
import ua.com.renritra.screen.sidebar.history.OrdersHistoryNavigator as OrdersHost
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.CrashlyticsLogger
import app.ui.observeNonNullInFragment
import ua.com.renritra.domain.models.order.active.DisabilityType
import emptyinfo.EmptyStateItems
import app.order.ui.WizardItem
import ui.state.ViewStateSwitcher
import history.HistoryItem
import history.HistoryListAdapter
import app.di.ViewIds
import app.intent.putOrderSystem
import lists.ListOrdersHistoryFragment
import app.mapping.toEstimateModel
import app.mapping.toPresentation
import app.navigation.ActivityNavigator
import app.navigation.ActivityNavigator.DialogNavigator
import app.notice.WarningCard
import app.order.ui2.OrderDetails
import app.history.HistoryDriver
import app.history.HistoryOrder
import app.ride.support.isCanceledStatus
import app.ride.support.isCompletedStatus
import app.ride.support.isNotFinished
import app.ride.support.isTimeoutExpired
import app.order4.OrderSystem
import app.pagination.EndlessScrollListener
import ui.recycler.ItemAdapter
import ua.com.renritra.uicomponents.util.view.disableItemAnimation
import resource.Resource
import app.util3.addToComposite
import sheetowner.BottomSheetOwner
import app.localization.getScreenString
import io.reactivex.rxjava3.functions.Cancellable
import app.address.StoreLink
import app.support.SupportBottomSheetHelper
import ua.com.renritra.R
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper
import ua.com.renritra.screen.sidebar.history.OrdersHistoryViewModel
import ua.com.renritra.view.emptyview.BottomListInfoView
import viewutils.setScrollBottomElevationDependency

/**
 * An open fragment that also serves as click listener, report and choice callback, and
 * bottom-sheet owner for its host; the companion factory returns the ListOrdersHistoryFragment
 * subclass when asked for history, which can override the protected open hasAdapterItems.
 */
@StabilityInferred(parameters = 0)
open class OrdersHistoryFragment : ViewModelFragment<OrdersHistoryViewModel>(R.layout.fragment_orders_history), ItemAdapter.OnItemClickListener<HistoryItem>, OrderReportCallbacks, OrderChoiceListener, BottomSheetOwner {
    /**
     * Created in onCreate, not per view, so its rows survive view recreation while the fragment
     * lives.
     */
    private lateinit var adapter: HistoryListAdapter

    private lateinit var emptyViewBehavior: ViewStateSwitcher

    /**
     * While true, the scroll listener's onLoadMore asks for no further pages; showLoadingState
     * sets it and hideLoadingState clears it.
     */
    private var loadingFailed = false
    /**
     * Cached value reused by openTripReportFromState once set.
     */
    private var tripUid: String? = null

    /**
     * Holds whichever option or support sheet was opened last; each new sheet replaces the
     * previous reference.
     */
    private var bottomSheet: BaseBottomSheet? = null
    /**
     * At most one active-order subscription exists at a time; a null value means none is running.
     */
    private var activeOrdersSubscription: Cancellable? = null

    private lateinit var scrollListenerLazy: EndlessScrollListener

    private fun createScrollListener(): EndlessScrollListener {
        // Falls back to a fresh layout manager only if the list has none yet; the listener is
        // created for each new view, after the list's manager has been set.
        val manager = requireView().findViewById<RecyclerView>(ViewIds.rvHistoryList).layoutManager
                ?: LinearLayoutManagerWrapper(requiredContext)
        return object : EndlessScrollListener(manager) {
            // The page number is not used; the next page is requested by passing a copy of the
            // rows already shown with a non-forced reload, and only when the view model reports
            // more items.
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                if (viewModel.hasMoreItems && !loadingFailed) {
                    viewModel.reload(false, adapter.copyItems())
                }
            }
        }
    }

    /**
     * Shared by both order option sheets; each action is forwarded with the row position it was
     * opened for.
     */
    private val bottomSheetListener: CompletedOrderSheet.ActionListener = object :
        CompletedOrderSheet.ActionListener {
        override fun onAction(orderSystem: Int, position: Int) {
            onOrdersMoved(orderSystem, position)
        }
    }

    private val supportBottomSheetListener: SupportBottomSheetHelper.SupportListener = object :
        SupportBottomSheetHelper.SupportListener {
        override fun onItemSelected(support: StoreLink) {
            handleSupportItem(support)
        }
    }

    /**
     * The host activity must implement the navigator type, or the cast fails on first use; the
     * delegate skips thread synchronization, so it is meant to be read from the main thread only.
     */
    private val activityLazy: OrdersHost by lazy(LazyThreadSafetyMode.NONE) {
        requireActivity() as OrdersHost
    }

    /**
     * Accident report confirmed in a dialog: progress shows while the request runs, a warning card
     * is posted on success, and errors reach showError.
     */
    override fun onSubmit() {
        viewModel.reportAccident()
                .doOnSubscribe { showProgress2() }
                .doFinally { hideProgress2() }
                .doOnError { hideProgress2() }
                .subscribe(
                        {
                            notificator.post(
                                    WarningCard(
                                            requiredContext
                                    )
                            )
                        },
                        { e: Throwable -> showError(e) })
                .addToViewDisposables()
    }

    private fun onOrdersMoved(body: Int, position: Int) {
        // Debounced so repeated sheet taps trigger the action only once.
        this.subscribeDebouncedAction { onPopupUnit(body, position) }
    }

    private fun close() {
        requireActivity().onBackPressed()
    }

    /**
     * Only collapses the current sheet; the reference is kept, so isBottomSheetShowing still
     * checks that same sheet afterwards.
     */
    override fun releaseAccidentSheet() {
        if (bottomSheet != null) {
            bottomSheet!!.collapse()
        }
    }

    override fun provideViewModelClass(): Class<OrdersHistoryViewModel> {
        return OrdersHistoryViewModel::class.java
    }

    override fun isBottomSheetShowing(): Boolean {
        return if (bottomSheet != null)
            bottomSheet!!.isExpanded()
        else false
    }

    protected open fun hasAdapterItems(): Boolean {
        return adapter.isEmpty2()
    }

    override fun onViewCreated(viewVal: View, savedInstanceStateVal: Bundle?) {
        super.onViewCreated(viewVal, savedInstanceStateVal)

        // Back arrow closes the screen the same way the system back button does.
        requireView().findViewById<ImageButton>(ViewIds.ibBack)
            .setOnClickListener { v: View? -> this.close() }
        requireView().findViewById<Button>(ViewIds.btDone).text = getScreenString(
                R.string.notifications_archive__title
        )
        val btDone: View = requireView().findViewById(ViewIds.btDone)
        btDone.setDebounceClickListener { v: View -> activityLazy.showSupportScreen() }

        // Order matters: the empty-state switcher and the scroll listener must exist before orders
        // are observed, because showOrders uses both on the first delivered list.
        setupEmptyView()
        setupRecyclerView()
        // Loads the user profile that handleSupportItem and openTripReportFromState read from
        // viewModel.me.
        viewModel.loadMe()
        observeOrders()
    }

    override fun onStart() {
        super.onStart()
        // Restarts active-order updates after a stop, but only when a view exists and
        // adapter.isEmpty2() is false, so updates are not requested before rows exist.
        if (activeOrdersSubscription == null && view != null && !adapter.isEmpty2()) {
            subscribeActiveOrderUpdates()
        }
    }

    override fun onStop() {
        // Cancelled before super.onStop so no row is patched while the fragment is stopped;
        // clearing the field lets onStart and showOrders subscribe again.
        if (activeOrdersSubscription != null) {
            activeOrdersSubscription!!.cancel()
            activeOrdersSubscription = null
        }
        super.onStop()
    }

    private fun observeOrders() {
        // Progress is shown up front; hideLoadingState hides it once a success or error state
        // arrives.
        showProgress2()
        // Bound to the view lifecycle, so the observer is removed with the view and a recreated
        // view gets its own.
        viewModel.getOrdersHistory().observe(
            viewLifecycleOwner,
            Observer { state: Resource<Pair<List<HistoryItem>, DiffUtil.DiffResult>> ->
                this.onOrdersStateChanged(state)
            })
    }

    private fun setupRecyclerView() {
        adapter.clickListener = this
        // The layout manager is set here before createScrollListener runs, so the listener reuses
        // this manager rather than its fallback.
        requireView().findViewById<RecyclerView>(ViewIds.rvHistoryList).layoutManager =
                LinearLayoutManagerWrapper(requiredContext)
        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)
            .setOnRefreshListener {
                // Pull-to-refresh forces a full reload, unlike paging, which passes false with the
                // current rows.
                viewModel.reload(
                        true
                )
            }
        requireView().findViewById<RecyclerView>(ViewIds.rvHistoryList).adapter = adapter

        requireView().findViewById<RecyclerView>(ViewIds.rvHistoryList).setScrollBottomElevationDependency(
            requireView().findViewById(ViewIds.llOrdersHistoryHeader)
        )

        // Assigned per view; showOrders, showLoadingState and hideLoadingState all touch it and
        // would fail if called before this line.
        scrollListenerLazy = createScrollListener()
        requireView().findViewById<RecyclerView>(ViewIds.rvHistoryList)
            .addOnScrollListener(scrollListenerLazy)
        // Row animations are off, so setItemAt replacements and diff updates redraw without
        // animations.
        requireView().findViewById<RecyclerView>(ViewIds.rvHistoryList)
            .disableItemAnimation()
    }

    override fun onCreate(savedInstanceStateVal: Bundle?) {
        super.onCreate(savedInstanceStateVal)

        adapter = HistoryListAdapter()
        // Registered with this fragment as lifecycle owner, so rating results under this request
        // key are delivered only while the fragment is at least started.
        parentFragmentManager.setFragmentResultListener("javaClass", this, FragmentResultListener { requestKey: String, result: Bundle ->
            this.onRateResult(
                requestKey,
                result
            )
        })
    }

    private fun onRateResult(key: String, result: Bundle) {
        // A missing rate reads as 0, while a missing order id skips the update entirely.
        val rate = result.getInt("KEY_ORDER_RATE")
        val orderId = result.getString("KEY_ORDER_ID")
        if (orderId != null) {
            adapter.updateOrderStatus(orderId, rate)
        }
    }

    private fun setupEmptyView() {
        val emptyView: BottomListInfoView = requireView().findViewById(ViewIds.emptyView)
        val focusables = arrayOf<View>(
            requireView().findViewById(ViewIds.swipeContainer),
            requireView().findViewById(ViewIds.tvTitle),
            requireView().findViewById(ViewIds.btDone)
        )
        // The listed views are handed to the switcher alongside the empty view, which swaps
        // between them by content visibility.
        emptyViewBehavior = ViewStateSwitcher(emptyView, *focusables)

        // The empty state's button leaves the screen, debounced like row taps.
        emptyView.setClickListener {
            subscribeDebouncedAction {
                close()
            }
        }

        emptyView.setItems(EmptyStateItems.ITEMS)
        emptyView.setInfoModel(
            WizardItem(
                null,
                null,
                R.string.empty_trips_title,
                R.drawable.ic_empty_history
            )
        )
    }

    override fun onItemClick(item: HistoryItem, position: Int, view: View) {
        // Only order rows react; any other item type is ignored.
        if (item is HistoryItem.OrderItem) {
            val order = item.historyOrder
            subscribeDebouncedAction {
                // One row handler serves several child views, told apart by the id of the view
                // that was tapped.
                when (view.id) {
                    R.id.viewClickable -> {
                            onOrderClick(order)
                    }
                    R.id.ibOverlay -> {
                        onOrderOptionsClick(
                            order,
                            position
                        )
                    }
                    R.id.btCellBlockAction -> {
                        // The tag check lets the same button act only when it is tagged as the
                        // overlay action; otherwise the tap does nothing.
                        if (view.getTag() == R.id.btOverlay) {
                            viewModel.isChatEnabled().subscribe(
                                    { isChatEnabled ->
                                        contactWithDriver(
                                            isChatEnabled,
                                            order
                                        )
                                    },
                                    { e -> defaultErrorHandle(e) }
                            ).addToViewDisposables()
                        }
                    }
                }
            }
        }
    }

    /**
     * With chat enabled, order details are fetched first because the chat needs the detail's uid,
     * driver and vehicle; if the details carry no driver, nothing opens. Without chat, a call/SMS
     * sheet is shown instead.
     */
    private fun contactWithDriver(isChatEnabled: Boolean, order: HistoryOrder) {
        if (isChatEnabled) {
            fetchOrderDetails(order) { details ->
                details.driver?.let { driver ->
                    viewModel.sendChatTapEvent(order.id, order.driver?.id ?: "")
                    activityCallbacks?.dismiss()
                    ActivityNavigator.openChat(requireActivity(), details.uid,
                                               driver.toPresentation(),
                                               details.vehicle?.toEstimateModel(),
                                               details.orderSystem
                    )
                }
            }
        } else {
            showContactDialog(order)
        }
    }

    private fun showOrders(diffResult: Pair<List<HistoryItem>, DiffUtil.DiffResult>) {
        // Resets the paging listener so the next bottom-of-list scroll can request another page.
        scrollListenerLazy.resetLoading()
        // Checked before replacement: an empty adapter gets a full refresh, because a diff
        // computed against rows it never showed could not be dispatched to it. For example, a
        // first delivery of 20 rows uses notifyDataSetChanged, while a later list of 40 rows
        // dispatches the diff.
        val empty = adapter.isEmpty2()

        adapter.replaceItems(diffResult.first, false)
        if (empty) {
            adapter.notifyDataSetChanged()
        } else {
            diffResult.second.dispatchUpdatesTo(adapter)
        }

        emptyViewBehavior.setContentVisible(hasAdapterItems())

        // Active-order updates are subscribed once, after the first delivered list, so updates
        // always have rows to patch; onStop cancels and clears the subscription, and onStart
        // restarts it once rows are shown.
        if (activeOrdersSubscription == null) {
            subscribeActiveOrderUpdates()
        }
    }

    private fun showLoadingState() {
        // Blocks further page requests until the next success or error clears the flag.
        loadingFailed = true
        scrollListenerLazy.setEnabled(false)
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)
        // A pull already in progress keeps its spinner; otherwise pulling is disabled while the
        // load runs.
        if (!refreshLayout.isRefreshing) {
            refreshLayout.isEnabled = false
        }
    }

    private fun hideLoadingState() {
        loadingFailed = false
        scrollListenerLazy.setEnabled(true)
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)
        refreshLayout.isEnabled = true
        refreshLayout.isRefreshing = false
        hideProgress2()
    }

    private fun onOrdersStateChanged(state: Resource<Pair<List<HistoryItem>, DiffUtil.DiffResult>>) {
        // Loading, success and error each get their own branch; any other Resource state leaves
        // the screen unchanged.
        val isLoading = state is Resource.Loading
        if (isLoading) {
            showLoadingState()
        } else {
            if (state is Resource.Success) {
                hideLoadingState()
                showOrders(state.data)
            } else if (state is Resource.Error) {
                hideLoadingState()
                showError(state.exception)
            }
        }
    }

    private fun openTripReport(uid: String?) {
        viewModel.trackEventWithProperty("Trip Report Tap", "Source", "Trips List")
        DialogNavigator.showSelectionSheet(requireActivity(), uid, this)
    }

    private fun onOrderClick(order: HistoryOrder) {
        // Finished orders whose timeout has not expired open the detail screen with the row's
        // rating copied in; any other order is handed back to the calling activity through
        // finishWithOrder.
        if (!order.isNotFinished() && !order.isTimeoutExpired()) {
            fetchOrderDetails(order) { details ->
                details.tripRate = order.rating
                activityLazy.showOrderDetails(details)
            }
        } else {
            finishWithOrder(order.id, order.orderSystem)
        }
    }

    private fun fetchOrderDetails(order: HistoryOrder, onSuccess: (OrderDetails) -> Unit) {
        val disposable = viewModel.getOrderDetails(order.id, order.orderSystem)
                .doOnSubscribe { showProgress2() }
                .doOnError { hideProgress2() }
                .doFinally { hideProgress2() }
                .subscribe(
                        { onSuccess(it) },
                        this::showError
                )
        // Tied to stopDisposables rather than the view disposables used elsewhere in this
        // fragment.
        disposable.addToComposite(stopDisposables)
    }

    private fun deleteOrder(position: Int) {
        viewModel.trackEvent("Delete Order")
        // The row is removed locally before the server call; on error only showError runs, so the
        // row stays removed.
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
        viewModel.removeOrderHistory()
                .subscribe(noOpAction, this::showError)
                .addToViewDisposables()
    }

    private fun onActiveOrderUpdated(update: HistoryOrderUpdate) {
        // Matches by order id; an update for an order with no row in the list is ignored.
        val current = adapter.copyItems()
            .filterIsInstance<HistoryItem.OrderItem>()
            .firstOrNull { it.historyOrder.id == update.order.id }
        if (current != null) {
            // The index is looked up again in the live adapter, because the match above came from
            // a copy of its items.
            val position = adapter.indexOf2(current)
            val updated = adapter.setItemAt(
                    position,
                    HistoryItem.OrderItem(update.order)
            )
            CrashlyticsLogger.logMessage(
                    "HISTORY - order.UID=" + update.order.id + ", updated=" + updated
            )
        }
    }

    private fun subscribeActiveOrderUpdates() {
        // Cancels any earlier subscription first, so repeated calls from showOrders and onStart
        // never leave two running.
        if (activeOrdersSubscription != null) {
            activeOrdersSubscription!!.cancel()
        }

        activeOrdersSubscription = observeNonNullInFragment(viewModel.observeActiveOrders(), ::onActiveOrderUpdated)
    }

    private fun finishWithOrder(uid: String, orderSystem: OrderSystem?) {
        val intent = Intent()
        intent.putExtra("ORDER_UID", uid)
        intent.putOrderSystem(orderSystem)
        // RESULT_OK together with the order uid and system lets the calling activity open that
        // order.
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    @SuppressLint("InflateParams")
    private fun showContactDialog(order: HistoryOrder) {
        val dialog: BottomSheetDialog = BottomSheetDialog(requiredContext)
        val view: View = layoutInflater.inflate(R.layout.dialog_bottom_sheet_contact_driver, null)

        viewModel.trackEvent("contact_button clicked")

        val tvCall = view.findViewById<TextView>(ViewIds.tvCall)
        // The call option's visibility depends on the driver's disabilities; the message option
        // below is always visible.
        tvCall.visibility = getVisibilityForDriver(order.driver)
        // Each option dismisses the sheet first; the action then runs only when the order has a
        // driver.
        tvCall.setDebounceClickListener { v: View ->
            dialog.dismiss()
            order.driver?.let {
                ActivityNavigator.dialPhone(requiredContext,
                                            it.phone
                )
            }
        }

        val tvMessage = view.findViewById<TextView>(ViewIds.tvMessage)
        tvMessage.setDebounceClickListener { v: View ->
            dialog.dismiss()
            order.driver?.let {
                ActivityNavigator.sendSms(requiredContext,
                                          it.phone
                )
            }
        }

        dialog.setContentView(view)
        dialog.show()
    }

    private fun getVisibilityForDriver(driver: HistoryDriver?): Int {
        val disabilities = if (driver != null) driver.disabilities else null
        // A null driver passes null disabilities, so the result then rests entirely on
        // DisabilityType.isDisabilityType.
        return if (DisabilityType.isDisabilityType(disabilities)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun onOrderOptionsClick(order: HistoryOrder, position: Int) {
        viewModel.trackEvent("Order Options Icon Tap")

        // Stored before any sheet opens because later sheet actions, such as openLostThings, read
        // the selected order rather than a parameter.
        viewModel.selectedOrder = order

        // Completed and canceled orders get different sheets; an order in any other status only
        // records the tap and the selection.
        if (order.isCompletedStatus()) {
            showOrderBottomPopup(position)
        } else if (order.isCanceledStatus()) {
            showOrderPopup(position)
        }
    }

    private fun showOrderPopup(position: Int) {
        bottomSheet = CanceledOrderSheet(
            requireView(),
            position,
            bottomSheetListener
        ).apply {
            // Each sheet is initialised before it opens, and the fragment keeps it so
            // releaseAccidentSheet and isBottomSheetShowing can reach it.
            init()
            open()
        }
    }

    @SuppressLint("InflateParams")
    private fun showOrderBottomPopup(position: Int) {
        bottomSheet = CompletedOrderSheet(
            requireView(),
            position,
            bottomSheetListener
        ).apply {
            init()
            open()
        }
    }

    private fun handleSupportItem(support: StoreLink) {
        when (support) {
            is StoreLink.CustomerServiceLink -> ActivityNavigator.dialPhone(
                requireContext(),
                support.customerServiceNumber
            )
            is StoreLink.ViberLink -> {
                // The Viber link is completed with the user's phone appended to its url; without a
                // loaded profile or phone, nothing opens.
                viewModel.me?.phone?.let {
                    ActivityNavigator.openUrlWithFallback(
                        requiredContext,
                        support.url + it,
                        support.appUrl,
                        support.webUrl
                    )
                }
            }
            is StoreLink.MessengerLink -> ActivityNavigator.openUrlWithFallback(
                requiredContext,
                support.url,
                support.appUrl,
                support.webUrl
            )
            is StoreLink.TelegramLink -> ActivityNavigator.openUrlWithFallback(
                requiredContext,
                support.url,
                support.appUrl,
                support.webUrl
            )
            else -> {}
        }

    }

    private fun showBottomSheetSupport() {
        val screen = view

        // Posted with a 700 ms delay; the view is checked again when the delay ends, since it may
        // have been destroyed in the meantime.
        screen?.postDelayed(
        {
            if (view == null) return@postDelayed
            viewModel.getSupportSocialNetworksItems().subscribe(
                { messengerItems ->
                    bottomSheet = SupportBottomSheetHelper(
                        requireView(),
                        messengerItems,
                        supportBottomSheetListener
                    ).apply {
                        init()
                        open()
                    }
                },
                { e -> defaultErrorHandle(e) })
                .addToViewDisposables()
        },
            700L
        )
    }

    override fun onSubmit(text: String) {
        // Sends the written report with progress shown; success needs no further UI and errors go
        // to showError.
        viewModel.sendOrderReport(text)
                .doOnSubscribe { showProgress2() }
                .doFinally { hideProgress2() }
                .doOnError { hideProgress2() }
                .subscribe(
                        {
                            // no op
                        },
                        { e -> showError(e) })
                .addToViewDisposables()
    }

    private fun openTripReportFromState() {
        // When nothing is cached, the email of viewModel.me is stored and used; if the profile is
        // not loaded, no report opens.
        if (tripUid.isNullOrEmpty()) {
            val userEmail = viewModel.me
            if (userEmail != null) {
                tripUid = userEmail.email
                openTripReport(tripUid)
            }
        } else {
            openTripReport(tripUid)
        }
    }

    private fun openLostThings() {
        viewModel.trackEventWithProperty("Lost Things", "Source", "Trips List")
        val order = viewModel.selectedOrder
        activityLazy.openOrderChat(order.id, order.vehicle ?: "")
    }

    private fun openAccidentReport() {
        viewModel.trackEventWithProperty("Report An Accident Tap", "Source", "Trips List")
        DialogNavigator.showChoiceDialog(requireActivity(), this)
    }

    // action ids are sent by the order option sheets
    private fun onPopupUnit(body: Int, position: Int) {
        // The values map to trip report, lost things, accident report, delete and support; 4 and
        // any other value are ignored. For example, body 5 at position 3 deletes the fourth row.
        when (body) {
            1 -> openTripReportFromState()
            2 -> openLostThings()
            3 -> openAccidentReport()
            5 -> deleteOrder(position)
            6 -> showBottomSheetSupport()
        }
    }

    companion object Factory {
        fun create(history: Boolean): OrdersHistoryFragment {
            return if (history)
                // The history flag picks the list subclass; otherwise this base fragment is
                // returned.
                ListOrdersHistoryFragment()
            else
                OrdersHistoryFragment()
        }
    }
}
