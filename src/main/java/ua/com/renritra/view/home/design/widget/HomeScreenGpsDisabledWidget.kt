/*
 * Shows the pickup panel used when location is unavailable: a description cell, an enable-GPS
 * button and a start-route cell. Clicks on all three go to a GpsDisabledInteractor held through a
 * weak reference. The chosen city is kept in selectedCity so the description can be rebuilt
 * whenever the parent switches to Hidden or Error. With no known city the description is a generic
 * high-accuracy hint; otherwise it is an HTML line naming the city. setInteractor must be called
 * before the first click, because the lateinit reference throws if read while unset.
 */
package ua.com.renritra.view.home.design.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.ui.base2.BaseFrameView
import cells.setCaptionText
import app.ui.modulecell.setNoGpsPickupHint
import app.ui.modulecell.setPickupPlaceholder
import cells.setSpannedCaptionText
import app.city2.City
import app.maps.HomeScreenState
import app.di.ViewIds
import interactors.GpsDisabledInteractor
import java.lang.ref.WeakReference
import app.layout.getContentView
import ua.com.renritra.util.getStringL
import resource.DataWrapper
import av.cellStyle
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

class HomeScreenGpsDisabledWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseFrameView(
    context,
    attrs,
    defStyle
) {
    /**
     * Kept across calls so setState can redraw the description; stays null until setCity receives
     * a wrapper with data.
     */
    private var selectedCity: City? = null
    private lateinit var interactor: WeakReference<GpsDisabledInteractor>

    override fun getLayoutResId() = R.layout.layout_home_screen_gps_disabled

    override fun onLayoutInflated() {
        super.onLayoutInflated()
        findViewById<TripleModuleCellView>(ViewIds.twGpsDisabledDescription).setNoGpsPickupHint(context)
            .getContentView().setOnClickListener {
                onDescriptionClick()
            }
        findViewById<MainButtonWithDescriptionCellView>(ViewIds.btnEnableGps).apply {
            text = context.getStringL(R.string.pickup_hint_enable_gps_button_title)
            style = cellStyle()
            setClickListener { onEnableGpsClick() }
        }
        findViewById<TextView>(ViewIds.tvOr).text = context.getStringL(R.string.or)
        val startRouteCell = findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointDisabled)
            .setPickupPlaceholder(context)
        startRouteCell.getContentView().setOnClickListener {
            onStartRouteClick(startRouteCell)
        }
    }

    /**
     * The start-route cell is marked clickable only while this panel is faded in; fadeOut clears
     * the flag again.
     */
    override fun fadeIn() {
        super.fadeIn()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointDisabled).isClickable = true
    }

    override fun fadeOut() {
        super.fadeOut()
        findViewById<TripleModuleCellView>(ViewIds.tmStartRoutePointDisabled).isClickable = false
    }

    /**
     * A null wrapper or null data keeps the previous city rather than clearing it.
     */
    fun setCity(element: DataWrapper<City>?) {
        element?.data?.let {
            selectedCity = it
            renderDescription(selectedCity)
        }
    }

    /**
     * Hidden and Error are the states for which HomeScreenDestinationWidget shows this panel; any
     * other state leaves the description unchanged.
     */
    fun setState(state: HomeScreenState) {
        if (state == HomeScreenState.Hidden || state == HomeScreenState.Error) {
            refreshDescription()
        }
    }

    private fun refreshDescription() {
        renderDescription(selectedCity)
    }

    fun setInteractor(interactor: GpsDisabledInteractor) {
        this.interactor = WeakReference(interactor)
    }

    private fun onDescriptionClick() {
        interactor.get()?.onDescriptionClick()
    }

    private fun onEnableGpsClick() {
        interactor.get()?.onEnableGpsClick()
    }

    /**
     * Reports Hidden whether the panel was shown for Hidden or for Error.
     */
    private fun onStartRouteClick(cell: TripleModuleCellView) {
        interactor.get()?.onStartRouteClick(
            cell.findViewById(ViewIds.tmStartRoutePointDisabled),
            HomeScreenState.Hidden
        )
    }

    /**
     * The branch is chosen by the selectedCity field, not the parameter; every caller passes
     * selectedCity, so the two agree. Example: a city named Lviv gives the selected-city string
     * followed by ": <b>Lviv</b>", which HtmlCompat turns into text with the name in bold, shown
     * under the high-accuracy title.
     */
    private fun renderDescription(city: City?) {
        val cityTitle = city?.name
        if (selectedCity == null) {
            findViewById<TripleModuleCellView>(ViewIds.twGpsDisabledDescription)
                .setCaptionText(
                    context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_description),
                    context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_title)
                )
        } else {
            val description =
                "${context.getStringL(R.string.pickup_hint_no_gps_selected_city)}: <b>$cityTitle</b>"
            findViewById<TripleModuleCellView>(ViewIds.twGpsDisabledDescription)
                .setSpannedCaptionText(
                    HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT),
                    context.getStringL(R.string.pickup_hint_no_gps_high_accuracy_title)
                )
        }
    }
}
