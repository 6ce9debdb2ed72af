/*
 * A home-screen widget shown when location is unavailable. It binds a hint cell and a
 * start-route-point cell, and forwards taps to a GpsDisabledInteractor that it holds only weakly.
 * setMapInteractor must run before any tap or getMapInteractor call, because reading the lateinit
 * reference before it is set throws. bindCityDetails stores the latest city and refreshes the hint
 * text. setState picks the action button label from the GPS state and re-renders the hint from the
 * stored city. enableClicks and disableClicks toggle the three tappable containers together with
 * the base class.
 */
package ua.com.renritra.view.home.design.old.widget

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import resource.DataWrapper
import ff.GpsState
import ho.GpsDisabledInteractor
import java.lang.ref.WeakReference
import ki.clickableView
import kv.BaseHomeWidget
import ua.com.renritra.util.getStringL
import of.CityDetails
import oi.DimensionUtils
import qq.bind
import qq.bindStartRoutePoint
import qq.setSpannedTextAndTitle
import qq.setTextAndTitle
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView

class HomeScreenGpsDisabledWidget : BaseHomeWidget<GpsDisabledInteractor> {

    /**
     * Last non-null city from bindCityDetails; while it stays null, updateDescription shows the
     * generic high-accuracy hint instead of the city text.
     */
    private var cityDetails: CityDetails? = null
    /**
     * Held weakly so the widget does not keep the interactor alive; every use goes through get()
     * and quietly does nothing once it has been collected.
     */
    private lateinit var interactor: WeakReference<GpsDisabledInteractor>

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {

    }

    override fun enableClicks() {
        super.enableClicks()

        findViewById<FrameLayout>(ViewIds.cvPickupHintNoGps).isClickable = true
        findViewById<FrameLayout>(ViewIds.flBottomContainerNoGps).isClickable = true
        findViewById<TextView>(ViewIds.tvPickupGpsButtonTwin).isClickable = true
    }

    override fun disableClicks() {
        super.disableClicks()

        findViewById<FrameLayout>(ViewIds.cvPickupHintNoGps).isClickable = false
        findViewById<FrameLayout>(ViewIds.flBottomContainerNoGps).isClickable = false
        findViewById<TextView>(ViewIds.tvPickupGpsButtonTwin).isClickable = false
    }

    override fun getLayoutId() = R.layout.layout_home_screen_gps_disabled

    override fun setupViews() {
        super.setupViews()

        // This first listener opens location settings; setActionButtonText later replaces it with
        // one that calls enableGps.
        findViewById<TextView>(ViewIds.tvPickupGpsButtonTwin).setOnClickListener { onLocationSettingsClicked(it) }

        val context = context
        val locationTitle = context.getStringL(R.string.pickup_hint_no_gps_title)
        val locationDescription = context.getStringL(R.string.pickup_hint_no_gps_description)
        val enableLocationModuleCellView = findViewById<TwinModuleBigIconCellView>(ViewIds.twGpsDisabledDescription)
        // Initial text only: updateDescription overwrites this cell as soon as a city binds or
        // setState picks a button label.
        enableLocationModuleCellView.bind(context, locationDescription, locationTitle, R.drawable.ic_pin_no_gps)

        val routePointView = findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointDisabled)
                .bindStartRoutePoint(context)
        // Route point taps are forwarded with GpsStateDisabled whatever state setState last
        // received.
        routePointView.clickableView().setOnClickListener { onRoutePointClicked(routePointView, it) }
    }

    override fun getPaddingView(): TwinModuleBigIconCellView {
        return findViewById(ViewIds.twGpsDisabledDescription)
    }

    override fun getPadding() = DimensionUtils.getPixelSize(context, R.dimen.map_bottom_padding_no_gps)

    fun setMapInteractor(interactor: GpsDisabledInteractor) {
        this.interactor = WeakReference(interactor)
    }

    override fun getMapInteractor(): GpsDisabledInteractor? {
        return interactor.get()
    }

    fun bindCityDetails(cityDetailsData: DataWrapper<CityDetails>?) {
        // A null wrapper, or a wrapper whose value is null, leaves both the stored city and the
        // displayed text unchanged.
        cityDetailsData?.let {
            it.value?.let { details ->
                cityDetails = details
                updateDescription(details)
            }
        }
    }

    private fun updateDescription(cityDetails: CityDetails?) {
        val cityTitle: String? = cityDetails?.title

        // The branch tests the field, not the parameter; both callers pass the field or the value
        // just stored in it, so they agree.
        if (this.cityDetails == null) {
            findViewById<TwinModuleBigIconCellView>(ViewIds.twGpsDisabledDescription)
                    .setTextAndTitle(context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_description),
                            context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_title))
        } else {
            // For a city titled Lviv this builds the localized prefix, then ":<br><b>Lviv</b>",
            // which renders as the prefix, a line break and the bold city name.
            val description = context.getStringL(R.string.pickup_hint_no_gps_selected_city) + ":<br>" +
                    "<b>$cityTitle</b>"
            val spanned = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)

            findViewById<TwinModuleBigIconCellView>(ViewIds.twGpsDisabledDescription)
                    .setSpannedTextAndTitle(spanned,
                            context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_title))
        }

    }

    private fun onRoutePointClicked(routePoint: TripleModuleCellView, view: View?) {
        routePoint.let {
            interactor.get()?.setRoutePointState(
                    routePoint.findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointDisabled),
                    GpsState.GpsStateDisabled)
        }
    }

    private fun onLocationSettingsClicked(view: View) {
        interactor.get()?.openLocationSettings()
    }

    private fun onEnableGpsClicked(view: View) {
        interactor.get()?.enableGps()
    }

    fun setState(state: GpsState) {
        // Any other state leaves the button text, its listener and the description untouched.
        if (state == GpsState.GpsStateDisabled) {
            setActionButtonText(context.getStringL(R.string.pickup_hint_enable_gps_button_title))
        } else if (state == GpsState.GpsStatePermissionsDenied) {
            setActionButtonText(context.getStringL(R.string.pickup_hint_enable_permissions_button_title))
        }
    }

    private fun setActionButtonText(buttonText: String) {
        // Re-renders the hint from the stored city so that a state change keeps the city-specific
        // description once one has been bound.
        updateDescription(cityDetails)

        findViewById<TextView>(ViewIds.tvPickupGpsButtonTwin).text = buttonText

        // The listener goes on the same view as the text, and is set again on every state
        // change, replacing the previous one.
        findViewById<TextView>(ViewIds.tvPickupGpsButtonTwin).setOnClickListener { onEnableGpsClicked(it) }
    }
}
