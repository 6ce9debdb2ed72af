/*
 * Lets the user review and change the additional services of an order, then apply them.
 * newInstance puts the current order options in the arguments. onViewCreated passes them to the
 * host activity's view model and observes the view states it returns. LOADING hides the scroll
 * container, SHOW_ORDER_OPTIONS shows it and refills the adapter, and DONE goes back. The done
 * button sends the adapter's current services to the view model, and a tapped row is forwarded to
 * the host activity.
 */
package orderoptions.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.intent.getUiOrderOptionsList
import app.intent.putUiOrderOptionsList
import app.ui.ext.hide
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import app.ui.observe
import kh.BaseFragment
import order2.UIOrderOptions as OrderOptions
import ride.extras.FragmentTransitions
import ride.extras.AdditionalServicesAdapter as OrderOptionsAdapter
import options.OrderOptionsHostListener
import ua.com.renritra.R
import ua.com.renritra.screen.flow.orderoptions.OrderOptionsViewModel
import app.views.ViewUtils

class OrderOptionsFragment : BaseFragment(R.layout.fragment_order_options) {

    /**
     * Created in onViewCreated; applySelectedOptions and showOrderOptions must only run after
     * that, or the lateinit access throws.
     */
    private lateinit var adapter: OrderOptionsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(ViewIds.ibClose).setOnClickListener {
            goBack()
        }

        requireView().findViewById<View>(ViewIds.btDone).show()
        requireView().findViewById<Button>(ViewIds.btDone).setOnClickListener {
            applySelectedOptions()
        }

        adapter = OrderOptionsAdapter(FragmentTransitions.FLOW).apply {
            setOnItemClickListener { hostActivity.onAdditionalServiceClicked(it) }
        }

        requireView().findViewById<RecyclerView>(ViewIds.rvOrderOptions).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ViewIds.rvOrderOptions).adapter = adapter

        ViewUtils.attachHeader(
            requireView().findViewById<ScrollView>(ViewIds.svOrderOptions),
            requireView().findViewById<View>(ViewIds.clToolbarRoot)
        )

        observe(viewModel.observeOrderOptions(readOrderOptions(arguments))) {
            handleState(this)
        }
    }

    private fun applySelectedOptions() {
        view?.hideKeyboard()
        adapter.getAdditionalServices().run(viewModel::applyAdditionalServices)
    }

    private fun showLoading() {
        requireView().findViewById<View>(ViewIds.svOrderOptions).hide()
    }

    private fun showOrderOptions(state: OrderOptionsViewModel.ViewState) {
        requireView().findViewById<View>(ViewIds.svOrderOptions).show()
        // A state with no order options shows the container but leaves the current rows in place.
        state.orderOptions?.let { adapter.resetItems(it.additionalServices) }
    }

    /**
     * A null state or any other type does nothing.
     */
    private fun handleState(state: OrderOptionsViewModel.ViewState?) {
        when (state?.type) {
            OrderOptionsViewModel.ViewState.ViewStateType.LOADING -> showLoading()
            OrderOptionsViewModel.ViewState.ViewStateType.SHOW_ORDER_OPTIONS -> showOrderOptions(state)
            OrderOptionsViewModel.ViewState.ViewStateType.DONE -> goBack()
            else -> Unit
        }
    }

    /**
     * Throws ClassCastException unless the hosting activity implements OrderOptionsHostListener.
     */
    private val hostActivity get() = requireActivity() as OrderOptionsHostListener

    /**
     * Fetched from the host on each access rather than held by the fragment.
     */
    private val viewModel get() = hostActivity.getHostViewModel()

    companion object {

        // Throws when the bundle is null, so the fragment must be built through newInstance.
        private fun readOrderOptions(bundle: Bundle?) = bundle!!.getUiOrderOptionsList()

        fun newInstance(currentOrderOptions: OrderOptions) = OrderOptionsFragment().apply {
            arguments = Bundle(1).apply { putUiOrderOptionsList(currentOrderOptions) }
        }
    }
}
