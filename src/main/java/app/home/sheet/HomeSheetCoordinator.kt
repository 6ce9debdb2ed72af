/*
 * Drives the home screen's main and restricted bottom sheets and their head view from a
 * HomeScreenState by animating each BottomSheetBehavior's peek height. setSheetState is the entry
 * point: applyState either collapses the restricted sheet and moves the main one, raises the
 * restricted sheet, or measures the state's view in the main sheet, and syncSheetState re-measures
 * when the state changes. Heights are read only after layout, through one-shot layout listeners.
 * Animations chain through the shared peekAnimator, so a new one waits for the running one. Each
 * settled height, plus the promo offset, is reported to a weakly held GpsInteractor, and
 * updatePeekHeight decides whether that report is flagged.
 */
package app.home.sheet

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.address.UIAddress
import app.city2.City
import app.holiday.HolidayResourceHelper
import app.home2.HomeFragment
import app.map.markers.isGpsEnabled
import app.mapping.OrderMatcher
import app.maps.HomeScreenState
import app.order.ui.ProductData
import app.ui.ext.getDimenPixelSize
import app.ui.ext.invisible
import viewext.visible
import address.Address2
import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import resource.DataWrapper
import sheetstate.isPeekState
import sheetstate.isVisibleState
import ua.com.renritra.R
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.screen.flow.main.v2.bottomsheet.HomeBottomSheetHead
import ua.com.renritra.screen.flow.main.v2.bottomsheet.HomeMainBottomSheet
import ua.com.renritra.screen.flow.main.v2.bottomsheet.HomeRestrictedPointBottomSheet
import behavior.BehaviorUtils
import interaction.GpsInteractor
import interaction.RestrictedPickupCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

/**
 * BottomSheetBehavior.from throws unless each sheet is a CoordinatorLayout child with a
 * bottom-sheet behavior, so the sheet views must already be attached that way.
 */
class HomeSheetCoordinator(
    context: Context,
    private val bottomSheetHead: HomeBottomSheetHead,
    bottomSheet: HomeMainBottomSheet,
    bottomSheetRestrictedPoint: HomeRestrictedPointBottomSheet
) {
    private val appContext: Context = context
    private val mainSheet: HomeMainBottomSheet = bottomSheet
    private val restrictedSheet: HomeRestrictedPointBottomSheet = bottomSheetRestrictedPoint
    /**
     * Assigned in init before resetPeekState runs, which reads mainBehavior.
     */
    private var mainBehavior: BottomSheetBehavior<HomeMainBottomSheet>
    private var restrictedBehavior: BottomSheetBehavior<HomeRestrictedPointBottomSheet>
    /**
     * The animation most recently started on either sheet; the initial empty animator never runs,
     * so runAfterAnimation acts at once until a real animation starts.
     */
    private var peekAnimator: ObjectAnimator = ObjectAnimator()
    /**
     * Changed only by resetPeekState and by setSheetState for states other than Collapsed and
     * Visibility; a new state is compared with it to decide whether to re-measure.
     */
    private var previousState: HomeScreenState = HomeScreenState.Collapsed
    private var currentState: HomeScreenState = HomeScreenState.Collapsed
    /**
     * Target peek in pixels of the sheet being shown, without the promo offset; lastPeekHeight is
     * the last target reported to the interactor.
     */
    private var peekHeight: Int = 0
    private var defaultPeekHeight: Int = 0
    /**
     * When true, the next updatePeekHeight report is flagged; each report clears it.
     */
    private var peekUpdatePending: Boolean = true
    private var lastPeekHeight: Int = 0
    /**
     * Every report is skipped before setGpsInteractor is called or once the interactor has been
     * collected.
     */
    private var interactorRef: WeakReference<GpsInteractor>? = null
    private var selectedSector: Address2? = null
    private var selectedAddress: City? = null
    private var promoOffset: Int = 0
    /**
     * Set by a Visibility state so that the following Expanded state flags its report.
     */
    private var pendingStateChange: Boolean = false

    init {
        mainBehavior = BottomSheetBehavior.from(mainSheet)
        // The restricted sheet is never dragged; only animateRestrictedPeek and
        // collapseRestrictedSheet change its height.
        restrictedBehavior = BottomSheetBehavior.from(restrictedSheet).apply {
            isDraggable = false
        }
        defaultPeekHeight = context.getDimenPixelSize(R.dimen.superapp_bottom_sheet_min_height)
        // Runs last because it needs both defaultPeekHeight and mainBehavior.
        resetPeekState()
    }

    private fun updatePeekFlag(state: HomeScreenState) {
        // previousState still holds the prior state here, since setSheetState updates it later.
        // Example: Empty then Expanded flags the report; Collapsed then Expanded does not, unless
        // a Visibility state came between.
        if ((previousState == HomeScreenState.Empty && state == HomeScreenState.Expanded) ||
            pendingStateChange && state == HomeScreenState.Expanded
        ) {
            peekUpdatePending = true
        }
    }

    private fun applyState(state: HomeScreenState) {
        // For a Visibility state this is always false, so the restricted sheet gets its full
        // measured height.
        val isCollapsed = state == HomeScreenState.Collapsed
        if (state == HomeScreenState.Collapsed || state == HomeScreenState.Expanded) {
            hideMainSheet(isCollapsed, state)
        } else if (state is HomeScreenState.Visibility) {
            if (state.isVisibleState()) {
                showRestrictedSheet(isCollapsed)
            } else {
                // A hidden Visibility state is handled as Expanded, so collapseRestrictedSheet
                // always runs and the main sheet returns to peekHeight.
                hideMainSheet(false, HomeScreenState.Expanded)
            }
        } else {
            // Any other state peeks the main sheet to its state view's measured height; a null
            // view leaves the peek as it is.
            val sheet = mainSheet.getViewForState(state)
            animatePeek(sheet)
        }
    }

    private fun hideMainSheet(collapse: Boolean, state: HomeScreenState) {
        val target = targetPeekFor(collapse)
        collapseRestrictedSheet(state, target)
        // Waits for a running peek animation, so the main sheet moves only after the previous
        // animation has ended.
        runAfterAnimation(peekAnimator) { animateMainPeek(target, 250L) }
    }

    private fun showRestrictedSheet(collapse: Boolean) {
        // The main peek drops to 0 at once, without animation, before the restricted sheet rises.
        mainBehavior.peekHeight = 0
        BehaviorUtils.resetBehavior(mainBehavior)
        // targetPeekFor now returns this restricted widget height for either sheet until a new
        // measurement replaces it.
        peekHeight = restrictedSheet.widgetContainer.height
        // Sent through the single-argument overload without the promo offset, unlike
        // updatePeekHeight.
        interactorRef?.get()?.updatePeekHeight(peekHeight)
        val target = targetPeekFor(collapse)
        runAfterAnimation(peekAnimator) { animateRestrictedPeek(target, 250L) }
    }

    private fun animatePeek(sheet: View?) {
        if (sheet == null) return
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removed first so the listener fires once; later layouts of the view do not
                // restart the animation.
                sheet.removeOnLayoutChangeListener(this)
                peekHeight = computePeekFor(sheet)
                // PeekSyncListener reads peekHeight when the animation ends, so a newer
                // measurement taken meanwhile is what gets reported.
                animateMainPeek(peekHeight, 350L).addListener(PeekSyncListener())
            }
        }
        // A view that is laid out with no pending layout will not call the listener, so it is
        // invoked directly; the zero bounds are ignored.
        if (sheet.isLaidOut && !sheet.isLayoutRequested) {
            listener.onLayoutChange(sheet, 0, 0, 0, 0, 0, 0, 0, 0)
        } else {
            sheet.addOnLayoutChangeListener(listener)
        }
    }

    private fun collapseRestrictedSheet(state: HomeScreenState, target: Int) {
        // Returns early only when the restricted sheet is already at 0 and the state is not
        // Expanded; Expanded always reports the target.
        if (state != HomeScreenState.Expanded && restrictedBehavior.peekHeight == 0) return
        restrictedBehavior.peekHeight = 0
        restrictedSheet.invisible()
        updatePeekHeight(target)
    }

    private fun updatePeekHeight(target: Int) {
        val offset = bottomOffset()
        val endHeight = target + offset
        // Flags a rise of more than 50 px over the last report. Example: last 200 and target 300
        // gives 200 < 250, flagged; last 280, or any shrink, is not.
        if (lastPeekHeight < target - 50) peekUpdatePending = true
        // The interactor receives the total height with the promo offset, the sheet height alone
        // and the flag.
        interactorRef?.get()?.updatePeekHeight(endHeight, target, peekUpdatePending)
        peekUpdatePending = false
        lastPeekHeight = target
    }

    private fun animateMainPeek(target: Int, duration: Long): ObjectAnimator {
        // Only the end value is given, so the animation starts from the behavior's current
        // peekHeight and writes each step through its setter.
        return ObjectAnimator.ofInt(mainBehavior, "peekHeight", target).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            // The sheet becomes invisible only after reaching 0 and visible when any rise starts,
            // so it is never hidden while it moves.
            addListener(onEnd { if (isBottomSheetNeedHide(target)) mainSheet.invisible() })
            addListener(onStart { if (isBottomSheetNeedShow(target)) mainSheet.visible() })
            start()
            // Stored so that runAfterAnimation and settleIfDragged wait on this animation.
            peekAnimator = this
        }
    }

    private fun animateRestrictedPeek(target: Int, duration: Long): ObjectAnimator {
        // Shares peekAnimator with animateMainPeek, so chaining waits on whichever animation
        // started last.
        return ObjectAnimator.ofInt(restrictedBehavior, "peekHeight", target).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addListener(onEnd { if (isBottomSheetNeedHide(target)) restrictedSheet.invisible() })
            addListener(onStart { if (isBottomSheetNeedShow(target)) restrictedSheet.visible() })
            start()
            peekAnimator = this
        }
    }

    private fun isBottomSheetNeedHide(target: Int): Boolean = target == 0

    private fun isBottomSheetNeedShow(target: Int): Boolean = target > 0

    /**
     * Example: with peekHeight 144, collapse gives 0 and otherwise 144.
     */
    private fun targetPeekFor(collapse: Boolean): Int = if (collapse) 0 else peekHeight

    /**
     * Space above the sheet: the offset from setPromoOffset plus the head's promo code height.
     */
    private fun bottomOffset(): Int = promoOffset + bottomSheetHead.promoCodeHeight

    /**
     * Acts only in Expanded; while a peek animation runs, measuring waits for its end so two
     * animators do not write peekHeight at once.
     */
    private fun settleIfDragged() {
        if (currentState != HomeScreenState.Expanded) return
        if (peekAnimator.isRunning) {
            peekAnimator.addListener(onEnd { animateWidgetPeek() })
        } else {
            animateWidgetPeek()
        }
    }

    /**
     * Builds a listener that runs the action on the start callback only.
     */
    private fun onStart(action: () -> Unit): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationStart(a: Animator) = action()
            override fun onAnimationCancel(a: Animator) = Unit
            override fun onAnimationEnd(a: Animator) = Unit
            override fun onAnimationRepeat(a: Animator) = Unit
        }
    }

    /**
     * Runs the action on the end callback only; on Android a cancelled animation also reaches
     * onAnimationEnd.
     */
    private fun onEnd(action: () -> Unit): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationEnd(a: Animator) = action()
            override fun onAnimationStart(a: Animator) = Unit
            override fun onAnimationCancel(a: Animator) = Unit
            override fun onAnimationRepeat(a: Animator) = Unit
        }
    }

    private fun setupProductsLayout() {
        // Products are expanded first so that the container's next layout includes them.
        mainSheet.expandProducts()
        val container = mainSheet.productsContainer
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                container.removeOnLayoutChangeListener(this)
                // Only stores the height: the widget container when products are shown, otherwise
                // the home widget.
                val sheet = if (mainSheet.isProductsShown()) mainSheet.widgetContainer else mainSheet.widgetHome
                peekHeight = computePeekFor(sheet)
            }
        }
        if (container.isLaidOut && !container.isLayoutRequested) {
            listener.onLayoutChange(container, 0, 0, 0, 0, 0, 0, 0, 0)
        } else {
            container.addOnLayoutChangeListener(listener)
        }
        // Posted 250 ms later whether or not the listener has fired; animateWidgetPeek takes its
        // own measurement.
        mainSheet.postDelayed({ settleIfDragged() }, 250L)
    }

    private fun animateWidgetPeek() {
        // Always measures widgetContainer, whereas refreshWidgetContainer may choose widgetHome.
        val sheet = mainSheet.widgetContainer
        val settleListener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                sheet.removeOnLayoutChangeListener(this)
                val target = computePeekFor(sheet)
                val animator = animateMainPeek(target, 350L)
                // TargetPeekListener keeps this value, so the end report uses it even if
                // peekHeight changes meanwhile.
                animator.addListener(TargetPeekListener(target))
                peekHeight = target
            }
        }
        if (sheet.isLaidOut && !sheet.isLayoutRequested) {
            settleListener.onLayoutChange(sheet, 0, 0, 0, 0, 0, 0, 0, 0)
        } else {
            sheet.addOnLayoutChangeListener(settleListener)
        }
    }

    private fun refreshWidgetContainer() {
        val sheet = if (mainSheet.isProductsShown()) mainSheet.widgetContainer else mainSheet.widgetHome
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                sheet.removeOnLayoutChangeListener(this)
                peekHeight = computePeekFor(sheet)
                // SettleRunnable reads peekHeight when it runs 350 ms later, so it animates to the
                // latest measurement.
                mainSheet.postDelayed(SettleRunnable(), 350L)
            }
        }
        if (sheet.isLaidOut && !sheet.isLayoutRequested) {
            listener.onLayoutChange(sheet, 0, 0, 0, 0, 0, 0, 0, 0)
        } else {
            sheet.addOnLayoutChangeListener(listener)
        }
    }

    private fun updateAvailability(selectedSector: Address2?) {
        // The field holds the stored sector and the parameter the new one; OrderMatcher decides
        // from these, the state, the address and the GPS setting.
        val available = OrderMatcher.matches(
            currentState,
            this.selectedSector,
            selectedSector,
            selectedAddress,
            isLocationEnabled()
        )
        bottomSheetHead.setLocationButtonVisible(available)
    }

    private fun isLocationEnabled(): Boolean {
        return appContext.isGpsEnabled()
    }

    private fun computePeekFor(sheet: View): Int {
        return sheet.measurePeekHeight()
    }

    private fun View.measurePeekHeight(): Int {
        // Example: a 120 px widget with a 24 px peek view gives 144.
        return height + mainSheet.peekView.height
    }

    /**
     * Jumps to collapsed at the default height without animation and stops drags on the main
     * sheet.
     */
    fun resetPeekState() {
        peekHeight = defaultPeekHeight
        previousState = HomeScreenState.Collapsed
        mainBehavior.apply {
            peekHeight = this@HomeSheetCoordinator.peekHeight
            isDraggable = false
            state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    fun setGpsInteractor(interactor: GpsInteractor) {
        interactorRef = WeakReference(interactor)
        bottomSheetHead.setGpsEnabledInteractor(interactor)
    }

    fun setSheetState(state: HomeScreenState, needUpdatePeekHeight: Boolean = false) {
        // This flag covers reports made during applyState; the first report clears it, and
        // updatePeekFlag may set it again before syncSheetState reads it.
        peekUpdatePending = needUpdatePeekHeight
        currentState = state
        bottomSheetHead.setState(state)

        applyState(state)
        updatePeekFlag(state)
        // Stops here with previousState unchanged and makes the next Expanded state flag its
        // report.
        if (state is HomeScreenState.Visibility) {
            pendingStateChange = true
            peekUpdatePending = true
            return
        }
        // Also returns without updating previousState, so the next state is compared with the one
        // before Collapsed.
        if (state == HomeScreenState.Collapsed) {
            bottomSheetHead.hideLocationButton()
            return
        }
        mainSheet.setState(state)
        updateAvailability(selectedSector)
        // Re-measures only on a real change; repeating a state relies on applyState alone.
        if (previousState != state) {
            previousState = state
            syncSheetState(state, peekUpdatePending)
        }
        pendingStateChange = false
    }

    fun setInteractor(interactor: HomeFragment) {
        mainSheet.setInteractor(interactor)
    }

    fun setRestrictedPickupCallback(restrictedPickupPointCallback: RestrictedPickupCallback) {
        restrictedSheet.setRestrictedPickupPointCallback(restrictedPickupPointCallback)
    }

    fun setHolidayResourceHelper(helper: HolidayResourceHelper) {
        mainSheet.setHolidayResourceHelper(helper)
    }

    fun setDestinationWidgetState(state: HomeViewModel.ItemsState) {
        mainSheet.setDestinationWidgetState(state)
    }

    fun setSelectedSector(sector: Address2?) {
        selectedSector = sector
        // The field is already updated, so OrderMatcher gets the same sector twice here; a null
        // sector or another state is only stored.
        if (currentState == HomeScreenState.Expanded && sector != null) {
            updateAvailability(sector)
        }
    }

    fun setSelectedAddressResult(address: DataWrapper<City>?) {
        mainSheet.setAddressSuggestions(address)
        // Null when the wrapper or its data is null; availability is recomputed only while
        // Loading.
        selectedAddress = address?.data
        if (currentState == HomeScreenState.Loading) {
            updateAvailability(null)
        }
    }

    fun setSelectedSectorResult(result: DataWrapper<Address2>?) {
        mainSheet.updateDestinations(result)
        result?.data?.let { updateAvailability(it) }
    }

    fun setRecents(recents: List<UIAddress>) {
        mainSheet.setRecentDestinations(recents)
        // An empty list keeps the current peek height.
        if (recents.isNotEmpty()) refreshWidgetContainer()
    }

    fun showRestrictedPickupSector(
        restrictedPickupSector: RestrictedPickupSector,
        selectedByPinRestrictedPickupSectorPoint: RestrictedPickupSectorPoint
    ) {
        restrictedSheet.showRestrictedPickupSector(restrictedPickupSector, selectedByPinRestrictedPickupSectorPoint)
    }

    fun setProducts(products: List<ProductData>) {
        // The callback's flag chooses between re-measuring the current widget and expanding
        // products before measuring.
        mainSheet.updateProducts(products) { shouldRefreshWidget ->
            if (shouldRefreshWidget) {
                refreshWidgetContainer()
            } else {
                setupProductsLayout()
            }
        }
    }

    fun setPromoCodeVisible(visible: Boolean) {
        bottomSheetHead.setPromoBannerVisible(visible)
        // Uses the single-argument overload, so no flag is sent and lastPeekHeight stays as it
        // was.
        val endHeight = peekHeight + bottomOffset()
        interactorRef?.get()?.updatePeekHeight(endHeight)
    }

    fun setPromoOffset(padding: Int, addPadding: Boolean) {
        // Positive padding gains the base spacing; for example 40 with a base of 8 gives 48. Zero
        // or negative padding is stored as given.
        promoOffset = if (padding > 0) {
            padding + appContext.getDimenPixelSize(R.dimen.base_dimen)
        } else {
            padding
        }
        bottomSheetHead.setLocationButtonBottomMargin(addPadding)
        interactorRef?.get()?.updatePeekHeight(peekHeight + bottomOffset())
    }

    /**
     * Reads the live value, so any non-zero height during an animation counts as peeked.
     */
    fun isRestrictedPeeked(): Boolean = restrictedBehavior.peekHeight != 0

    fun hideRestrictedSheet() {
        restrictedSheet.onSectorClosed()
    }

    fun getCurrentState(): HomeScreenState = currentState

    fun getProductsHeight(): Int = mainSheet.productsContainer.height

    fun resetMainSheet() {
        mainSheet.collapseProducts()
    }

    fun refreshMainSheet() {
        mainSheet.refresh()
    }

    private fun syncSheetState(state: HomeScreenState, forceUpdate: Boolean) {
        val sheet: View? = mainSheet.getViewForState(state)
        when (state) {
            // Expanded skips measuring when the report is flagged; every other state, and Expanded
            // without the flag, animates to the view's measured height.
            HomeScreenState.Expanded -> if (!forceUpdate) animatePeek(sheet)
            else -> animatePeek(sheet)
        }
    }

    /**
     * Defers the action to the end or cancel of a running animation; otherwise it runs at once.
     */
    private fun runAfterAnimation(animator: ObjectAnimator, action: () -> Unit) {
        if (animator.isRunning) {
            animator.addListener(RunOnEndListener(action))
        } else {
            action()
        }
    }

    // Re-applies the measured peek height once the widget layout has been posted.
    private inner class SettleRunnable : Runnable {
        override fun run() {
            // Only Expanded or a peek state animates; in other states the stored height waits for
            // later use.
            if (currentState == HomeScreenState.Expanded || currentState.isPeekState()) {
                val animator = animateMainPeek(peekHeight, 350L)
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        updatePeekHeight(peekHeight)
                        mainSheet.expandProducts()
                    }

                    override fun onAnimationStart(animation: Animator) = Unit
                    override fun onAnimationCancel(animation: Animator) = Unit
                    override fun onAnimationRepeat(animation: Animator) = Unit
                })
            }
        }
    }

    /**
     * Reports the height captured when the animation was built, not the current peekHeight.
     */
    private inner class TargetPeekListener(
        private val targetPeek: Int
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            updatePeekHeight(targetPeek)
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Reports peekHeight as it stands when the animation ends.
     */
    private inner class PeekSyncListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            updatePeekHeight(peekHeight)
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }

    /**
     * Not inner, so it refers to the coordinator only through what the action captures.
     */
    private class RunOnEndListener(private val action: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            action()
        }

        override fun onAnimationCancel(animation: Animator) = Unit

        override fun onAnimationRepeat(animation: Animator) = Unit
    }
}
