/*
 * Main body of the home bottom sheet, inflated from layout_superapp_bottomsheet, which holds the
 * destination widget, the products list, a shimmer placeholder and a widget container. Callers
 * pass in interactors, helpers, data and screen states, and each one is forwarded to the child
 * view found by id at call time. setState passes the state to the destination widget and shows or
 * hides the shimmer. setPromoBannerDestinations stops the shimmer once destinations are handed
 * over. updateProducts compares the products view state before and after an update and tells the
 * caller whether it changed.
 */
package ua.com.renritra.screen.flow.main.v2.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import address.Address2
import app.city2.City
import extensions.gone
import extensions.visible
import app.holiday.HolidayResourceHelper
import app.home2.HomeFragment
import app.maps.HomeScreenState
import app.di.ViewIds
import callback.api.BaseLayoutView
import app.order.ui.ProductData
import app.address.UIAddress
import resource.DataWrapper
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.ShimmerLayout
import ua.com.renritra.screen.flow.main.HomeViewModel
import ua.com.renritra.view.home.design.product.ProductsLayout
import ua.com.renritra.view.home.design.widget.HomeScreenDestinationWidget

class HomeMainBottomSheet @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0
) : BaseLayoutView(context, attrs, defStyleAttr) {

    /**
     * The getter looks the view up on every access rather than caching it.
     */
    private val shimmerView: ShimmerLayout
        get() = findViewById(ViewIds.shimmerLayout)

    fun getPeekView(): View {
        return findViewById(ViewIds.peek)
    }

    fun getProductsContainer(): ProductsLayout {
        return findViewById(ViewIds.cvProductsLayout)
    }

    fun getWidgetContainer(): LinearLayout {
       return findViewById(ViewIds.llContent)
    }

    /**
     * The same HomeFragment drives both the destination widget and the products list.
     */
    fun setInteractor(interactor: HomeFragment) {
        findViewById<HomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setInteractor(interactor)
        findViewById<ProductsLayout>(ViewIds.cvProductsLayout).setInteractor(interactor)
    }

    fun setHolidayResourceHelper(helper: HolidayResourceHelper) {
        findViewById<ProductsLayout>(ViewIds.cvProductsLayout).setHolidayResourceHelper(helper)
        findViewById<HomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setResourceHelper(helper)
    }

    fun setPromoBannerDestinations(banner: DataWrapper<Address2>?) {
        findViewById<HomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).updateDestinations(banner)
        // The shimmer is stopped after the update even when banner is null.
        shimmerView.stopShimmer()
    }

    fun setState(state: HomeScreenState) {
        // The widget receives the state before the shimmer is toggled.
        findViewById<HomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setState(state)

        // The shimmer is visible only for Expanded and for states not listed, such as Collapsed
        // and Error; Loading, Empty, Hidden and every Visibility hide it.
        when (state) {
            HomeScreenState.Loading -> shimmerView.gone()
            HomeScreenState.Expanded -> shimmerView.visible()
            HomeScreenState.Empty -> shimmerView.gone()
            HomeScreenState.Hidden -> shimmerView.gone()
            is HomeScreenState.Visibility -> shimmerView.gone()
            else -> shimmerView.visible()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.layout_superapp_bottomsheet
    }

    fun getWidgetHome(): View {
        return findViewById<HomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome)
    }

    fun getViewForState(state: HomeScreenState) : View? {
        // Maps a state to its container inside the destination widget; Error reuses the
        // hidden-state container, and any other state gives null, which callers must handle.
        return when(state) {
            HomeScreenState.Loading -> getWidgetHome().findViewById<LinearLayout>(ViewIds.llLoadingState)
            HomeScreenState.Expanded -> getWidgetHome().findViewById<ConstraintLayout>(ViewIds.clExpandedState)
            HomeScreenState.Empty -> getWidgetHome().findViewById<ConstraintLayout>(ViewIds.clEmptyState)
            HomeScreenState.Hidden -> getWidgetHome().findViewById<ConstraintLayout>(ViewIds.clHiddenState)
            HomeScreenState.Error -> getWidgetHome().findViewById<ConstraintLayout>(ViewIds.clHiddenState)
            else -> null
        }
    }

    fun resetDestinationWidget() {
        findViewById<HomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).reset()
    }

    fun collapseProducts() {
        // Collapsing is done through refreshAdapter on the products layout.
        findViewById<ProductsLayout>(ViewIds.cvProductsLayout).refreshAdapter()
    }

    fun expandProducts() {
        findViewById<ProductsLayout>(ViewIds.cvProductsLayout).expandProducts()
    }

    fun isProductsShown() : Boolean {
        // True only while the products view state is SHOW.
        return findViewById<ProductsLayout>(ViewIds.cvProductsLayout).productViewState == ProductsLayout.ViewState.SHOW
    }

    fun updateProducts(products: List<ProductData>, callback: (Boolean) -> Unit) {
        // Captured before setProducts so that a change caused by the new list can be detected.
        val previousState = findViewById<ProductsLayout>(ViewIds.cvProductsLayout).productViewState

        findViewById<ProductsLayout>(ViewIds.cvProductsLayout).setProducts(products)
        val nowState = findViewById<ProductsLayout>(ViewIds.cvProductsLayout).productViewState
        // The callback gets true only when the state differs, for example SHOW before and another
        // state after; the same state gives false.
        callback.invoke(previousState != nowState)
    }

    fun setRecentDestinations(recents: List<UIAddress>) {
        findViewById<HomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setRecents(recents)
    }

    fun setAddressSuggestions(addressSuggestions: DataWrapper<City>?) {
        findViewById<HomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).setAddressSuggestions(addressSuggestions)
    }

    fun setDestinationWidgetState(state: HomeViewModel.ItemsState) {
        findViewById<HomeScreenDestinationWidget>(ViewIds.sSuperAppWidgetHome).renderState(state)
    }
}
