/*
 * After inflation, fills a description cell and a start-route-point cell, and taps on the
 * start-route-point cell ask the interactor to open autocomplete. onUserCityLoaded later rewrites
 * the description with the city name. The interactor is held weakly and set through
 * initInteractor. The start-route-point cell can be clicked only while the panel is shown.
 */
package ua.com.renritra.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import java.lang.ref.WeakReference
import ua.com.renritra.R
import resource.DataWrapper
import app.city2.City
import ua.com.renritra.flowcore.base.interactors.map.HomeAnotherCityInteractor
import ua.com.renritra.screen.flow.main.v2.initDescriptionCell
import ua.com.renritra.screen.flow.main.v2.initGpsDisabledStartRoutePoint
import ua.com.renritra.screen.flow.main.v2.setContent
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinModuleBigIconCellView
import ua.com.renritra.util.getStringL

class HomeScreenAnotherCityWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsHomeScreenView(context, attrs, defStyleAttr) {

    /**
     * The reference is weak, so the widget does not keep the interactor alive. It must be set
     * before showView or a tap, because reading it earlier throws
     * UninitializedPropertyAccessException. Once the interactor is collected, get() yields null
     * and those paths do nothing.
     */
    private lateinit var interactor: WeakReference<HomeAnotherCityInteractor>

    override fun obtainLayoutResId(): Int = R.layout.layout_home_screen_another_city

    override val mapInteractor: HomeAnotherCityInteractor?
        get() = interactor.get()

    override val paddingView: TwinModuleBigIconCellView
        get() = findViewById(R.id.tmInvalidAddressDescription)

    override val padding: Int
        get() = context.getDimens(R.dimen.map_bottom_padding_another_city)

    /**
     * A null wrapper or null data leaves the default text from onViewInflated in place.
     */
    fun onUserCityLoaded(data: DataWrapper<City>?) {
        data?.data?.let { city ->
            val descriptionView = findViewById<TwinModuleBigIconCellView>(R.id.tmAnotherCityDescription)
            val description = context.getStringL(R.string.pickup_hint_another_city_description_android, city.name)
            descriptionView.setContent(description, context.getStringL(R.string.pickup_hint_another_city_title))
        }
    }

    /**
     * Runs inside the base constructor, before initInteractor can have been called, so it only
     * wires the listener and never reads the interactor.
     */
    override fun onViewInflated() {
        super.onViewInflated()
        val descriptionView = findViewById<TwinModuleBigIconCellView>(R.id.tmAnotherCityDescription)
        val title = context.getStringL(R.string.pickup_hint_another_city_title)
        val description = context.getStringL(R.string.pickup_hint_another_city_description)
        descriptionView.initDescriptionCell(context, description, title, R.drawable.ic_pin_in_new_city)
        findViewById<TripleModuleCellView>(R.id.tmStartRoutePointAnotherCity).initGpsDisabledStartRoutePoint(context).also {
            it.getCellRootView().setOnClickListener(AutocompleteClickListener(it, this))
        }
    }

    fun initInteractor(interactor: HomeAnotherCityInteractor) {
        this.interactor = WeakReference(interactor)
    }

    override fun showView() {
        super.showView()
        // Taps on the start-point cell are accepted only while the panel is shown.
        findViewById<TripleModuleCellView>(R.id.tmStartRoutePointAnotherCity).isClickable = true
    }

    override fun hideView() {
        super.hideView()
        findViewById<TripleModuleCellView>(R.id.tmStartRoutePointAnotherCity).isClickable = false
    }

    private class AutocompleteClickListener(
        private val cell: TripleModuleCellView,
        private val widget: HomeScreenAnotherCityWidget
    ) : View.OnClickListener {

        /**
         * The interactor is resolved on every tap, so a collected interactor turns the tap into a
         * no-op.
         */
        override fun onClick(v: View?) {
            widget.interactor.get()?.also { interactor ->
                val view = this.cell.findViewById<TripleModuleCellView>(R.id.tmStartRoutePointAnotherCity)
                interactor.showAutocompleteStartRoutePoint(view, 3)
            }
        }
    }
}
