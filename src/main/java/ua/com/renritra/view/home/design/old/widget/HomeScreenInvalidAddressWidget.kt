/*
 * A map-screen widget shown when the pickup address cannot be resolved. Setup fills a description
 * cell with a title, a description and a pin icon, and routes the start-point cell and the center
 * button to an interactor held by a weak reference. The center button's visibility is worked out
 * again each time the pickup address or the route data changes. It is shown only when both are
 * known, their city ids match and GPS is on. setInteractor must run before any click or
 * getMapInteractor call, because the reference is lateinit.
 */
package ua.com.renritra.view.home.design.old.widget

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton
import resource.DataWrapper
import dr.GpsUtils
import ff.GpsState
import ho.InvalidAddressInteractor
import java.lang.ref.WeakReference
import kv.BaseHomeWidget
import ki.CellViews
import li.ContextStrings
import of.CityDetails
import oi.DimensionUtils
import app.ui.ext.hide
import app.ui.ext.show
import qq.CellBinder
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView
import ye.StartRoutePoint

class HomeScreenInvalidAddressWidget : BaseHomeWidget {

    private var pickupAddress: StartRoutePoint? = null
    private var routeLocation: CityDetails? = null
    /**
     * Weak, so the widget does not keep the interactor alive. Reading it before setInteractor
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var interactorRef: WeakReference<InvalidAddressInteractor>

    /**
     * These getters call findViewById on every access instead of caching the view.
     */
    private val startPointView: TripleModuleCellView get() = findViewById(ViewIds.F5)
    private val centerButton: ImageButton get() = findViewById(ViewIds.R0)
    private val descriptionView: TwinModuleBigIconCellView get() = findViewById(ViewIds.K4)

    override val layoutId: Int get() = R.layout.layout_home_screen_invalid_address
    override val padding: Int get() = DimensionUtils.pixelSize(context, R.dimen.map_bottom_padding_invalid_address)

    /**
     * Null once the interactor has been collected, so clicks then do nothing.
     */
    private val interactor: InvalidAddressInteractor? get() = interactorRef.get()
    /**
     * Read at the moment of each updateCenterButton call, so a later GPS toggle is not reflected
     * until the address or route data is set again.
     */
    private val gpsEnabled: Boolean get() = GpsUtils.isGpsEnabled(context)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    override fun setupViews() {
        super.setupViews()
        val title = ContextStrings.getString(context, R.string.pickup_hint_address_unknown_title)
        val description = ContextStrings.getString(context, R.string.pickup_hint_address_unknown_description)
        CellBinder.bind(this.descriptionView, context, description, title, R.drawable.ic_pin_invalid_address)
        // The start-point cell passes itself and an enabled GPS state to the interactor when
        // clicked.
        CellBinder.asTriple(this.startPointView, context).apply {
            CellViews.clickable(this).setOnClickListener {
                interactor?.onStartRoutePointClick(findViewById<TripleModuleCellView>(ViewIds.F5), GpsState.ENABLED)
            }
        }
        this.centerButton.setOnClickListener { centerOnMyLocation() }
    }

    /**
     * Adds this widget's two controls to whatever the base class enables.
     */
    override fun enableClicks() {
        super.enableClicks()
        centerButton.isClickable = true
        startPointView.isClickable = true
    }

    override fun disableClicks() {
        super.disableClicks()
        centerButton.isClickable = false
        startPointView.isClickable = false
    }

    fun setPickupAddress(address: StartRoutePoint?) {
        pickupAddress = address
        updateCenterButton()
    }

    fun setRouteData(routeData: DataWrapper<CityDetails>?) {
        // A null wrapper or null value keeps the previous routeLocation, so the last known city
        // survives an empty update, and the button is still re-evaluated.
        routeData?.value?.let { routeLocation = it }
        updateCenterButton()
    }

    private fun updateCenterButton() {
        val pickupAddress = this.pickupAddress
        val routeLocation = this.routeLocation
        // Example: pickup city 7 and route city 7 with GPS on shows the button, while city 7
        // against city 9, or GPS off, hides it.
        when {
            pickupAddress == null || routeLocation == null ->
                centerButton.hide()
            pickupAddress.cityId() == routeLocation.cityId() && gpsEnabled ->
                centerButton.show()
            else ->
                centerButton.hide()
        }
    }

    fun setInteractor(interactor: InvalidAddressInteractor) {
        interactorRef = WeakReference(interactor)
    }

    private fun centerOnMyLocation() {
        interactor?.centerOnMyLocation()
    }

    /**
     * Hands the weakly held interactor to the base class, which gets null after collection.
     */
    override fun getMapInteractor(): InvalidAddressInteractor? = interactor

    /**
     * Supplies the description cell as the padding view the base class asks for.
     */
    override fun getPaddingView(): TwinModuleBigIconCellView = this.descriptionView
}
