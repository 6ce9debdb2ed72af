/*
 * Shows the home-screen widget for a user who is in another city. It sets up a description cell, a
 * pickup placeholder cell that starts a route with the another-city GPS state, an "or" label and a
 * change-city button. Both click handlers go to an interactor that is held only through a weak
 * reference, and setInteractor must run before the first click because reading an unset lateinit
 * throws. bindCityState later replaces the description caption with one that includes the city
 * name.
 */
package ua.com.renritra.view.home.design.superapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import anothercity.AnotherCityInteractor
import cells.setSpannedCaptionText
import app.ui.modulecell.setPickupPlaceholder
import app.ui.modulecell.setCaptionCell
import app.layout.getContentView
import app.city2.City
import app.mapping.OrderTextFormatter
import ff.GpsState
import app.di.ViewIds
import java.lang.ref.WeakReference
import li.ContextStrings
import av.cellStyle
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import kv.SuperAppBaseWidget
import resource.DataWrapper

class SuperappHomeScreenAnotherCityWidget : SuperAppBaseWidget {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Held weakly so this view does not keep the interactor alive; once it is collected, get()
     * returns null and both click handlers do nothing.
     */
    private lateinit var interactorRef: WeakReference<AnotherCityInteractor>

    override fun bindViews() {
        super.bindViews()

        val text = ContextStrings.get(context, R.string.pickup_hint_another_city_title)
        val noGpsCity = ContextStrings.get(context, R.string.pickup_hint_no_gps_selected_city)

        val tmDescription = findViewById<TripleModuleCellView>(ViewIds.tmAnotherCityDescription)
        // Starts with the no-GPS city caption; it stays until bindCityState receives a non-null
        // city.
        tmDescription.setCaptionCell(context, noGpsCity, text)

        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointAnotherCity).let { pickup ->
            pickup.setPickupPlaceholder(context).apply {
                // The listener goes on the content view returned by the placeholder setup, not on
                // the cell itself.
                getContentView().setOnClickListener {
                    // Looked up on the bound start route cell, not on the widget
                    interactorRef.get()?.onStartRoute(findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointAnotherCity), GpsState.GpsStateAnotherCity)
                }
            }
        }

        findViewById<TextView>(ViewIds.orText).setText(ContextStrings.get(context, R.string.or))

        findViewById<MainButtonWithDescriptionCellView>(ViewIds.changeCityButton).run {
            setText(ContextStrings.get(context, R.string.change_city_button_title))
            setStyle(this.cellStyle())
            setClickListener {
                interactorRef.get()?.onChangeCity()
            }
        }
    }

    override fun getLayoutId() = R.layout.layout_home_screen_superapp_another_city

    /**
     * A null wrapper, or a wrapper whose data is null, leaves the current caption unchanged.
     */
    fun bindCityState(newCityV: DataWrapper<City>?) {
        newCityV?.data?.let {
            findViewById<TripleModuleCellView>(ViewIds.tmAnotherCityDescription).setSpannedCaptionText(OrderTextFormatter.pickupHintWithCity(context, it.name),
                    ContextStrings.get(context, R.string.pickup_hint_another_city_title))
        }
    }

    fun setInteractor(interactor: AnotherCityInteractor) {
        interactorRef = WeakReference(interactor)
    }
}
