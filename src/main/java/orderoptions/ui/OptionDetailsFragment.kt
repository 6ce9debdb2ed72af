/*
 * Shows the details of one additional service as a title above a list of rows. newInstance stores
 * the service in the arguments. onViewCreated makes both close buttons go back and sets up the
 * list with an OptionsAdapter and a header attached to it. It then asks the view model for the
 * details. Each result goes to showOptionDetails, and the subscription is added to the view's
 * disposables.
 */
package orderoptions.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.intent.getAdditionalService
import app.intent.putAdditionalService
import app.order.ui.UiAdditionalService
import ua.com.renritra.R
import ua.com.renritra.screen.flow.orderoptions.OrderOptionDetailsViewModel
import ui.base2.ViewModelFragment
import app.views.ViewUtils

class OptionDetailsFragment : ViewModelFragment<OrderOptionDetailsViewModel>(R.layout.fragment_option_details) {

    /**
     * Read on first use. Missing arguments or a missing service throw, so the fragment must be
     * created through newInstance.
     */
    private val additionalServiceLazy: Lazy<UiAdditionalService> =
        lazy { arguments?.getAdditionalService()!! }
    private val optionsAdapter = OptionsAdapter()
    private val additionalService get() = additionalServiceLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(ViewIds.ibClose).setDebounceClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<View>(ViewIds.btHide).setDebounceClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<RecyclerView>(ViewIds.rvDetails).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ViewIds.rvDetails).adapter = optionsAdapter

        ViewUtils.attachHeader(
            requireView().findViewById<RecyclerView>(ViewIds.rvDetails),
            requireView().findViewById<View>(ViewIds.llHeader)
        )

        // Errors go to defaultErrorHandle, and the title stays unset until details arrive.
        viewModel.loadAdditionalServiceDetails(additionalService)
            .subscribe(::showOptionDetails) { defaultErrorHandle(it) }
            .addToViewDisposables()
    }

    override fun provideViewModelClass() = OrderOptionDetailsViewModel::class.java

    private fun showOptionDetails(details: OptionDetails) {
        requireView().findViewById<TextView>(ViewIds.tvTitle).text = details.title
        optionsAdapter.resetItems(details.items)
    }

    companion object {
        fun newInstance(uiAdditionalService: UiAdditionalService) = OptionDetailsFragment().apply {
            arguments = Bundle(1).apply { putAdditionalService(uiAdditionalService) }
        }
    }
}
