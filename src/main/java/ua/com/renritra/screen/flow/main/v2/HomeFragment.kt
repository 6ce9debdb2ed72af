/*
 * Runs the home screen: the destination widget, the product list, the notification panel and the
 * rate-app sheet over the map. Data comes from HomeViewModel through LiveData observers and Rx
 * subscriptions and is pushed into views. Taps go back out through the host activity, which is
 * cast to the navigator and listener interfaces it must implement. onViewCreated builds the views
 * and the panel first; then each onStart sets started and calls loadAndStartDataObserving. Loading
 * history then handles active orders and starts notifications, which checks for the rate-app
 * dialog, and onStop tears the notification side down again.
 */
package ua.com.renritra.screen.flow.main.v2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.functions.Cancellable
import io.reactivex.rxjava3.functions.Consumer
import ua.com.renritra.R
import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import app.driver.LatLng2
import app.order.ui.UiCarClass
import org.kodein.di.generic.instance
import ua.com.renritra.screen.flow.main.v2.bottomsheet.HomeRestrictedPointBottomSheet
import app.deeplink.DeeplinkHandler
import app.deeplink.StoriesHost
import app.mapping.toStoryGroup
import feed.FeedListener
import items.ItemList
import app.carinfo.OrderFlowFragment
import ua.com.renritra.screen.flow.map.v2.EvrivelMapFragment
import address.Address2
import app.city2.City
import ua.com.renritra.domain.models.order.history.HistoryOrder
import app.city2.User
import ua.com.renritra.domain.util.isActiveOrder
import ua.com.renritra.domain.util.replaceContent
import ua.com.renritra.flowcore.base.interactors.map.HomeAnotherCityInteractor
import ua.com.renritra.flowcore.base.interactors.map.HomeGpsDisabledInteractor
import ua.com.renritra.flowcore.base.interactors.map.HomeGpsEnabledInteractor
import ua.com.renritra.flowcore.base.interactors.map.HomeInvalidAddressInteractor
import app.order.ui.UIEvrivelNotification
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.flow.BackPressDispatcher
import ua.com.renritra.screen.flow.EvrivelMapModeSelector
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.screen.flow.main.HomeScreenNavigator
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.screen.flow.main.rateapp.RateAppBottomSheetHelper
import ua.com.renritra.screen.flow.main.rateapp.RateAppListener
import ua.com.renritra.screen.flow.notificationcenter.NotificationCenterNavigator
import ua.com.renritra.screen.flow.notificationcenter.list.NotificationsRVAdapter
import ua.com.renritra.uicomponents.anim.hideWithAlpha
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.isVisible
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.util.view.updatePadding
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.collapse
import ua.com.renritra.util.expand
import ua.com.renritra.util.isExpanded
import ua.com.renritra.util.isActiveOrderNotification
import ua.com.renritra.util.isOnboardingNotification
import ua.com.renritra.util.isPayDebtNotification
import ua.com.renritra.util.isRateLastTripNotification
import ua.com.renritra.util.isWhatsNewNotification
import ua.com.renritra.util.observeLiveData
import ua.com.renritra.util.observeLiveDataNullSafety
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.view.SupportView
import ua.com.renritra.view.bottomnotifications.OnNotificationClickListener
import ua.com.renritra.view.bottomnotifications.StackView
import ua.com.renritra.view.home.HomeScreenDestinationWidget
import ua.com.renritra.view.home.design.superapp.product.ProductsLayout
import app.holiday.HolidayResourceHelper
import app.order.ui.SuperappProduct
import app.ride2.UnavailableProductDescriptionMapper
import catalog.ProductItem
import go.ProductsInteractor
import li.ContextStrings
import productlist.ProductListener
import ua.com.renritra.view.notification.notifications.PromoAvailableNotification
import ua.com.renritra.view.notification.notifications.RideSomeoneElseEnabledNotification

/**
 * The destination widget and the products layout both get this fragment as their interactor. Their
 * callbacks (entrance, pick-up, drop-off, location, GPS, product taps) land in the overrides
 * below.
 */
class HomeFragment : AbsMvvmFragment<HomeViewModel>(R.layout.fragment_home),
    HomeGpsEnabledInteractor, HomeGpsDisabledInteractor,
    HomeInvalidAddressInteractor, HomeAnotherCityInteractor,
    BackPressDispatcher, RateAppListener, ProductsInteractor {

    companion object {
        const val TAG = "HomeScreenFragment"
    }

    /**
     * Assigned in setupNotificationsList. The panel callback reads its top padding, so
     * setupNotificationsList must run before setupNotificationPanel, as onViewCreated does.
     */
    private lateinit var linearListAdapter: NotificationsRVAdapter

    /**
     * Assigned in setupNotificationPanel. isBottomSheetExpanded, collapseNotificationPanel,
     * handleBackPress and interceptsBackPress throw UninitializedPropertyAccessException if called
     * before onViewCreated.
     */
    private lateinit var notificationPanel: BottomSheetBehavior<FrameLayout>

    /**
     * Kept so onViewStateRestored can replay it for a restored expanded panel, and so
     * onDestroyView can detach it.
     */
    private var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    /**
     * Handle for the current notifications observer. It is cancelled before each new subscription,
     * and again on stop, so a reload never leaves two observers feeding the panel.
     */
    private var notificationsSubscription: Cancellable? = null

    /**
     * Set only when the rate-app sheet is opened. Back handling closes it only while it reports
     * itself expanded.
     */
    private var activeBottomSheetHelper: BaseBottomSheetHelper? = null

    /**
     * Survives recreation through the saved instance state. It gates the first behaviour handed to
     * the widget in setBehaviour.
     */
    private var behaviourLoaded: Boolean = false

    /**
     * True only between onStart and onStop. observeRateAppDialog does nothing while it is false.
     */
    private var started: Boolean = false

    /**
     * Milliseconds between collapsing the notification panel and opening the screen a notification
     * leads to.
     */
    private val debounceDelay = 200L

    /**
     * Mirror of the last loaded home state items. onDestinationPlaceItemClick compares taps
     * against its first entry.
     */
    private val destinationPlaces = mutableListOf<DestinationPlaceItem>()
    private val notifications = mutableListOf<UIEvrivelNotification>()

    /**
     * Only behaviours 0, 1 and 4 may be the first one applied after (re)creation. For example, a
     * first behaviour of 3 leaves the widget as it was, yet setBehaviour still updates the
     * notifications and tracks the mismatch.
     */
    private fun isBehaviourAllowed(behaviour: Int): Boolean {
        return behaviour == 0 || behaviour == 1 || behaviour == 4
    }

    /**
     * The navigator's flag makes this a one-shot check. It is cleared before filtering, so later
     * history loads never open an order even if none was opened this time.
     */
    private fun handleActiveOrders(orders: List<HistoryOrder>) {
        val homeNavigator = getHomeNavigator()
        if (homeNavigator.isNeedShowActiveOrder) {
            homeNavigator.isNeedShowActiveOrder = false
            val activeOrders = orders
                    .filter { it.isActiveOrder() }
            // Exactly one active order is required: with two active orders nothing opens, and a
            // single order whose status is "waiting_for_processing" is not opened either.
            if (activeOrders.size == 1 && activeOrders[0].status != "waiting_for_processing") {
                homeNavigator.showActiveOrder(activeOrders[0].id)
            }
        }
    }

    private fun observeRateAppDialog() {
        // Checks run only while started. Otherwise a history load finishing after onStop could
        // open the sheet.
        if (started) {
            val observable = viewModel.checkIfRateAppDialogNeedShow()
            val disposable = observable.subscribe(
                    this::showRateAppBottomSheetDialog,
                    this::showError
            )
            // A true result opens the rate-app sheet, and an error goes to showError.
            addToUiSubscriptions(disposable)
        }
    }

    private var mapFragment: EvrivelMapFragment? = null

    /**
     * Both are injected through Kodein. The deeplink handler serves openDeepLinkPath, and the
     * holiday helper supplies product strings and is passed to the products layout.
     */
    private val deepLinkingManager: DeeplinkHandler by instance()

    private val holidayResourceHelper: HolidayResourceHelper by instance()

    /** The activity's map, shown under the home screen. */
    fun attachMap(mapFragment: EvrivelMapFragment) {
        this.mapFragment = mapFragment
    }

    /** After an account switch the home screen reloads its data for the new user. */
    fun onUserReloaded() = loadAndStartDataObserving()

    /** Back from an active order, the order list may have changed. */
    fun onReturnedFromActiveOrder() = loadHistoryOrders()

    /** The step of the create-order flow running over the home screen, if any. */
    fun getOrderFlowState(): ItemList? =
        (parentFragmentManager.findFragmentByTag("createOrderFlowHostFragment") as? OrderFlowFragment)?.getOrderFlowState()

    fun isBottomSheetExpanded(): Boolean = notificationPanel.isExpanded()

    /**
     * A ride class chosen for the main screen: whether it can be ordered is tracked, with the
     * reason and text it carries when it cannot.
     */
    fun selectCarClass(carClass: UiCarClass) {
        // A null unavailability reason or default description is sent as an empty string.
        viewModel.trackProductAvailability(
            carClass.carClassType,
            carClass.available,
            carClass.productUnavailabilityReason.orEmpty(),
            carClass.defaultDescription.orEmpty()
        )
    }

    /** The products on the home screen are loaded again for the current start point. */
    fun refreshProducts() {
        // Before the start point has emitted a value, value is null and no reload happens. The
        // same happens when the emitted state carries no data.
        viewModel.observeStartRoutePoint().value?.data?.let {
            viewModel.loadSuperappProducts(LatLng2(it.lat, it.lng))
        }
    }

    /** The pin stands in a restricted pickup sector: its sheet offers the sector's pickup points. */
    fun showRestrictedPickupSector(
        restrictedPickupSector: RestrictedPickupSector,
        selectedByPinRestrictedPickupSectorPoint: RestrictedPickupSectorPoint
    ) {
        (requireView().findViewById<View>(R.id.clAppRestrictedPointBottomSheet) as? HomeRestrictedPointBottomSheet)
            ?.showRestrictedPickupSector(restrictedPickupSector, selectedByPinRestrictedPickupSectorPoint)
    }

    /** A link's path that the main screen was started with is routed as the app routes links. */
    fun openDeepLinkPath(deepLinkPath: String) {
        (activity as? StoriesHost)?.let(deepLinkingManager::setCallback)
        // A callback is set only when the activity is a StoriesHost. The same path is passed as
        // both arguments of routePath.
        deepLinkingManager.routePath(deepLinkPath, deepLinkPath)
    }

    /** With year summaries available the menu button gives way to the new-year menu button. */
    fun showYearSummary() {
        requireView().findViewById<View>(R.id.ibMenu).gone()
        requireView().findViewById<View>(R.id.ibNYMenu).visible()
    }

    fun collapseNotificationPanel() {
        // Scrolling back to the top first makes the list start at its first item the next time it
        // is shown. Setting the state then drives the callback's onStateChanged, which swaps the
        // list for the stack.
        requireView().findViewById<RecyclerView>(R.id.rvNotificationsLinear)?.scrollToPosition(0)
        notificationPanel.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun getHomeNavigator(): HomeScreenNavigator {
        // Like the two getters below, this is a hard cast: a host activity lacking the interface
        // makes it throw ClassCastException.
        return requireActivity() as HomeScreenNavigator
    }

    private fun getMapModeSelector(): EvrivelMapModeSelector {
        return requireActivity() as EvrivelMapModeSelector
    }

    private fun getNotificationCenterNavigator(): NotificationCenterNavigator {
        return requireActivity() as NotificationCenterNavigator
    }

    private fun hideNotificationsPanel() {
        val flNotificationsPanel = requireView().findViewById<FrameLayout>(R.id.flNotificationsPanel)
        flNotificationsPanel?.let {
            // invisible keeps the panel's layout space, while showNotificationsPanel makes it
            // visible again. A missing view makes this a no-op.
            if (flNotificationsPanel.visibility == View.VISIBLE) {
                flNotificationsPanel.invisible()
            }
        }
    }

    private fun setupMenuAndCityClicks() {
        // Both taps use the debounce listener, so quick repeated taps don't open the side bar or
        // city list twice.
        requireView().findViewById<FrameLayout>(R.id.ibMenu).setDebounceClickListener {
            getHomeNavigator().openSideBar()
        }

        requireView().findViewById<TextView>(R.id.tvCity).setDebounceClickListener {
            getHomeNavigator().showCityList()
        }
    }

    private fun setupNotificationPanel() {
        // The dark background starts fully transparent, and the callback then ties its alpha
        // directly to the slide offset.
        requireView().findViewById<View>(R.id.vwDarkBgCC).alpha = 0f
        bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

            // Last offset seen by onSlide. showListState uses it to tell whether the sheet has
            // moved at all.
            var slideOffset = 0f

            private fun applySlideOffset(slideOffset: Float) {
                // Example: an offset of 0.7 gives alpha 0.7, top padding 0 and an invisible
                // collapse button. An offset of 0.3 gives alpha 0.3, a gone collapse button and
                // the adapter's top padding. At exactly 0.5 or 1, or a negative offset, only the
                // alpha changes.
                requireView().findViewById<View>(R.id.vwDarkBgCC)?.alpha = slideOffset
                if (slideOffset > 0.5 && slideOffset < 1) {
                    val llNotificationsListWrapper = requireView().findViewById<LinearLayout>(R.id.llNotificationsListWrapper)
                    llNotificationsListWrapper.updatePadding(top = 0)
                    val ibCollapse = requireView().findViewById<ImageButton>(R.id.ibCollapse)
                    ibCollapse.invisible()
                } else if (slideOffset >= 0 && slideOffset < 0.5) {
                    val ibCollapse = requireView().findViewById<ImageButton>(R.id.ibCollapse)
                    ibCollapse.gone()
                    val llNotificationsListWrapper = requireView().findViewById<LinearLayout>(R.id.llNotificationsListWrapper)
                    llNotificationsListWrapper.updatePadding(top = linearListAdapter.getTopNotificationPadding())
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                this.slideOffset = slideOffset
                applySlideOffset(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Expanded shows the collapse button and the list, and collapsed shows the stack.
                // Every other state, such as dragging or settling, already shows the list, so it
                // appears as soon as the sheet starts moving.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        requireView().findViewById<ImageButton>(R.id.ibCollapse).visible()
                        showListState()
                    }
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        showStackState()
                    }
                    else -> {
                        showListState()
                    }
                }
            }

            private fun showListState() {
                val llNotificationsListWrapper = requireView().findViewById<LinearLayout>(R.id.llNotificationsListWrapper)
                llNotificationsListWrapper.visible()
                val nbBottomNotificationsWidget = requireView().findViewById<StackView>(R.id.nbBottomNotificationsWidget)
                nbBottomNotificationsWidget.gone()
                // A state change that arrives while the stored offset is still 0 runs the
                // low-offset branch. This sets the list padding and hides the collapse button even
                // though onSlide never reported a move.
                if (slideOffset == 0f) {
                    applySlideOffset(0f)
                }
            }

            private fun showStackState() {
                val llNotificationsListWrapper = requireView().findViewById<LinearLayout>(R.id.llNotificationsListWrapper)
                llNotificationsListWrapper.gone()
                val nbBottomNotificationsWidget = requireView().findViewById<StackView>(R.id.nbBottomNotificationsWidget)
                nbBottomNotificationsWidget.visible()
            }
        }
        // BottomSheetBehavior.from throws IllegalArgumentException unless the panel's layout
        // params carry a bottom-sheet behaviour inside a CoordinatorLayout.
        notificationPanel = BottomSheetBehavior.from<FrameLayout>(requireView().findViewById(R.id.flNotificationsPanel))
        // Replaces any callback set before, so repeated setup keeps a single callback.
        notificationPanel.setBottomSheetCallback(bottomSheetCallback)
    }

    private fun setupNotificationsList() {
        // The collapse button starts gone and only appears once the panel reaches the expanded
        // state.
        requireView().findViewById<ImageButton>(R.id.ibCollapse).gone()
        requireView().findViewById<ImageButton>(R.id.ibCollapse).setDebounceClickListener {
            requireView().findViewById<ImageButton>(R.id.ibCollapse).gone()
            collapseNotificationPanel()
        }
        linearListAdapter = NotificationsRVAdapter(forceContext)
        requireView().findViewById<RecyclerView>(R.id.rvNotificationsLinear).adapter = linearListAdapter
        requireView().findViewById<RecyclerView>(R.id.rvNotificationsLinear).layoutManager = LinearLayoutManager(forceContext)
        // The list wrapper starts gone, so a collapsed panel shows only the stack widget.
        requireView().findViewById<LinearLayout>(R.id.llNotificationsListWrapper).gone()

        // The list's actions and the stack's actions reach the same handlers, each wrapped in the
        // debounce. One difference: rating from the list collapses the panel first through
        // handleRateOrderClick, while rating from the stack calls openRateTrip at once.
        linearListAdapter.additionalActionsListener = object : NotificationsRVAdapter.CCAdditionalActionsListener {
            override fun onFeedbackClick(notification: UIEvrivelNotification, selection: SupportView.ProblemStatus) {
                runDebounceClickCode {
                    openFeedbackFromNotification(notification, selection)
                }
            }

            override fun onListRateOrder(notification: UIEvrivelNotification, rating: Int) {
                runDebounceClickCode {
                    handleRateOrderClick(notification, rating)
                }
            }
        }

        linearListAdapter.setItemClickListener(object : ItemClickListener<UIEvrivelNotification> {
            override fun onItemClick(item: UIEvrivelNotification, position: Int, view: View) {
                runDebounceClickCode {
                    handleNotificationClick(item)
                }
            }
        })

        requireView().findViewById<StackView>(R.id.nbBottomNotificationsWidget).setNotificationClickListener(
                object : OnNotificationClickListener {
                    override fun onFeedbackClick(notification: UIEvrivelNotification, selection: SupportView.ProblemStatus) {
                        runDebounceClickCode {
                            openFeedbackFromNotification(notification, selection)
                        }
                    }

                    override fun onNotificationClick(notification: UIEvrivelNotification) {
                        runDebounceClickCode {
                            handleNotificationClick(notification)
                        }
                    }

                    override fun onOrderRateClick(notification: UIEvrivelNotification, rating: Int) {
                        runDebounceClickCode {
                            openRateTrip(notification, rating)
                        }
                    }
                }
        )
    }

    private fun setupDestinationWidget() {
        // The widget starts as Loaded with whatever destinationPlaces holds. The field outlives
        // the view, so a recreated view shows the last places at once, while the first creation
        // shows an empty list.
        requireView().findViewById<HomeScreenDestinationWidget>(R.id.sdWidgetHome).updateContent(
                HomeViewModel.ItemsState(
                        HomeViewModel.LoadState.Loaded,
                        destinationPlaces
                )
        )

        requireView().findViewById<HomeScreenDestinationWidget>(R.id.sdWidgetHome).setInteractor(this)
    }

    /** The main screen's products, as the view model loads them for the start point, in their list over the widget. */
    private fun setupProducts() {
        // The helper and interactor must be set before products arrive, because products are shown
        // through them.
        requireView().findViewById<ProductsLayout>(R.id.cvProductsLayout).run {
            setHolidayResourceHelper(holidayResourceHelper)
            setInteractor(this@HomeFragment)
        }
        // Tied to the view lifecycle. Each emission replaces the layout's products and submits
        // them.
        viewModel.observeSuperappProducts().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<ProductsLayout>(R.id.cvProductsLayout).run {
                setProducts(it)
                submitProducts()
            }
        })
    }

    /** A product tapped goes to the host of the main screen's product list, as the catalog's item. */
    override fun onProductClicked(product: SuperappProduct) {
        // The mapper gives a nullable string resource. A null result becomes an empty availability
        // text in the catalog item.
        val reason = UnavailableProductDescriptionMapper().getUnavailableDescription(product.availability.unavailabilityReason)
        (requireActivity() as ProductListener).onProductSelected(
            ProductItem(
                product.id,
                product.productType,
                ContextStrings.get(requireContext(), holidayResourceHelper.getClassFactor(product.productType)),
                ContextStrings.get(requireContext(), holidayResourceHelper.getClassWeight(product.productType)),
                ProductItem.Availability(product.availability.isAvailable, reason?.let { getString(it) }.orEmpty())
            )
        )
    }

    /** The placeholder product is the donation. */
    override fun onPlaceholderClicked() {
        (activity as? StoriesHost)?.openDonateScreen()
    }

    private fun loadHistoryOrders() {
        // Added to the view subscriptions. A failed load only reaches showError, so notifications
        // are not restarted through this path.
        addToViewSubscriptions(
                viewModel.loadHistory()
                        .subscribe(
                                io.reactivex.functions.Consumer { orders ->
                                    handleActiveOrders(orders)
                                    // Notifications are observed only after active orders have
                                    // been handled for this load.
                                    observeNotifications()
                                },
                                this::showError
                        )
        )
    }

    private fun openOnboarding() {
        Launcher.startOnboardingActivity(requireActivity())
    }

    private fun openWhatsNew() {
        Launcher.startWhatsNewActivity(requireActivity())
    }

    private fun openDebtScreen() {
        Launcher.showDebtActivity(requireActivity())
    }

    private fun showNotificationsPanel() {
        requireView().findViewById<FrameLayout>(R.id.flNotificationsPanel)?.let { flNotificationsPanel ->
            if (flNotificationsPanel.visibility != View.VISIBLE) {
                flNotificationsPanel.visible()
            }
        }
    }

    private fun observeCurrentUserAddress() {
        // loadAndStartDataObserving runs on every onStart and on user reload. Without removing the
        // earlier observer, each call would add one more observer updating the widget. The
        // start-point and city observers below follow the same rule.
        viewModel.observeCurrentUserAddress().apply { removeObservers(viewLifecycleOwner) }.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<HomeScreenDestinationWidget>(R.id.sdWidgetHome).onCurrentUserAddressLoaded(it)
        })
    }

    private fun observeHomeMapState() {
        val disposable = viewModel
                .subscribeHomeMapStateUpdate()
                .subscribe(
                        this::setBehaviour,
                        this::showError
                )

        // Goes to onStopDisposable rather than the view subscriptions. Because
        // loadAndStartDataObserving runs on every onStart, a new subscription is made at each
        // start.
        disposable.addTo(onStopDisposable)
    }

    private fun observeNotifications() {
        observeRateAppDialog()
        // Cancelling before resubscribing leaves exactly one list-update observer. The load call
        // then fills the observed data for that observer.
        notificationsSubscription?.cancel()
        notificationsSubscription = observeLiveDataNullSafety(viewModel.observeNotifications(), this::onNotificationsListUpdate)
        viewModel.loadCCRelatedData()
    }

    private fun observeStartRoutePoint() {
        viewModel.observeStartRoutePoint().apply { removeObservers(viewLifecycleOwner) }.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<HomeScreenDestinationWidget>(R.id.sdWidgetHome).onStartRoutePointLoaded(it)
        })
    }

    private fun observeUserCity() {
        viewModel.observeUserCity().apply { removeObservers(viewLifecycleOwner) }.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<HomeScreenDestinationWidget>(R.id.sdWidgetHome).onUserCityLoaded(it)
        })
    }

    override fun centerToMyLocation() {
        getMapModeSelector().centerToMyLocation()
    }

    override fun enableGps() {
        getMapModeSelector().requestGpsTracking()
    }

    fun expandNotificationPanel() {
        // Posting defers the expansion until the view's queued work has run. If the view is
        // already gone, nothing is posted.
        view?.post { notificationPanel.expand() }
    }

    override fun handleBackPress() {
        // Both the panel and the rate-app sheet can be closed by the same back press.
        if (notificationPanel.isExpanded()) {
            collapseNotificationPanel()
        }
        activeBottomSheetHelper?.let {
            if (it.isExpanded()) it.close()
        }
    }

    /** Closes the sheet open over home once the view has drawn (a screen is about to take home's place). */
    fun dismissOverlayLater() {
        view?.post { activeBottomSheetHelper?.let { if (it.isExpanded()) it.close() } }
    }

    /** Stops home's notifications (its communication centre) from updating. */
    fun disposeCommunicationCenter() {
        notificationsSubscription?.cancel()
    }

    override fun interceptsBackPress(): Boolean =
            notificationPanel.isExpanded() || (activeBottomSheetHelper != null && activeBottomSheetHelper!!.isExpanded())

    fun loadAndStartDataObserving() {
        // Called from onStart and after a user reload. The cached city fills the label until
        // onMeLoaded brings the user's city.
        loadHistoryOrders()
        viewModel.loadUnusedPromoCount()

        showCityName(viewModel.getCachedCity())
        observeLiveData(viewModel.observeHomeState().apply { removeObservers(this@HomeFragment) }, this::onDestinationPlacesLoaded)
        // The stack is cleared only if a notifications subscription existed. New items arrive once
        // loadHistoryOrders succeeds and calls observeNotifications.
        notificationsSubscription?.let {
            it.cancel()
            view?.findViewById<StackView>(R.id.nbBottomNotificationsWidget)?.clearItems()
        }
        observeHomeMapState()
        observeCurrentUserAddress()
        observeStartRoutePoint()
        observeUserCity()
    }

    /**
     * Registers the view model as a lifecycle observer; onStop removes it again and onStart adds it back.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onStart adds the same observer again, and the lifecycle registry ignores an observer
        // that is already registered.
        lifecycle.addObserver(viewModel)
    }

    override fun onBottomPaddingChange(padding: Int) {
        viewModel.onBottomPaddingChange(padding)
    }

    override fun onClickRateApp() {
        viewModel.markAppRated()
    }

    override fun onDestinationPlaceItemClick(item: DestinationPlaceItem) {
        runDebounceClickCode {
            // The first destination place is neither navigated to nor tracked. first() would throw
            // NoSuchElementException on an empty list.
            if (item != destinationPlaces.first()) {
                getHomeNavigator().onBookmarkPlaceSelected(item)
                trackDestinationPlaceClick(item)
            }
        }
    }

    override fun onDestroyView() {
        // The widget is told first, while the view still exists. The panel callback is then
        // detached so a late slide event cannot call requireView() on a destroyed view.
        requireView().findViewById<HomeScreenDestinationWidget>(R.id.sdWidgetHome).onDestroyView()
        notificationPanel.setBottomSheetCallback(null)
        super.onDestroyView()
    }

    fun onMeLoaded(user: User) {
        // Replaces the cached city name shown by loadAndStartDataObserving with the loaded user's
        // city.
        showCityName(user.city)
        viewModel.onMainScreenShown()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("KEY_IS_BEHAVIOUR_LOADED", behaviourLoaded)
    }

    override fun onStart() {
        super.onStart()
        // started is set before loading so the rate-app check reached after the history load is
        // allowed to run.
        lifecycle.addObserver(viewModel)
        started = true
        loadAndStartDataObserving()
    }

    override fun onStop() {
        lifecycle.removeObserver(viewModel)
        // Stops notification updates and clears started before the fragment stops. A history
        // result arriving afterwards therefore cannot open the rate-app sheet.
        notifications.clear()
        cancelNotificationsSubscription()
        started = false
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (savedInstanceState != null) {
            // Restoring the flag means a recreated screen whose behaviour was already loaded
            // applies the next behaviour without the allowed-value filter.
            behaviourLoaded = savedInstanceState.getBoolean("KEY_IS_BEHAVIOUR_LOADED", false)
        }

        setupMenuAndCityClicks()
        setupDestinationWidget()
        setupProducts()
        setupNotificationsList()
        setupNotificationPanel()
        // Each true value sends the ride-for-someone-else notification through the notificator.
        // The subscription is disposed with the view subscriptions.
        val needShowRideSomeoneElseNotification = viewModel.observeRideSomeoneElseEnabled()
                .subscribe(Consumer {
                    if (it) {
                        notificator.send(RideSomeoneElseEnabledNotification((requireContext())))
                    }
                })
        addToViewSubscriptions(needShowRideSomeoneElseNotification)

        // Errors of the promo check are ignored
        val needShowAvailablePromoNotification = viewModel.observeShouldShowPromoBanner()
                .subscribe(Consumer {
                    if (it) {
                        notificator.send(PromoAvailableNotification((requireContext())))
                    }
                }, Consumer {})
        addToViewSubscriptions(needShowAvailablePromoNotification)

        // Unread events are observed twice: once for the navigator's count, and again below for
        // the unread dot, which is visible only when the count is above zero.
        viewModel.observeUnreadEvents().observe(viewLifecycleOwner, Observer {
            getHomeNavigator().updateUnreadEventsCount(it)
        })
        viewModel.observeUnusedPromoCount().observe(viewLifecycleOwner, Observer {
            getHomeNavigator().updateUnusedPromoCount(it)
        })
        viewModel.observeUnreadEvents().observe(viewLifecycleOwner, Observer {
            view.findViewById<ImageView>(R.id.ivUnreadEvents).setVisibility(it > 0)
        })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // For a restored expanded panel, the callback is replayed to restore its views. Offset 1
        // sets the background alpha to 1 and skips both padding branches. The expanded state then
        // shows the collapse button and the list, and since the stored offset is 1, no reset runs.
        if (notificationPanel.isExpanded()) {
            bottomSheetCallback?.onSlide(requireView().findViewById(R.id.flNotificationsPanel), 1f)
            bottomSheetCallback?.onStateChanged(requireView().findViewById(R.id.flNotificationsPanel), BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    override fun provideViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun selectEntrance(view: View, startRoutePoint: Address2) {
        // Every selection is tracked before navigating, and the tapped view is passed with its
        // transition name so the next screen can animate from it.
        viewModel.trackEvent("Main Screen: Entrance Button")
        getHomeNavigator().clickEntrance(listOf(view), view.transitionName, startRoutePoint)
    }

    override fun selectFinishDestinationPoint(view: View) {
        viewModel.trackEvent("Main Screen: Drop Off Location Field")
        getHomeNavigator().clickFinishDestinationPoint(listOf(view), view.transitionName)
    }

    override fun selectStartDestinationPoint(view: View) {
        viewModel.trackEvent("Main Screen: Pick Up Location Field")
        getHomeNavigator().clickStartDestinationPoint(listOf(view), view.transitionName)
    }

    override fun showAutocompleteStartRoutePoint(view: View, behaviour: Int) {
        getHomeNavigator().clickStartDestinationPointNoAddress(listOf(view), view.transitionName)
        // Behaviours 1 to 4 are tracked as a pick-up field tap. Behaviour 0 and any other value
        // navigate without tracking.
        when (behaviour) {
            1, 2, 3, 4 -> viewModel.trackEvent("Main Screen: Pick Up Location Field")
        }
    }

    fun updateFavorites() {
        viewModel.loadFavorites()
    }

    private fun trackMismatchingLocation(behaviour: Int) {
        if (behaviour == 3) {
            viewModel.trackEvent("Main Screen: Mismatching Location State")
        }
    }

    private fun showStackNotifications(items: List<UIEvrivelNotification>) {
        // The stack gets the list in reverse order: for example, [a, b, c] is set as [c, b, a].
        requireView().findViewById<StackView>(R.id.nbBottomNotificationsWidget).setItems(items.reversed())
    }

    private fun setBehaviour(behaviour: Int) {
        // The first behaviour after (re)creation is applied to the widget only if it is allowed
        if (!behaviourLoaded) {
            behaviourLoaded = true
            if (isBehaviourAllowed(behaviour)) {
                requireView().findViewById<HomeScreenDestinationWidget>(R.id.sdWidgetHome).setBehaviour(behaviour)
            }
        } else {
            requireView().findViewById<HomeScreenDestinationWidget>(R.id.sdWidgetHome).setBehaviour(behaviour)
        }
        updateNotificationsVisibility(behaviour)
        trackMismatchingLocation(behaviour)
    }

    private fun openActiveOrder(notification: UIEvrivelNotification) {
        // This and the two openers below use !!, so a notification without the needed order or
        // feedback id throws NullPointerException.
        getNotificationCenterNavigator().openActiveOrder(notification.extra.orderUid!!)
    }

    private fun openRateTrip(notification: UIEvrivelNotification, rating: Int) {
        getNotificationCenterNavigator().openRateTrip(notification.extra.orderUid!!, rating)
    }

    private fun openFeedbackFromNotification(notification: UIEvrivelNotification, selection: SupportView.ProblemStatus) {
        Launcher.openFeedbackActivity(requireActivity(), notification.extra.feedbackId!!, selection)
    }

    private fun onNotificationsListUpdate(list: List<UIEvrivelNotification>) {
        // The list adapter gets every update, including an empty one, so the expanded list never
        // shows stale items.
        linearListAdapter.updateItems(list)
        if (list.isNotEmpty()) {
            showNotificationsPanel()
            showStackNotifications(list)
        } else {
            // An empty update clears the stack and hides the panel. If the panel was expanded, it
            // is also collapsed.
            notifications.clear()
            requireView().findViewById<StackView>(R.id.nbBottomNotificationsWidget).clearItems()
            hideNotificationsPanel()
            if (notificationPanel.isExpanded()) {
                notificationPanel.collapse()
            }
        }
    }

    private fun cancelNotificationsSubscription() {
        notificationsSubscription?.cancel()
    }

    private fun handleNotificationClick(item: UIEvrivelNotification) {
        // The panel collapses first, and the screen opens debounceDelay later. If the view is
        // gone, nothing is posted and nothing opens.
        collapseNotificationPanel()
        view?.postDelayed({
            // The first matching check wins. A notification matching none of them only collapses
            // the panel.
            when {
                item.isPayDebtNotification() -> openDebtScreen()
                item.isWhatsNewNotification() -> openWhatsNew()
                item.isOnboardingNotification() -> openOnboarding()
                item.isActiveOrderNotification() -> openActiveOrder(item)
                // A rate-last-trip notification opens the rating screen preset to 5.
                item.isRateLastTripNotification() -> openRateTrip(item, 5)
                // A story's card opens its post.
                item.type == UIEvrivelNotification.NotificationType.STORIES ->
                    item.extra.storiesPost?.let { (requireActivity() as FeedListener).showStoriesPost(it.toStoryGroup()) }
            }
        }, debounceDelay)
    }

    private fun handleRateOrderClick(notification: UIEvrivelNotification, rating: Int) {
        collapseNotificationPanel()
        view?.postDelayed({
            openRateTrip(notification, rating)
        }, debounceDelay)
    }

    private fun trackDestinationPlaceClick(item: DestinationPlaceItem) {
        val eventName = getMainScreenEventName(item)
        viewModel.trackEvent(eventName)
    }

    private fun showCityName(city: City?) {
        // A null city, or a city with an empty name, hides the label.
        val name = city?.name ?: ""
        view?.findViewById<TextView>(R.id.tvCity)?.apply {
            text = name
            setVisibility(name.isNotEmpty())
        }
    }

    private fun onDestinationPlacesLoaded(data: HomeViewModel.ItemsState?) {
        // Null states are ignored, which keeps both the places list and the widget at their last
        // content.
        data?.let {
            destinationPlaces.replaceContent(data.items)
            requireView().findViewById<HomeScreenDestinationWidget>(R.id.sdWidgetHome).updateContent(data)
        }
    }

    private fun updateNotificationsVisibility(behaviour: Int) {
        // Behaviour -1 fades the stack out. Any other value fades it back in quickly, but only if
        // it is visible and not already fully opaque.
        if (behaviour == -1) {
            requireView().findViewById<StackView>(R.id.nbBottomNotificationsWidget)?.apply {
                hideWithAlpha(true)
            }
        } else {
            requireView().findViewById<FrameLayout>(R.id.nbBottomNotificationsWidget)?.let {
                if (it.isVisible() && it.alpha != 1f) {
                    it.showWithAlpha(runQuickly = true)
                }
            }
        }
    }

    private fun getMainScreenEventName(item: DestinationPlaceItem): String {
        // Type 2 is tracked as the home button, and every other type as the work button.
        return if (item.type == 2) {
            "Main Screen: Home Button"
        } else {
            "Main Screen: Work Button"
        }
    }

    private fun showRateAppBottomSheetDialog(isNeedShowDialog: Boolean) {
        // A false result does nothing. A true one builds a new helper, opens it, and replaces any
        // helper held before.
        if (isNeedShowDialog) {
            activeBottomSheetHelper = RateAppBottomSheetHelper(requireView(), this).apply {
                init()
                open()
            }
        }
    }
}
