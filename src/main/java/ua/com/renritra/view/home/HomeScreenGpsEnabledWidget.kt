/*
 * Drives the home-screen panel shown while GPS is on: a start-route cell with an optional entrance
 * button, a finish-route cell with two destination shortcut icons, and a center-to-my-location
 * button. onViewInflated wires every click listener, and the host must call initInteractor before
 * any click or mapInteractor read, because the lateinit field throws otherwise. The host then
 * pushes the start point, the current user address and the destination items, and each one
 * refreshes its part of the view. Clicks are forwarded to the weakly held interactor, so they do
 * nothing once it has been collected.
 */
package ua.com.renritra.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.layout_home_screen_gps_enabled.view.*
import ua.com.renritra.R
import address.Address2
import resource.DataWrapper
import ua.com.renritra.domain.util.replaceContent
import ua.com.renritra.flowcore.base.interactors.map.HomeGpsEnabledInteractor
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.screen.flow.main.v2.initFinishRoutePoint
import ua.com.renritra.screen.flow.main.v2.initStartRoutePoint
import ua.com.renritra.screen.flow.map.v2.util.isGPSEnabled
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getQuaternionCellRootView
import ua.com.renritra.uicomponents.util.cell.getRightEndIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getRightStartIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getTextCellView
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.QuaternionModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.util.getEntranceStr
import ua.com.renritra.util.getNameWithOriginalName
import ua.com.renritra.util.getStringL

class HomeScreenGpsEnabledWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsHomeScreenView(context, attrs, defStyleAttr) {

    /**
     * Weak so the widget does not keep the interactor alive; every click path reads it through
     * get() and skips the call on null.
     */
    private lateinit var interactor: WeakReference<HomeGpsEnabledInteractor>
    /**
     * Set only when onStartRoutePointLoaded receives non-null data; the entrance click reads it
     * without checking, which works because the entrance block is visible only after this is set.
     */
    private lateinit var startRoutePoint: Address2

    /**
     * Compared with the start point by cityId to decide whether the center button is shown.
     */
    private var currentUserAddress: Address2? = null
    /**
     * Kept so the icon click handlers can find the item of each type at click time instead of
     * capturing it when the icons are filled.
     */
    private val destinationPlaces = mutableListOf<DestinationPlaceItem>()

    override fun obtainLayoutResId(): Int = R.layout.layout_home_screen_gps_enabled

    override fun onViewInflated() {
        super.onViewInflated()
        ibCenterToMyLocationHome.setOnClickListener {
            updatePadding()
        }
        // Start-cell wiring runs first, then clearSubscriptions initialises the finish cell and
        // attaches its listeners.
        setupStartRoutePoint()
        clearSubscriptions()
    }

    override fun showView() {
        super.showView()
        // Re-enables the clicks that hideView switches off, so a hidden panel ignores taps.
        ibCenterToMyLocationHome.isClickable = true
        tmStartRoutePointGpsEnabledHome.isClickable = true
        qmFinishRoutePointGpsEnabled.isClickable = true
    }

    override fun hideView() {
        super.hideView()
        ibCenterToMyLocationHome.isClickable = false
        tmStartRoutePointGpsEnabledHome.isClickable = false
        qmFinishRoutePointGpsEnabled.isClickable = false
    }

    fun initInteractor(interactor: HomeGpsEnabledInteractor) {
        this.interactor = WeakReference(interactor)
    }

    override val mapInteractor: HomeGpsEnabledInteractor? get() = interactor.get()

    override val paddingView: TripleModuleCellView get() = tmStartRoutePointGpsEnabledHome

    override val padding: Int get() = context.getDimens(R.dimen.map_bottom_padding_valid_address)

    private fun updatePadding() {
        // viewBlocker is hidden only once a start address text has been set, so the button does
        // nothing before the first start point loads.
        if (viewBlocker.visibility != View.VISIBLE) {
            interactor.get()?.centerToMyLocation()
        }
    }

    fun onCurrentUserAddressLoaded(address: Address2?) {
        currentUserAddress = address
        // The user address can arrive before the start point; the check avoids reading the
        // uninitialised field, and onStartRoutePointLoaded recomputes the visibility later with
        // the stored address.
        if (::startRoutePoint.isInitialized) updateCenterButtonVisibility(startRoutePoint)
    }

    fun updateContent(state: HomeViewModel.ItemsState) {
        // Loaded fills the icons, Error hides both, and any other state leaves the view unchanged.
        when (state.state) {
            HomeViewModel.LoadState.Loaded -> updateContent(state.items)
            HomeViewModel.LoadState.Error -> inflateLayout()
            else -> {
            }
        }
    }

    // items of type 2 fill the right start icon, items of type 3 the right end icon
    fun updateContent(items: List<DestinationPlaceItem>) {
        // Only the first item of each type is shown, so with [type 2 A, type 2 B] only A's icon
        // appears; a type missing from the list leaves that icon in its previous state rather than
        // hiding it.
        destinationPlaces.replaceContent(items)
        items.firstOrNull { it.type == 2 }?.let { item ->
            updateFinishRouteStartIcon(item)
        }
        items.firstOrNull { it.type == 3 }?.let { item ->
            updateFinishRouteEndIcon(item)
        }
    }

    private fun updateFinishRouteStartIcon(item: DestinationPlaceItem) {
        qmFinishRoutePointGpsEnabled.getRightStartIconCellBlock().apply {
            setCellIconResource(item.iconResId)
            visible()
        }
    }

    private fun updateFinishRouteEndIcon(item: DestinationPlaceItem) {
        qmFinishRoutePointGpsEnabled.getRightEndIconCellBlock().apply {
            setCellIconResource(item.iconResId)
            visible()
        }
    }

    private fun inflateLayout() {
        // invisible rather than gone, so the icons keep their space in the cell layout.
        qmFinishRoutePointGpsEnabled.getRightStartIconCellBlock().invisible()
        qmFinishRoutePointGpsEnabled.getRightEndIconCellBlock().invisible()
    }

    private fun clearSubscriptions() {
        qmFinishRoutePointGpsEnabled.apply {
            initFinishRoutePoint(this@HomeScreenGpsEnabledWidget.context)
            getQuaternionCellRootView().setOnClickListener(FinishRouteClickListener(this, this@HomeScreenGpsEnabledWidget))
            getRightStartIconCellBlock().setOnClickListener {
                onDestinationTypeTwoClick()
            }
            getRightEndIconCellBlock().setOnClickListener {
                onDestinationTypeThreeClick()
            }
        }
    }

    private fun onDestinationTypeTwoClick() {
        // Looks up the latest list, so a click after a refresh uses the new item; nothing happens
        // if there is no type 2 item.
        destinationPlaces.firstOrNull { it.type == 2 }?.let { placeItem -> interactor.get()?.onDestinationPlaceItemClick(placeItem) }
    }

    private fun onDestinationTypeThreeClick() {
        destinationPlaces.firstOrNull { it.type == 3 }?.let { placeItem -> interactor.get()?.onDestinationPlaceItemClick(placeItem) }
    }

    private fun setupStartRoutePoint() {
        tmStartRoutePointGpsEnabledHome.apply {
            initStartRoutePoint(this@HomeScreenGpsEnabledWidget.context)
            getCellRootView().setOnClickListener(StartRouteClickListener(this, this@HomeScreenGpsEnabledWidget))
            // The entrance block starts hidden and is shown only by setVisibilityEntranceView.
            rightBlock?.setOnClickListener(EntranceClickListener(this, this@HomeScreenGpsEnabledWidget))
            rightBlock?.gone()
        }
    }

    fun onStartRoutePointLoaded(dataWrapper: DataWrapper<Address2>?) {
        // A null wrapper or null data returns early, so the previous start point, its text and the
        // button state remain.
        val address = dataWrapper?.data ?: return
        startRoutePoint = address
        setStartRoutePointAddressValue(address.getNameWithOriginalName())
        setVisibilityEntranceView(address)
        updateCenterButtonVisibility(address)
    }

    private fun setVisibilityEntranceView(address: Address2) {
        // Places and addresses without a house number get no entrance button; for example, house
        // number "12" with entrance 0 shows the add-entrance prompt, and entrance 3 shows
        // getEntranceStr's text for 3.
        if (address.isPlace || address.houseNumber.isNullOrEmpty()) {
            tmStartRoutePointGpsEnabledHome.rightBlock?.gone()
        } else {
            tmStartRoutePointGpsEnabledHome.rightBlock?.showEntranceText(address)
        }
    }

    private fun View.showEntranceText(address: Address2) {
        // A positive entrance uses the formatted entrance string; zero or below falls back to the
        // prompt string.
        visible()
        (this as ButtonCellView).text = if (address.entrance > 0) getEntranceStr(context, address.entrance) else context.getStringL(R.string.fav_addresses_addnew_entrance)
    }

    private fun setStartRoutePointAddressValue(address: String) {
        // Hiding the blocker is what lets updatePadding recenter the map.
        viewBlocker.gone()
        tmStartRoutePointGpsEnabledHome.apply {
            getTextCellView().text = address
            getTextCellView().setTextColorRes(R.color.graphite)
        }
    }

    private fun updateCenterButtonVisibility(address: Address2) {
        // Shown only when both addresses share a city and GPS is on; for example, a user in city 5
        // with a start point in city 7 hides the button, and a null user address hides it unless
        // the start point's cityId is also null.
        if (currentUserAddress?.cityId == address.cityId && gpsEnabled) ibCenterToMyLocationHome.visible()
        else ibCenterToMyLocationHome.gone()
    }

    /**
     * Re-evaluated on every read, so it reflects the GPS setting at the moment a visibility check
     * runs.
     */
    private val gpsEnabled
        get() = isGPSEnabled(context)

    /**
     * Holds the widget directly, and can read its private interactor because the class is nested
     * inside it.
     */
    private class StartRouteClickListener(
        private val cellView: TripleModuleCellView,
        private val widget: HomeScreenGpsEnabledWidget
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            widget.interactor.get()?.selectStartDestinationPoint(cellView.tmStartRoutePointGpsEnabledHome)
        }
    }

    private class EntranceClickListener(
        private val cellView: TripleModuleCellView,
        private val widget: HomeScreenGpsEnabledWidget
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Passes the stored start point so the interactor can edit that address's entrance.
            widget.interactor.get()?.selectEntrance(cellView.tmStartRoutePointGpsEnabledHome, widget.startRoutePoint)
        }
    }

    private class FinishRouteClickListener(
        private val cellView: QuaternionModuleCellView,
        private val widget: HomeScreenGpsEnabledWidget
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Forwards the finish cell so the interactor can open destination selection from it.
            widget.interactor.get()?.selectFinishDestinationPoint(cellView.qmFinishRoutePointGpsEnabled)
        }
    }
}
