/*
 * Shows a selectable list of additional services for an order and passes the chosen ones to a view
 * model. The hosting activity must implement OrderOptionsNavigator, which supplies that view model
 * and handles info taps. On view creation the fragment reads UIOrderOptions from its arguments,
 * observes the view model's state stream for them, and reacts to each state. LOADING hides the
 * content and SHOW_ORDER_OPTIONS fills the list. POOL fills the list but hides the services
 * container, and DONE closes the screen. Tapping Done sends the adapter's selected items to
 * applyAdditionalServices.
 */
package ua.com.renritra.screen.flow.orderoptions

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_order_options.*
import ua.com.renritra.R
import ua.com.renritra.models.createorder.UIOrderOptions
import ua.com.renritra.screen.base.BaseFragment
import ua.com.renritra.screen.flow.additionalservices.AdditionalServicesRVAdapter
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.bundle.orderOptions
import ua.com.renritra.util.bundle.setOrderOptions
import ua.com.renritra.util.observeLiveData
import ua.com.renritra.util.setScrollElevationDependency

class OrderOptionsFragment : BaseFragment(R.layout.fragment_order_options) {

    /**
     * This is resolved on every access: requireActivity throws if the fragment is detached, and
     * the cast fails if the activity does not implement OrderOptionsNavigator.
     */
    private val clicksFilter: OrderOptionsNavigator
        get() = requireActivity() as OrderOptionsNavigator

    private lateinit var adapter: AdditionalServicesRVAdapter

    // Hides the options while they are loading
    private fun presentationDelegate() {
        svOrderOptions.gone()
    }

    private val viewModel: OrderOptionsViewModel
        get() = clicksFilter.orderOptionsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ibClose.setOnClickListener { closeByBackPressed() }
        btDone.visible()
        btDone.setOnClickListener { clicksFilterLong() }

        // The adapter is built here, not at declaration, because it needs countryInfo from the
        // view model, which the activity provides.
        adapter = AdditionalServicesRVAdapter(viewModel.countryInfo)
        adapter.setInfoListener { clicksFilter.showInfoFor(it) }

        rvOptions.layoutManager = LinearLayoutManager(forceContext)
        rvOptions.adapter = adapter

        svOrderOptions.setScrollElevationDependency(clToolbarRoot)

        // Arguments must come from getInstance, because readOrderOptions throws on a null bundle.
        observeLiveData(viewModel.observeOrderOptions(arguments.readOrderOptions), ::onOrderOptionsStateUpdate)
    }

    private fun onOrderOptionsStateUpdate(state: OrderOptionsViewModel.ViewState?) {
        state?.let {
            when (it.type) {
                OrderOptionsViewModel.ViewState.ViewStateType.LOADING -> presentationDelegate()
                OrderOptionsViewModel.ViewState.ViewStateType.SHOW_ORDER_OPTIONS -> showOrderOptions(it)
                OrderOptionsViewModel.ViewState.ViewStateType.DONE -> closeByBackPressed()
                OrderOptionsViewModel.ViewState.ViewStateType.POOL -> showPool(it)
            }
        }
    }

    private fun showOrderOptions(state: OrderOptionsViewModel.ViewState) {
        val orderOptions = state.orderOptions

        svOrderOptions.visible()

        orderOptions?.let {
            adapter.updateItems(orderOptions.additionalServices)
        }
    }

    /**
     * Reuses showOrderOptions to fill the adapter, then hides llContainerServices so the service
     * list is not shown.
     */
    private fun showPool(state: OrderOptionsViewModel.ViewState) {
        showOrderOptions(state)

        svOrderOptions.visible()
        llContainerServices.gone()
    }

    private fun clicksFilterLong() {
        view?.let { it.hideKeyboard() }
        val selectedItems = adapter.selectedItems
        viewModel.applyAdditionalServices(selectedItems)
    }

    companion object {

        fun getInstance(currentOrderOptions: UIOrderOptions): OrderOptionsFragment =
            OrderOptionsFragment().apply {
                // A capacity of 1 matches the single order-options entry stored.
                arguments = Bundle(1).apply { orderOptions = currentOrderOptions }
            }

        private val Bundle?.readOrderOptions: UIOrderOptions get() = this!!.orderOptions
    }
}
