/*
 * Shows the pickup options for a user whose position is in another city: a caption cell, a
 * start-route cell and a change-city button, each set up once in onLayoutInflated. Clicks go to an
 * AnotherCityInteractor held through a weak reference. setInteractor must be called before any
 * click arrives, because reading the lateinit reference earlier throws. setCity later replaces the
 * first caption with a hint that names the city.
 */
package ua.com.renritra.view.home.design.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.base2.BaseFrameView
import app.ui.modulecell.setCaptionCell
import app.ui.modulecell.setPickupPlaceholder
import cells.setSpannedCaptionText
import app.city2.City
import app.mapping.OrderTextFormatter
import app.maps.HomeScreenState
import app.di.ViewIds
import interactors.AnotherCityInteractor
import java.lang.ref.WeakReference
import app.layout.getContentView
import ua.com.renritra.util.getStringL
import resource.DataWrapper
import av.cellStyle
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

class HomeScreenAnotherCityWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFrameView(
    context,
    attrs,
    defStyle
) {
    /**
     * Weak, so the widget does not keep the interactor alive; once the interactor is collected,
     * get() returns null and clicks are ignored.
     */
    private lateinit var interactor: WeakReference<AnotherCityInteractor>

    override fun getLayoutResId() = R.layout.layout_home_screen_another_city

    override fun onLayoutInflated() {
        super.onLayoutInflated()
        val title = context.getStringL(R.string.pickup_hint_another_city_title)
        val description = context.getStringL(R.string.pickup_hint_no_gps_selected_city)
        // Generic caption until setCity supplies a city; both captions use the same title string.
        findViewById<TripleModuleCellView>(ViewIds.tmAnotherCityDescription).setCaptionCell(context, description, title)
        val startRouteCell = findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointAnotherCity)
            .setPickupPlaceholder(context)
        startRouteCell.getContentView().setOnClickListener {
            onStartRouteClick(startRouteCell)
        }
        findViewById<TextView>(ViewIds.tvOr).text = context.getStringL(R.string.or)
        findViewById<MainButtonWithDescriptionCellView>(ViewIds.btnChangeCity).apply {
            text = context.getStringL(R.string.change_city_button_title)
            style = cellStyle()
            setClickListener {
                onChangeCityClick()
            }
        }
    }

    fun setInteractor(interactor: AnotherCityInteractor) {
        this.interactor = WeakReference(interactor)
    }

    private fun onChangeCityClick() {
        interactor.get()?.onChangeCityClick()
    }

    /**
     * Passes Empty, the state for which HomeScreenDestinationWidget shows this widget.
     */
    private fun onStartRouteClick(cell: TripleModuleCellView) {
        interactor.get()?.onStartRouteClick(
            cell.findViewById(ViewIds.tmStartRoutePointAnotherCity),
            HomeScreenState.Empty
        )
    }

    fun setCity(city: DataWrapper<City>?) {
        // A null wrapper or null data changes nothing, so the caption shown before stays.
        city?.data?.let {
            val hint = OrderTextFormatter.pickupHintWithCity(context, it.name)
            findViewById<TripleModuleCellView>(ViewIds.tmAnotherCityDescription)
                .setSpannedCaptionText(hint, context.getStringL(R.string.pickup_hint_another_city_title))
        }
    }
}
