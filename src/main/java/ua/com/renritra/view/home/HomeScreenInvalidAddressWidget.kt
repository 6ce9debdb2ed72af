/*
 * Shows the home-map state for an address that cannot be resolved: a description cell, a
 * start-route-point cell and a button that centers the map on the user. The interactor is held
 * only weakly and must be set with initInteractor before any click or mapInteractor read.
 * View-model callbacks deliver the user's current address and city, and each one recomputes
 * whether the location button is shown. showView and hideView switch the two controls'
 * clickability along with the base class's show and hide handling.
 */
package ua.com.renritra.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.layout_home_screen_invalid_address.*
import kotlinx.android.synthetic.main.layout_home_screen_invalid_address.view.*
import ua.com.renritra.R
import address.Address2
import resource.DataWrapper
import app.city2.City
import ua.com.renritra.flowcore.base.interactors.map.HomeInvalidAddressInteractor
import ua.com.renritra.screen.flow.main.v2.initDescriptionCell
import ua.com.renritra.screen.flow.main.v2.initGpsDisabledStartRoutePoint
import ua.com.renritra.screen.flow.map.v2.util.isGPSEnabled
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView
import ua.com.renritra.util.getStringL

class HomeScreenInvalidAddressWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsHomeScreenView(context, attrs, defStyleAttr) {

    /**
     * A weak reference means get() returns null once the interactor is collected, so every caller
     * uses a safe call; reading this before initInteractor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var interactor: WeakReference<HomeInvalidAddressInteractor>

    // host

    override val mapInteractor: HomeInvalidAddressInteractor? get() = interactor.get()

    fun initInteractor(interactor: HomeInvalidAddressInteractor) {
        this.interactor = WeakReference(interactor)
    }

    // view

    private var userCity: City? = null
    private var userAddress: Address2? = null

    override fun onViewInflated() {
        super.onViewInflated()
        initViews()
        initListeners()
    }

    override val padding: Int get() {
        return context.getDimens(R.dimen.map_bottom_padding_invalid_address)
    }

    override fun showView() {
        super.showView()
        // Clickability is turned back on here and turned off in hideView, so the controls react to
        // clicks only while the widget is shown.
        tmStartRoutePointInvalidAddress.isClickable = true
        ibCenterToMyLocationHome.isClickable = true
    }

    override fun hideView() {
        super.hideView()
        tmStartRoutePointInvalidAddress.isClickable = false
        ibCenterToMyLocationHome.isClickable = false
    }

    override val paddingView: TwinModuleBigIconCellView get() {
        return tmInvalidAddressDescription
    }

    override fun obtainLayoutResId(): Int = R.layout.layout_home_screen_invalid_address

    private val gpsEnabled: Boolean
        get() = isGPSEnabled(context)

    // private

    private fun updateLocationButtonVisibility() {
        // Copying the mutable properties into locals lets the null checks below smart-cast them.
        val uiCity = userCity
        val uiAddress = userAddress

        // For example, an address with cityId 5, a city with id 5 and GPS on show the button; a
        // null value, a mismatched id or GPS off hides it.
        if (uiAddress != null &&
            uiCity != null &&
            uiAddress.cityId == uiCity.id &&
            gpsEnabled) {
            ibCenterToMyLocationHome.visible()
        } else {
            ibCenterToMyLocationHome.gone()
        }
    }

    private fun centerToMyLocation() {
        interactor.get()?.centerToMyLocation()
    }

    // vm

    fun onCurrentUserAddressLoaded(address: Address2?) {
        // A null address is stored as is, which hides the location button.
        this.userAddress = address
        updateLocationButtonVisibility()
    }

    /**
     * A null wrapper or null data keeps the previously loaded city instead of clearing it, but
     * visibility is still recomputed.
     */
    fun onUserCityLoaded(result: DataWrapper<City>?) {
        result?.let {
            it.data?.let { city -> userCity = city }
        }
        updateLocationButtonVisibility()
    }

    // private - init

    private fun initViews() {
        val description: String = context.getStringL(R.string.pickup_hint_address_unknown_description)
        val title: String = context.getStringL(R.string.pickup_hint_address_unknown_title)
        val cellView: TwinModuleBigIconCellView = tmInvalidAddressDescription

        cellView.initDescriptionCell(context, description, title, R.drawable.ic_pin_invalid_address)
        tmStartRoutePointInvalidAddress.initGpsDisabledStartRoutePoint(context)
    }

    private fun initListeners() {
        // The listener is set on the cell's root view rather than on the cell itself.
        tmStartRoutePointInvalidAddress.getCellRootView()
            .setOnClickListener(StartRoutePointClickListener(tmStartRoutePointInvalidAddress, this))

        ibCenterToMyLocationHome.setOnClickListener { centerToMyLocation() }
    }

    /**
     * Because this class is nested, it can read the widget's private interactor. It forwards the
     * click only while the interactor is still reachable.
     */
    private class StartRoutePointClickListener(
        private val cellView: TripleModuleCellView,
        private val widget: HomeScreenInvalidAddressWidget
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            widget.interactor.get()?.showAutocompleteStartRoutePoint(
                cellView.tmStartRoutePointInvalidAddress,
                2
            )
        }
    }
}
