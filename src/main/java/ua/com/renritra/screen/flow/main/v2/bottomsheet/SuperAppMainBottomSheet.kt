/*
 * Fills the main bottom sheet with a destination widget, a products layout and a shimmer
 * placeholder, sending each kind of data to the view that shows it. GPS state, home screen state,
 * recents, search results and city data go to the destination widget, and products and the holiday
 * helper go to the products layout. setState also picks whether the shimmer is shown, and
 * bindDestinations stops the shimmer animation once search results arrive. updateProducts tells
 * its caller whether the products layout changed its view state. Every view is looked up again on
 * each access rather than held in a field.
 */
package ua.com.renritra.screen.flow.main.v2.bottomsheet

import app.di.ViewIds
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ff.GpsState
import nq.MainInteractor
import of.CityDetails
import oi.hide
import oi.show
import bf.DataWrapper
import jv.HolidayResourceHelper
import lo.Product
import qi.BaseBottomSheetView
import rg.Address
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.ShimmerLayout
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.view.home.design.superapp.product.ProductsLayout
import ua.com.renritra.view.home.design.superapp.widget.SuperappHomeScreenDestinationWidget
import ye.StartRoutePoint

class SuperAppMainBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defAttr: Int = 0
) : BaseBottomSheetView(context, attrs, defAttr) {

    override fun getLayoutId() = R.layout.layout_superapp_bottomsheet

    val peekView: View get() = findViewById(ViewIds.peek)
    val productsContainer: ProductsLayout get() = findViewById(ViewIds.cvProductsLayout)
    val widgetContainer: LinearLayout get() = findViewById(ViewIds.llContent)
    val widgetHome: View get() = findViewById<SuperappHomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome)
    /**
     * The cast throws if the shimmer id is missing or belongs to a view of another type.
     */
    private val shimmerView get() = findViewById<View>(ViewIds.shimmerLayout) as ShimmerLayout

    /**
     * This puts the widget into its another-city state rather than emptying it.
     */
    fun clearDestinationWidget() {
        findViewById<SuperappHomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).showAnotherCityState()
    }

    fun setInteractor(interactor: MainInteractor) {
        findViewById<SuperappHomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setInteractor(interactor)
        productsContainer.setInteractor(interactor)
    }

    fun resetProducts() {
        productsContainer.refreshProducts()
    }

    /**
     * The view state is read before and after setProducts. If it was SHOW and is still SHOW, the
     * callback gets false; if it moved to another state, the callback gets true.
     */
    fun updateProducts(products: List<Product>, callback: (Boolean) -> Unit) {
        val prevState = productsContainer.productViewState
        productsContainer.setProducts(products)
        callback(prevState != productsContainer.productViewState)
    }

    fun isProductsShown() = productsContainer.productViewState == ProductsLayout.ProductViewState.SHOW

    fun clearProductsState() {
        productsContainer.submitProducts()
    }

    /**
     * The destination widget always receives the state. The shimmer is shown only for
     * GpsStateAnotherCity and for states not listed here, such as GpsStateEnabled or
     * GpsStateUnavailable.
     */
    fun setState(state: GpsState) {
        findViewById<SuperappHomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setState(state)
        when {
            state == GpsState.GpsStateSearching -> shimmerView.hide()
            state == GpsState.GpsStateAnotherCity -> shimmerView.show()
            state == GpsState.GpsStateInvalidAddress -> shimmerView.hide()
            state == GpsState.GpsStateDisabled -> shimmerView.hide()
            state == GpsState.GpsStateFirstOpen -> shimmerView.hide()
            else -> shimmerView.show()
        }
    }

    fun setHomeState(state: HomeViewModel.ScreenState) {
        findViewById<SuperappHomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).renderState(state)
    }

    /**
     * Returns the widget's child layout for the given state; Disabled and Unavailable share one
     * layout, and any other state, e.g. GpsStateEnabled, gives null, which callers must handle.
     */
    fun getViewForState(state: GpsState): View? {
        return when {
            state == GpsState.GpsStateSearching -> widgetHome.findViewById<LinearLayout>(ViewIds.llSearchingState)
            state == GpsState.GpsStateAnotherCity -> widgetHome.findViewById<ConstraintLayout>(ViewIds.clAnotherCityState)
            state == GpsState.GpsStateInvalidAddress -> widgetHome.findViewById<ConstraintLayout>(ViewIds.clInvalidAddressState)
            state == GpsState.GpsStateDisabled || state == GpsState.GpsStateUnavailable ->
                widgetHome.findViewById<ConstraintLayout>(ViewIds.clGpsDisabledState)
            else -> null
        }
    }

    fun setRecents(recents: List<Address>) {
        findViewById<SuperappHomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setRecents(recents)
    }

    /**
     * Stopping the shimmer ends only its animation; whether it is visible is still decided by
     * setState.
     */
    fun bindDestinations(data: DataWrapper<StartRoutePoint>?) {
        findViewById<SuperappHomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setSearchResults(data)
        shimmerView.stopShimmer()
    }

    /**
     * The city details go to the widget's city data, even though this method is named for recent
     * addresses.
     */
    fun bindRecentAddresses(data: DataWrapper<CityDetails>?) {
        findViewById<SuperappHomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setCityData(data)
    }

    fun setHolidayResourceHelper(helper: HolidayResourceHelper) {
        productsContainer.setHolidayResourceHelper(helper)
    }
}
