/*
 * Runs the home screen. It feeds HomeViewModel's LiveData and Rx streams into a
 * HomeSheetCoordinator, which drives the bottom sheets, and a CommunicationCenter, which drives
 * the notification widget, and sends clicks on to the hosting activity cast to EntranceListener,
 * HomeHost or OrderDetailsNavigator. onViewCreated builds both helpers from the view's widgets and
 * registers view-scoped observers. onStart then calls initIfReady, which loads data and subscribes
 * notifications on every start but registers map, route and order observers only once per view
 * lifecycle owner. Map states pass through setBehaviour into the sheet, the communication center
 * and a one-shot subject read by app shortcuts, and overlay sheets are tracked in activeOverlay so
 * back press and collapse can close them.
 */
package app.home2

import app.city2.City
import app.city2.Product2
import app.city2.User
import app.address.UIAddress
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import animations.hideAnimated
import animations.showAnimated
import autocomplete.AutocompleteLauncher
import backpress.BackPressHandler
import kh.BaseFragment
import uj.BaseBottomSheet
import callbacks.DestinationCallback
import callbacks.MenuCallback
import callbacks.PickUpCallback
import callbacks.ProductCallback
import callbacks.RestrictedPickupCallback
import communication.CommunicationCenter
import communication.CommunicationCenterListener
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem
import org.kodein.di.instance
import extensions.clearAndAdd
import favourites.FavouriteAddress
import functions.Disposable
import homescreen.HomeScreenCallback
import app.home.sheet.EasterEggSheetHolder
import app.home.sheet.HomeSheetCoordinator
import app.maps.HomeScreenState
import host.HomeHost
import app.home.InsuranceData
import kotlinx.android.synthetic.main.fragment_home.*
import navigation.ScreenLauncher
import localization.localizedString
import mappers.EndRoutePointMapper
import mappers.StartRoutePointMapper
import ua.com.renritra.domain.models.order.create.CarClass
import models.HomeNotification
import models.Product
import ua.com.renritra.domain.contract.ProductSection
import models.analyticsTitle
import models.analyticsType
import app.ui.transition.EntranceListener
import notifications.isAppUpdateNotification
import notifications.isCharityNotification
import notifications.isProfileNotification
import notifications.isRateTripNotification
import notifications.isReferralNotification
import notifications.isRideNotification
import notifications.isStoriesNotification
import notifications.isWalletNotification
import notifications.toStoriesPosition
import ua.com.renritra.view.notification.notifications.RideSomeoneElseEnabledNotification
import app.order4.OrderSystem
import ride.OrderDetailsNavigator
import address.Address2
import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import routing.RouteStarter
import rx.bind
import ua.evrivel.base.BaseActivity
import subjects.LastValueSubject
import ua.com.renritra.R
import app.ui.EventObserver
import app.ui.ResourcesProvider
import ua.com.renritra.base.presentation.util.observeWithLifecycle
import ua.com.renritra.base.presentation.util.subscribeWithLifecycle
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.screen.flow.util.AppReviewWrapper
import ua.com.renritra.screen.flow.util.InAppUpdateWrapper
import ua.com.renritra.view.SupportView
import app.holiday.HolidayTheme
import ua.com.renritra.view.holiday.HolidaysResourceHelper
import views.dimenPx
import views.gone
import views.visible
import views.visibleOrGone

/**
 * The fragment implements the sheet, menu and notification callback interfaces itself, so the
 * coordinator and communication center call straight back into it. Both helpers are lateinit and
 * exist only from onViewCreated on, so any member that touches them fails with
 * UninitializedPropertyAccessException if it runs earlier.
 */
class HomeFragment : BaseFragment<HomeViewModel>(R.layout.fragment_home), PickUpCallback, DestinationCallback,
    ProductCallback, MenuCallback, BackPressHandler, HomeScreenCallback, CommunicationCenterListener,
    InsuranceBottomSheet.Listener {

    /**
     * Resolved lazily through the Kodein instance() delegate on first access.
     */
    private val inAppUpdateWrapper: InAppUpdateWrapper by instance()
    private val appReviewWrapper: AppReviewWrapper by instance()
    private val resourceHelper: HolidaysResourceHelper by instance()
    private val resourcesProvider: ResourcesProvider by instance()

    /**
     * Local copy of the latest destination places. onDestinationPlacesLoaded refills it, and
     * shortcut lookup and the last-item check in onDestinationPlaceClick read it.
     */
    private val destinationPlaces = ArrayList<DestinationPlaceItem>()

    /**
     * True from a successful initIfReady until the next onStop.
     */
    private var isInitialized = false
    /**
     * Cancelled in onStop and replaced by subscribeNotifications on the next initialization.
     */
    private var notificationsSubscription: Disposable? = null
    /**
     * Holds the most recent promo banner subscription so subscribePromoBanner can dispose it
     * before creating another; each one is also added to disposables().
     */
    private var promoBannerSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * View lifecycle owner for which view-bound observers were last registered. A recreated view
     * brings a new owner, which initIfReady detects by reference comparison.
     */
    private var observersOwner: LifecycleOwner? = null
    /**
     * Last sheet shown on top of the home screen (insurance, easter egg or charity). Back press,
     * collapse and the easter egg listener close it through this reference.
     */
    private var activeOverlay: BaseBottomSheet? = null
    /**
     * Set after the first map state reaches setBehaviour and saved in the instance state bundle.
     * After recreation the first state is therefore applied as an ordinary update and does not
     * feed the shortcut subject.
     */
    private var isBehaviourLoaded = false
    /**
     * Sheet offset at the last settled position; onBottomSheetOffsetChanged subtracts it from the
     * current top.
     */
    private var scrollOffset = 0
    /**
     * Last map state applied. setBehaviour uses it to spot changes, and onUserUpdated reapplies
     * it.
     */
    private var lastState: HomeScreenState? = null
    private lateinit var bottomSheetStateHelper: HomeSheetCoordinator
    private lateinit var communicationCenter: CommunicationCenter

    /**
     * observeRouteState emits Unit into it once, on the first start route point, and then
     * completes it; shortcut handling waits on it.
     */
    private val startRoutePointSubject: LastValueSubject<Unit> = LastValueSubject.create()
    /**
     * setBehaviour emits the first stable map state into it and then completes it; only the
     * ID_FROM shortcut reads it.
     */
    private val homeScreenStateSubject: LastValueSubject<HomeScreenState> = LastValueSubject.create()

    fun reloadHome() {
        viewModel.reload()
    }

    fun refreshHome() {
        viewModel.refresh()
    }

    // Runs the shortcut action once the start route point or the first stable home screen state is known
    fun subscribeAppShortcut(appShortcutId: String) {
        // ID_HOME and ID_ADD_HOME both lead to the home destination place, and the two WORK ids to
        // work. ID_FAVOURITE_1 and ID_FAVOURITE_2 pick indices 0 and 1 among favourites that are
        // neither home nor work. Any other id is ignored by this subscription.
        startRoutePointSubject.subscribe {
            when (appShortcutId) {
                "ID_HOME", "ID_ADD_HOME" ->
                    startDestinationPlace(DestinationPlaceItem.DESTINATION_PLACE_ITEM_HOME)
                "ID_WORK", "ID_ADD_WORK" ->
                    startDestinationPlace(DestinationPlaceItem.DESTINATION_PLACE_ITEM_WORK)
                "ID_FAVOURITE_1" -> startFavouritePlace(0)
                "ID_FAVOURITE_2" -> startFavouritePlace(1)
            }
        }.bind(disposables())

        homeScreenStateSubject.subscribe {
            // Reacts only to ID_FROM, and only when the first stable state is GpsDisabledState. It
            // then opens start-address autocomplete with no start point, in preview order flow.
            if (appShortcutId == "ID_FROM" && it is HomeScreenState.GpsDisabledState) {
                AutocompleteLauncher.clickStartDestinationPointNoAddress(
                    activity = requireActivity(),
                    startRoutePoint = null,
                    fromMainScreen = true,
                    isPreviewOrderFlow = true
                )
            }
        }.bind(disposables())
    }

    /**
     * Delegates to the coordinator, so it is valid only after onViewCreated.
     */
    fun isBottomSheetExpanded(): Boolean {
        return bottomSheetStateHelper.isExpanded()
    }

    fun collapseBottomSheet() {
        bottomSheetStateHelper.collapse()
    }

    fun disposeCommunicationCenter() {
        communicationCenter.dispose()
    }

    override fun setRestrictedPickupSector(
        restrictedPickupSector: RestrictedPickupSector,
        selectedByPinRestrictedPickupSectorPoint: RestrictedPickupSectorPoint
    ) {
        // Passes the sector and the point chosen by the map pin to the coordinator, which renders
        // the restricted pickup sheet.
        bottomSheetStateHelper.setRestrictedPickupSector(restrictedPickupSector, selectedByPinRestrictedPickupSectorPoint)
    }

    override fun setRestrictedPickupCallback(restrictedPickupPointCallback: RestrictedPickupCallback) {
        bottomSheetStateHelper.setRestrictedPickupPointCallback(restrictedPickupPointCallback)
    }

    override fun setMenuVisibilityFor(selectedCarClass: CarClass) {
        // Each emission of insuranceInfos builds and shows a new InsuranceBottomSheet for the
        // selected class. It passes the first InsuranceData whose insured type is Product2.DRIVER,
        // or null if none matches, and records the sheet as activeOverlay. The subscription
        // follows the fragment lifecycle through subscribeWithLifecycle.
        subscribeWithLifecycle(viewModel.insuranceInfos()) { insuranceInfos: List<InsuranceData> ->
            InsuranceBottomSheet(
                requireView(),
                selectedCarClass,
                resourcesProvider,
                insuranceInfos.firstOrNull { it.insured.type == Product2.DRIVER }
            ).run {
                setEasterEggBlockListener(this@HomeFragment)
                create()
                show()
                activeOverlay = this
            }
        }
    }

    override fun onDropOffClick(view: View) {
        runWithTransition {
            // The clicked view is passed as the shared element, keyed by its transition name, and
            // the analytics event is logged inside the same block.
            navigatorOf().openDropOff(listOf(view), view.transitionName)
            viewModel.logEvent("Main Screen: Drop Off Location Field")
        }
    }

    override fun onPickUpClick(view: View) {
        runWithTransition {
            navigatorOf().openPickUp(listOf(view), view.transitionName)
            viewModel.logEvent("Main Screen: Pick Up Location Field")
        }
    }

    override fun onCitySelectionClick() {
        runSafely {
            navigatorOf().openCitySelection()
        }
    }

    override fun onSupportClick() {
        homeHost().openSupport()
    }

    override fun onOrdersClick() {
        homeHost().openOrders()
    }

    override fun onRecentAddressClick(recent: UIAddress, position: Int) {
        runSafely {
            navigatorOf().openRecentAddress(recent, position)
        }
    }

    override fun onDestinationPlaceClick(item: DestinationPlaceItem) {
        runSafely {
            // A click on the item that is currently last in destinationPlaces does nothing; any
            // other item is opened and logged. For example, with the list [home, work], tapping
            // work is ignored.
            if (item != destinationPlaces.lastOrNull()) {
                navigatorOf().openDestinationPlace(item)
                selectDestinationPlace(item)
            }
        }
    }

    override fun onProductClick(product: Product) {
        runSafely {
            // The onboarding is hidden before navigating. The product id, group code, analytics
            // type and localized title are then reported to the view model.
            hideProductsOnboarding()
            navigatorOf().openProduct(product)
            viewModel.onProductClicked(
                product.id,
                product.group.code,
                product.analyticsType(),
                product.analyticsTitle(fragmentContext())
            )
        }
    }

    override fun onCarClassSelected(selectedCarClass: CarClass) {
        navigatorOf().openCarClass(selectedCarClass)
    }

    override fun onAddPaymentMethodClick() {
        ScreenLauncher.openPaymentMethods(requireActivity())
    }

    /**
     * The coordinator owns the sheet state, so callers always see its view and not lastState.
     */
    override fun getCurrentState(): HomeScreenState = bottomSheetStateHelper.currentState()

    override fun onEntranceClick(view: View, startRoutePoint: Address2) {
        viewModel.logEvent("Main Screen: Entrance Button")
        navigatorOf().openEntrance(listOf(view), view.transitionName, startRoutePoint)
    }

    /**
     * The coordinator and communication center are built from this view's widgets before any
     * observer that uses them is registered. isBehaviourLoaded is restored before onStart can
     * deliver map states.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.run {
            isBehaviourLoaded = getBoolean(KEY_IS_BEHAVIOUR_LOADED, false)
        }
        setupMenuButtons()
        setupAppReview()
        initAppReviewView()
        checkInAppUpdate()
        // The three views are the sheet head, the main super app sheet and the restricted pickup
        // sheet; the coordinator switches between them by state.
        bottomSheetStateHelper = HomeSheetCoordinator(
            fragmentContext(),
            clSuperAppBottomSheetHead,
            clSuperAppBottomSheet,
            clAppRestrictedPointBottomSheet
        )
        // The notification widget sits inside the sheet head, so the communication center and the
        // coordinator share part of the layout.
        communicationCenter = CommunicationCenter(
            fragmentContext(),
            cvSwipableContent,
            clSuperAppBottomSheetHead.notificationWidget,
            vwDarkBgCC
        ).apply { setListener(this@HomeFragment) }

        // Shows the ride-for-someone-else notification only when the stream emits true; false
        // emissions are ignored.
        addDisposable(
            viewModel.needShowRideSomeoneElseNotification()
                .subscribe { show ->
                    if (show) {
                        notificator.send(RideSomeoneElseEnabledNotification(requireContext()))
                    }
                }
        )
        // Counters go to the activity, which owns the menu badges.
        viewModel.unreadEventsCount().observe(viewLifecycleOwner) { unreadEventsCount ->
            navigatorOf().setUnreadEventsCount(unreadEventsCount)
        }
        viewModel.unusedPromoCount().observe(viewLifecycleOwner) { unusedPromoCount ->
            navigatorOf().setUnusedPromoCount(unusedPromoCount)
        }
        // Shows the unread dot for any positive count and hides it at zero.
        viewModel.unreadEventsIndicator().observe(viewLifecycleOwner) { unreadEventsCount ->
            ivUnreadEvents.visibleOrGone(unreadEventsCount > 0)
        }
        // Swaps the regular and the year summary menu buttons; see showYearSummaryNotification.
        subscribeWithLifecycle(viewModel.yearSummaryAvailable(), ::showYearSummaryNotification)
        viewModel.products().observe(viewLifecycleOwner) { products -> updateProducts(products) }
        // A true value asks the host to restart the whole home screen; false does nothing.
        viewModel.wasSwitched().observe(viewLifecycleOwner) { wasSwitched ->
            if (wasSwitched) {
                homeHost().restartHome()
            }
        }

        // Shows the city known at creation; onUserUpdated later replaces it.
        showCityName(viewModel.city())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_BEHAVIOUR_LOADED, isBehaviourLoaded)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after the view hierarchy has restored its own state, so the communication center
        // restores on top of restored widgets.
        communicationCenter.restoreState()
    }

    override fun onStart() {
        super.onStart()
        // The view model and the app review wrapper get lifecycle callbacks only between this
        // point and onStop.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(appReviewWrapper)
        initIfReady()
    }

    override fun onResume() {
        super.onResume()
        // Unauthorized users get neither the promo banner nor a refresh; initIfReady makes the
        // same check.
        if (!viewModel.isAuthorized()) {
            return
        }

        // The promo banner subscription is renewed on every resume. The previous one is disposed
        // first.
        subscribePromoBanner()
        viewModel.refresh()
    }

    override fun onStop() {
        // The reverse of onStart. Clearing isInitialized makes the next onStart run initIfReady
        // again.
        lifecycle.removeObserver(viewModel)
        lifecycle.removeObserver(appReviewWrapper)
        cancelNotificationsSubscription()
        isInitialized = false
        super.onStop()
    }

    override fun onDestroyView() {
        // Both helpers are released before super, while the views they were built from still
        // exist.
        bottomSheetStateHelper.release()
        communicationCenter.release()
        super.onDestroyView()
    }

    override fun handleBackPress(): Boolean {
        // Back is consumed when the communication center handles it or an overlay is showing. A
        // showing overlay is closed here.
        if (communicationCenter.onBackPressed()) return true
        // Copied into a local so the smart cast holds after the null-safe check.
        val overlay = activeOverlay
        if (overlay?.isShowing() == true) {
            overlay.close()
            return true
        }
        return false
    }

    override fun onCommunicationCenterCollapsed() {
        // Collapses the center and then dismisses any showing overlay on the next pass of the
        // view's message queue.
        communicationCenter.collapse()
        dismissOverlayLater()
    }

    override fun onNotificationWidgetClick() {
        viewModel.logNotificationEvent("main_screen_notification_tap")
    }

    override fun onNotificationCenterClosed() {
        viewModel.logNotificationEvent("main_screen_notification_center_close")
    }

    override fun onNotificationCenterOpened(items: List<HomeNotification>) {
        viewModel.logNotificationEvent("main_screen_notification_center_screen", items)
    }

    override fun onSupportSelected(notification: HomeNotification, selection: SupportView.Selection) {
        viewModel.onNotificationClicked(notification)
        openSupportChat(notification, selection)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(appReviewWrapper)
    }

    override fun viewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun onNotificationRated(notification: HomeNotification, rating: Int) {
        // Both rate-trip group types also go through onRateTripNotification. Every rated
        // notification is marked clicked and opens the rate-trip screen with the given rating.
        if (notification.type === HomeNotification.Type.RATE_TRIP_GROUP || notification
                .type === HomeNotification.Type.RATE_TRIP_GROUP_B
        ) {
            viewModel.onRateTripNotification(notification)
        }
        viewModel.onNotificationClicked(notification)
        trackNotificationAction(notification, rating)
    }

    override fun onNotificationClick(notification: HomeNotification) {
        viewModel.onNotificationClicked(notification)
        // The first matching predicate wins, so the order of branches matters if a notification
        // matches several. A notification that matches none is only marked clicked.
        when {
            notification.isWalletNotification() -> {
                openWallet()
            }
            notification.isProfileNotification() -> {
                openProfile()
            }
            notification.isReferralNotification() -> {
                openReferral()
            }
            notification.isRideNotification() -> {
                openRideDetails(notification)
            }
            notification.isRateTripNotification() -> {
                viewModel.onRateTripNotification(notification)
                // A missing rating is passed as 0.
                trackNotificationAction(notification, notification.data.rating?.toInt() ?: 0)
            }
            notification.isAppUpdateNotification() -> {
                startAppUpdate()
            }
            notification.isCharityNotification() -> {
                showCharityBottomSheet()
            }
            notification.isStoriesNotification() -> {
                openStories(notification)
            }
        }
    }

    fun showEasterEggOverlay(easterEgg: HolidayTheme.HomeEasterEgg) {
        val view = requireView()
        // The promo code is read from the view model when the sheet is built. The sheet becomes
        // activeOverlay so back press can close it.
        val sheet = EasterEggSheetHolder(view, easterEgg, easterEggListener, viewModel.easterEggPromoCode())

        sheet.create()
        sheet.show()
        activeOverlay = sheet
    }

    override fun onPickUpFieldClick(view: View, state: HomeScreenState) {
        // The activity is notified for every state, but the event is logged only in GPS-disabled,
        // error, loading and empty states.
        navigatorOf().onLocationFieldClick()
        when (state) {
            HomeScreenState.GpsDisabledState,
            HomeScreenState.Error,
            HomeScreenState.Loading,
            HomeScreenState.Empty -> {
                viewModel.logEvent("Main Screen: Pick Up Location Field")
            }
        }
    }

    override fun onBottomSheetOffsetChanged(top: Int, offset: Int, isSettled: Boolean, isDragging: Boolean) {
        // Only settled events update scrollOffset, but every event is reported. Example: after
        // settling at offset 120, a drag event with top 500 reports top 500 and relative position
        // 380, along with lastState.
        if (isSettled) {
            scrollOffset = offset
        }
        viewModel.onSheetPositionChanged(top, top - scrollOffset, lastState)
    }

    override fun onCharityClick() {
        hideProductsOnboarding()
        viewModel.onCharityClicked()
        // A flag decides between the in-place charity sheet and the full charity screen.
        if (viewModel.isCharityBottomSheetEnabled()) {
            showCharityBottomSheet()
        } else {
            ScreenLauncher.openCharity(requireActivity())
        }
    }

    fun onUserUpdated(user: User) {
        // The coordinator is told first, then the last map state is reapplied with the true flag,
        // the same flag setBehaviour uses for the first stable state.
        bottomSheetStateHelper.onUserUpdated()
        lastState?.run {
            bottomSheetStateHelper.setState(this, true)
        }
        showCityName(user.city)
        // Re-registers destination places, and through setupBottomSheetListeners the sheet
        // callbacks too, after a user change.
        observeDestinationPlaces()
        viewModel.onUserUpdated()
    }

    fun initIfReady() {
        // This guard stops a second setup while started. onStop clears the flag, so every onStart
        // after a stop resubscribes notifications and reloads again. View-bound observers are
        // registered once per view.
        if (isInitialized) return
        if (!viewModel.isAuthorized()) return
        isInitialized = true
        // On the first onStart after onViewCreated, observersOwner is null or belongs to an older
        // view, so every observer registers. After onStop and onStart on the same view the owners
        // match, and only loadHomeData, subscribeNotifications, refresh and startUpdates run
        // again.
        val isFirstStartForView = observersOwner !== viewLifecycleOwner
        observersOwner = viewLifecycleOwner

        if (isFirstStartForView) setupBottomSheetListeners()
        viewModel.loadHomeData()
        if (isFirstStartForView) observeDestinationPlaces()
        // Runs on every initialization because onStop cancels the previous subscription.
        subscribeNotifications()
        if (isFirstStartForView) {
            subscribeMapStateUpdates()
            observeStartRoutePoint()
            observeRouteState()
            observeOrderStatus()
        }
        viewModel.refresh()
        viewModel.startUpdates()
        // Recent addresses are observed only when the feature is enabled at the first start for
        // this view.
        if (isFirstStartForView && viewModel.isRecentAddressesEnabled()) {
            observeEventData()
        }
    }

    private fun setupMenuButtons() {
        onViewClick(ibMenu) {
            navigatorOf().openMenu()
        }

        // The year summary button turns itself into the regular menu button before opening the
        // menu.
        onViewClick(ibNYMenu) {
            viewModel.onNewYearMenuClicked()
            ibNYMenu.visibleOrGone(false)
            ibMenu.visibleOrGone(true)
            navigatorOf().openMenu()
        }

        onViewClick(tvCity) {
            navigatorOf().openCitySelection()
        }
    }

    private fun observeDestinationPlaces() {
        // Sheet listeners are installed even when the user is unauthorized; only the data
        // observation depends on authorization.
        setupBottomSheetListeners()
        if (viewModel.isAuthorized()) {
            observeWithLifecycle(viewModel.destinationPlaces(), ::onDestinationPlacesLoaded)
        }
    }

    private fun setupProductsLayoutFor() {
        // Pushes the current local list as a Loaded state before fresh data arrives, so the sheet
        // shows cached places immediately.
        bottomSheetStateHelper.setDestinationPlaces(
            HomeViewModel.DestinationPlacesState(
                HomeViewModel.LoadState.Loaded, destinationPlaces
            )
        )
        bottomSheetStateHelper.setDestinationPlaceListener(this)
        bottomSheetStateHelper.setHolidaysResourceHelper(resourceHelper)
    }

    private fun onDestinationPlacesLoaded(state: HomeViewModel.DestinationPlacesState?) {
        // A null state is ignored. Otherwise the local copy is replaced first, so lookups by
        // shortcut see the same items as the sheet.
        state?.let {
            destinationPlaces.clearAndAdd(state.items)
            bottomSheetStateHelper.setDestinationPlaces(state)
        }
    }

    private fun setupBottomSheetListeners() {
        bottomSheetStateHelper.setHolidaysResourceHelper(resourceHelper)
        bottomSheetStateHelper.setCallbacks(this)
        setupProductsLayoutFor()
        setupEasterEgg()
    }

    private fun onNotificationsListUpdate(list: List<HomeNotification>) {
        communicationCenter.setNotifications(list)
        // The height callback is replaced on every update and captures that update's list, so the
        // coordinator learns both the widget height and whether any notifications exist.
        communicationCenter.setOnHeightChanged { height ->
            bottomSheetStateHelper.updateNotificationsHeight(height, list.isNotEmpty())
        }
    }

    private fun updateProducts(list: List<ProductSection>) {
        bottomSheetStateHelper.setProducts(list)
        if (viewModel.needShowProductsOnboarding()) {
            showSuperAppOnboarding()
        }
    }

    private fun subscribePromoBanner() {
        // Disposes the previous subscription before creating a new one, so resumes never leave two
        // subscriptions on the banner.
        promoBannerSubscription?.dispose()
        addDisposable(
            viewModel.needShowAvailablePromoBanner()
                .subscribe(bottomSheetStateHelper::tryShowPromoCode)
                .also { promoBannerSubscription = it }
        )
    }

    private fun subscribeNotifications() {
        // The returned handle is kept so onStop can cancel it.
        notificationsSubscription = subscribeWithLifecycle(viewModel.notifications(), ::onNotificationsListUpdate)
    }

    private fun setupAppReview() {
        // Completion is logged and reported to the view model; failure is only logged.
        appReviewWrapper.setOnReviewCompleted {
            viewModel.logEvent("inn_app_review_complete")
            refreshViewModel()
        }

        appReviewWrapper.setOnReviewFailed {
            viewModel.logEvent("inn_app_review_failure")
        }
    }

    private fun initAppReviewView() {
        appReviewWrapper.bind(view, requireActivity())
    }

    private fun setupEasterEgg() {
        // Returns at once if the icon is already visible, so repeated calls through
        // setupBottomSheetListeners do not rebind it; with no easter egg the icon stays as it is.
        if (ivHolidayAssetEasterEgg.isVisible) return
        val egg = viewModel.easterEgg() ?: return

        ivHolidayAssetEasterEgg.run {
            setImageResource(egg.imageRes)
            visible()
            onViewClick(this) {
                // Image eggs open a screen and are marked shown right away. Popup eggs show an
                // overlay and are marked shown from easterEggListener when applied.
                when (egg) {
                    is HolidayTheme.HomeEasterEgg.ImageEasterEgg -> {
                        navigatorOf().openEasterEgg(egg)
                        viewModel.onEasterEggShown(egg)
                        viewModel.onImageEasterEggClicked()
                    }
                    is HolidayTheme.HomeEasterEgg.PopupEasterEgg -> {
                        showEasterEggOverlay(egg)
                        viewModel.onPopupEasterEggClicked(egg)
                    }
                }
            }
        }
    }

    private fun resetHomeState() {
        // Called before the charity sheet appears: resets the main sheet and records that the
        // charity sheet was shown.
        bottomSheetStateHelper.reset()
        viewModel.onCharityBottomSheetShown()
    }

    private fun hideProductsOnboarding() {
        clProductsOnboarding.hideAnimated(visibility = View.GONE)
        viewModel.onProductsOnboardingHidden()
    }

    private fun startFavouritePlace(place: Int) {
        // A null activity stays null through this cast; a non-null activity that does not
        // implement RouteStarter throws ClassCastException.
        val activity = activity as RouteStarter?
        val startRoutePointMapper = StartRoutePointMapper()
        val endRoutePointMapper = EndRoutePointMapper()

        viewModel.favouriteAddresses().observe(viewLifecycleOwner) { favouritesAddresses: List<FavouriteAddress> ->
            val startRoutePoint = viewModel.startRoutePointState().value?.data
            // Home and work favourites are removed and the entry at index place is chosen.
            // Example: types [home, gym, work, cafe] with place 1 give [gym, cafe], then cafe. A
            // list that is too short yields null and no route.
            val favourite = favouritesAddresses
                .filter { it.type != "home" && it.type != "work" }
                .take(place + 1)
                .getOrNull(place)
            // A route starts only when the start point, the favourite and the activity are all
            // present. The observer runs again on each emission of favouriteAddresses.
            if (startRoutePoint != null && favourite != null && activity != null) {
                activity.startRoute(
                    listOf(
                        startRoutePointMapper.map(startRoutePoint),
                        endRoutePointMapper.map(favourite)
                    )
                )
            }
        }
    }

    private fun startDestinationPlace(position: Int) {
        // Takes the first place with the matching type; with no match nothing happens. Going
        // through onDestinationPlaceClick applies its last-item rule and logging.
        destinationPlaces.find { it.type == position }?.let {
            onDestinationPlaceClick(it)
        }
    }

    private fun observeOrderStatus() {
        viewModel.activeOrder().observe(viewLifecycleOwner) { state ->
            bottomSheetStateHelper.setActiveOrder(state)
        }
    }

    private fun observeRouteState() {
        // Every emission updates the sheet; the subject is fed and completed on the first one.
        viewModel.startRoutePointState().observe(viewLifecycleOwner) { appRoute ->
            bottomSheetStateHelper.setStartRoutePointState(appRoute)
            startRoutePointSubject.onNext(Unit)
            startRoutePointSubject.onComplete()
        }
    }

    private fun subscribeMapStateUpdates() {
        // States go to setBehaviour and stream errors to showError. The subscription is bound to
        // disposables().
        viewModel.subscribeHomeMapStateUpdate()
            .subscribe(this::setBehaviour, this::showError)
            .bind(disposables())
    }

    private fun setBehaviour(mapState: HomeScreenState) {
        // Only the very first state after view creation takes this branch. A stable first state
        // (Expanded, GpsDisabledState or Error) is applied with the true flag and published to the
        // shortcut subject. A non-stable first state such as Loading is not applied at all, yet
        // the flag is set, so the next state goes through the plain setState.
        if (!isBehaviourLoaded) {
            isBehaviourLoaded = true
            if (isStableState(mapState)) {
                bottomSheetStateHelper.setState(mapState, true)
                homeScreenStateSubject.onNext(mapState)
                homeScreenStateSubject.onComplete()
            }
        } else {
            bottomSheetStateHelper.setState(mapState)
        }
        // Every state, first or later, is compared with lastState, stored and forwarded to the
        // communication center. Only changes reach handleMismatchedState.
        if (lastState != mapState) {
            handleMismatchedState(mapState)
        }
        lastState = mapState
        notifyCommunicationState(mapState)
    }

    private fun observeStartRoutePoint() {
        viewModel.currentLocation().observe(viewLifecycleOwner) { address ->
            bottomSheetStateHelper.setCurrentLocation(address)
        }
    }

    private fun observeEventData() {
        viewModel.recentAddresses().observe(viewLifecycleOwner, createEventDataObserver())
    }

    private fun isStableState(mapState: HomeScreenState): Boolean {
        // Expanded, GpsDisabledState and Error count as stable; Loading, Empty and any other state
        // do not.
        return when (mapState) {
            HomeScreenState.Expanded,
            HomeScreenState.GpsDisabledState,
            HomeScreenState.Error -> true
            else -> false
        }
    }

    private fun showCityName(city: City?) {
        // A null city or null name becomes empty text, and empty text hides the view.
        val cityName: CharSequence = city?.name ?: ""
        tvCity?.run {
            text = cityName
            visibleOrGone(cityName.isNotEmpty())
        }
    }

    private fun showYearSummaryNotification(isAvailable: Boolean) {
        // Exactly one of the two menu buttons is visible at a time.
        ibMenu.visibleOrGone(!isAvailable)
        ibNYMenu.visibleOrGone(isAvailable)
    }

    private fun openSupportChat(notification: HomeNotification, selection: SupportView.Selection) {
        // Without a support link the chat is not opened, although the notification was already
        // marked clicked by the caller.
        notification.data.supportLink?.let { id ->
            ScreenLauncher.openSupportChat(requireActivity(), id, selection)
        }
    }

    private fun openRideDetails(notification: HomeNotification) {
        // Notifications without an order id open nothing. A missing order system falls back to
        // OrderSystem.RIDE.
        if (notification.data.orderId != null) {
            orderDetailsNavigator().openRideDetails(
                notification.data.orderId,
                notification.data.orderSystem ?: OrderSystem.RIDE
            )
        }
    }

    private fun openStories(notification: HomeNotification) {
        // Stories open only when the post is present and maps to a position.
        notification.data.storiesPost?.toStoriesPosition()?.let { position ->
            navigatorOf().openStories(position)
        }
    }

    private fun openProfile() {
        ScreenLauncher.openProfile(requireActivity())
    }

    private fun openReferral() {
        ScreenLauncher.openReferral(requireActivity())
    }

    private fun openWallet() {
        ScreenLauncher.openWallet(requireActivity())
    }

    private fun startAppUpdate() {
        inAppUpdateWrapper.startUpdate(requireActivity())
    }

    private fun trackNotificationAction(notification: HomeNotification, rating: Int) {
        // Opens the rate-trip screen and expects both orderId and orderSystem to be set; the !!
        // operators throw NullPointerException when either is null.
        orderDetailsNavigator().openRateTrip(
            notification.data.orderId!!,
            rating,
            notification.data.orderSystem!!
        )
    }

    private fun showCharityBottomSheet() {
        // The home sheet is reset before the charity sheet appears, and the new sheet becomes
        // activeOverlay.
        resetHomeState()
        val view = requireView()
        val sheet = CharityBottomSheet(requireActivity() as BaseActivity, view, charityAndHelpListener)

        sheet.create()
        sheet.show()
        activeOverlay = sheet
    }

    fun dismissOverlayLater() {
        // Posted to the view's message queue so the dismissal runs after the current work
        // finishes. With no view nothing is posted, and a hidden overlay is left alone.
        view?.post {
            activeOverlay?.let {
                if (it.isShowing()) {
                    it.dismiss()
                }
            }
        }
    }

    private fun createEventDataObserver(): EventObserver<List<UIAddress>> {
        // onEvent forwards each delivered list of recent addresses to the sheet.
        return object : EventObserver<List<UIAddress>>() {
            override fun onEvent(eventData: List<UIAddress>) {
                bottomSheetStateHelper.setRecentAddresses(eventData)
            }
        }
    }

    private fun destinationLabel(item: DestinationPlaceItem): String {
        // Any type other than home is logged as the work button.
        return when (item.type) {
            DestinationPlaceItem.DESTINATION_PLACE_ITEM_HOME -> "Main Screen: Home Button"
            else -> "Main Screen: Work Button"
        }
    }

    private fun selectDestinationPlace(item: DestinationPlaceItem) {
        viewModel.logEvent(destinationLabel(item))
    }

    private fun refreshViewModel() {
        viewModel.onAppReviewCompleted()
    }

    private fun navigatorOf(): EntranceListener {
        // requireActivity throws IllegalStateException when detached, and the cast throws
        // ClassCastException if the activity lacks the interface; the same holds for the next two
        // helpers.
        return requireActivity() as EntranceListener
    }

    private fun homeHost(): HomeHost {
        return requireActivity() as HomeHost
    }

    private fun orderDetailsNavigator(): OrderDetailsNavigator {
        return requireActivity() as OrderDetailsNavigator
    }

    private fun checkInAppUpdate() {
        // The wrapper only reports readiness here; startAppUpdate begins the update when an app
        // update notification is tapped.
        inAppUpdateWrapper.setOnUpdateReady {
            viewModel.onInAppUpdateReady()
        }
    }

    private fun notifyCommunicationState(state: HomeScreenState) {
        communicationCenter.onHomeStateChanged(state)
    }

    private fun showSuperAppOnboarding() {
        // Runs 1000 ms later. The fragment may have lost its view by then, which the check on the
        // next line covers.
        view?.postDelayed({
            if (view == null) {
                return@postDelayed
            }

            ibvOnboardingAction.run {
                setText(localizedString(fragmentContext(), R.string.common_clear))
                setClickListener {
                    hideProductsOnboarding()
                }
            }
            tvOnboardingTitle.text = localizedString(requireContext(), R.string.super_app_onboarding_alert_title)
            tvOnboardingDescription.text =
                localizedString(requireContext(), R.string.super_app_onboarding_alert_description)
            (clProductsOnboarding.layoutParams as CoordinatorLayout.LayoutParams).run {
                setMargins(
                    leftMargin,
                    topMargin,
                    rightMargin,
                    bottomSheetStateHelper.peekHeight() - fragmentContext().dimenPx(R.dimen.double_dimen_plus)
                )
                // Reassigning layoutParams makes the view apply the changed margins.
                clProductsOnboarding.layoutParams = this
            }
            clProductsOnboarding.showAnimated()
            // Tapping anywhere on the onboarding hides it, the same as its action button.
            onViewClick(clProductsOnboarding) {
                hideProductsOnboarding()
            }
        }, 1000L)
    }

    private fun cancelNotificationsSubscription() {
        notificationsSubscription?.cancel()
    }

    private fun handleMismatchedState(state: HomeScreenState) {
        // A change to Loading asks for a location, a change to Empty is logged, and other changes
        // do nothing.
        if (state == HomeScreenState.Loading) {
            viewModel.requestLocation()
        } else if (state == HomeScreenState.Empty) {
            trackEvent("Main Screen: Mismatching Location State")
        }
    }

    override fun trackEvent(event: String) {
        viewModel.logEvent(event)
    }

    private val easterEggListener = object : EasterEggSheetHolder.EasterEggListener {
        override fun onEasterEggApplied(easterEgg: HolidayTheme.HomeEasterEgg) {
            // Gift eggs also open the gift screen with a fixed code. Every applied egg is marked
            // shown, its icon hidden and the active overlay dismissed.
            if (easterEgg.isGift) {
                ScreenLauncher.openGift(requireActivity(), "TviyPodarynok")
            }
            viewModel.onEasterEggShown(easterEgg)
            ivHolidayAssetEasterEgg.gone()
            activeOverlay?.dismiss()
        }
    }

    private val charityAndHelpListener = object : CharityBottomSheet.Listener {
        // Each item logs its own charity event before opening its destination.
        override fun onCharityAndHelpClick() {
            viewModel.logCharityEvent("bottom_sheet_charity_and_help_cell_title")
            ScreenLauncher.openCharity(requireActivity())
        }

        override fun onHelpArmyClick() {
            viewModel.logCharityEvent("help_army_title")
            ScreenLauncher.openHelpArmy(requireContext(), viewModel.helpArmyUrl())
        }
    }

    companion object {
        /**
         * Bundle key under which isBehaviourLoaded survives recreation.
         */
        private const val KEY_IS_BEHAVIOUR_LOADED = "KEY_IS_BEHAVIOUR_LOADED"
    }
}
