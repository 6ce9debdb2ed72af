/*
 * A home-screen widget for the another-city state. It shows a change-city message, a
 * start-route-point cell and a change-city link, and forwards taps to a MapInteractor held through
 * a weak reference. setMapInteractor must be called before mapInteractor is read, because
 * interactor is lateinit and reading it earlier throws. The click lambdas read the interactor only
 * at tap time. The enableClicks and disableClicks overrides also toggle the route-point cell on
 * top of the base behaviour. bindCityTitle rebinds the description cell once city data arrives.
 */
package ua.com.renritra.view.home.design.old.widget

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import resource.DataWrapper
import gps.GpsState
import map.MapInteractor
import java.lang.ref.WeakReference
import widgets.BaseHomeWidget
import cells.clickableOf
import strings.ContextStrings
import formatting.CityTitleFormatter
import city.CityDetails
import utils.DimensionUtils
import binding.bind
import binding.bindStartRoutePoint
import binding.bindText
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView

@StabilityInferred(parameters = 0)
class HomeScreenAnotherCityWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseHomeWidget(context, attrs, defStyleAttr) {

    override val layoutId: Int
        get() = R.layout.layout_home_screen_another_city

    /**
     * The weak reference means the widget does not keep the interactor alive; once it is
     * collected, get() returns null and the taps below do nothing.
     */
    private lateinit var interactor: WeakReference<MapInteractor>

    override val mapInteractor: MapInteractor?
        get() = interactor.get()

    override fun getPaddingView(): TwinModuleBigIconCellView =
        findViewById(ViewIds.tmInvalidAddressDescription)

    fun setMapInteractor(interactor: MapInteractor) {
        this.interactor = WeakReference(interactor)
    }

    override fun disableClicks() {
        super.disableClicks()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointAnotherCity).isClickable = false
    }

    override fun setupViews() {
        super.setupViews()

        val newCityTitle =
            ContextStrings.get(context, R.string.change_city_title)
        val newCityDescription =
            ContextStrings.get(context, R.string.change_city_description)
        findViewById<TwinModuleBigIconCellView>(ViewIds.tmAnotherCityDescription)
            .bind(context, newCityDescription, newCityTitle, R.drawable.ic_pin_in_new_city_2)

        // The listener looks the cell up again at tap time and passes it along with
        // GpsStateAnotherCity, so the interactor receives both the cell and the state the tap came
        // from.
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointAnotherCity).bindStartRoutePoint(context).apply {
            clickableOf().setOnClickListener {
                interactor.get()?.selectRoutePoint(
                    findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointAnotherCity),
                    GpsState.GpsStateAnotherCity
                )
            }
        }
        findViewById<TextView>(ViewIds.tvChangeCity).setOnClickListener {
            interactor.get()?.changeCity()
        }
    }

    override fun enableClicks() {
        super.enableClicks()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointAnotherCity).isClickable = true
    }

    /**
     * A null wrapper or a null value leaves the cell as it is. Otherwise the cell gets the
     * formatted city name and the change-city title string, replacing the generic description
     * bound in setupViews.
     */
    fun bindCityTitle(cityDetails: DataWrapper<CityDetails>?) {
        cityDetails?.value?.let {
            findViewById<TwinModuleBigIconCellView>(ViewIds.tmAnotherCityDescription).bindText(
                CityTitleFormatter.format(context, it.name),
                ContextStrings.get(context, R.string.change_city_title)
            )
        }
    }

    /**
     * The dimension resource is converted to pixels using the context's display metrics.
     */
    override fun getPadding(): Int = DimensionUtils.dimenToPixels(context,
        R.dimen.map_bottom_padding_another_city
    )
}
