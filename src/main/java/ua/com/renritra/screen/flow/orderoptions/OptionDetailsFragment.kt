/*
 * Shows the details of one UIAdditionalService, which newInstance places in the arguments.
 * onViewCreated makes both buttons go back, sets up the list, and subscribes to the view model's
 * loading of those details. On success onOptionsLoaded sets the title and rows, and errors go to
 * defaultErrorHandle. The subscription is added through addToViewSubscriptions.
 */
package ua.com.renritra.screen.flow.orderoptions

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_option_details.*
import ua.com.renritra.R
import ua.com.renritra.models.UIAdditionalService
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.util.bundle.additionalService
import ua.com.renritra.util.bundle.setAdditionalService

class OptionDetailsFragment : AbsMvvmFragment<OrderOptionDetailsViewModel>(R.layout.fragment_option_details) {

    /**
     * This throws when the arguments or the service are missing. The fragment must therefore be
     * built through newInstance.
     */
    private val additionalService: UIAdditionalService by lazy { arguments?.additionalService!! }
    /**
     * One adapter is created for each fragment instance and reused every time the view is created.
     */
    private val adapter = OptionDetailsAdapter()

    override fun provideViewModelClass() = OrderOptionDetailsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ibClose.setDebounceClickListener { activity?.onBackPressed() }
        btHide.setDebounceClickListener { activity?.onBackPressed() }

        rvDetails.layoutManager = LinearLayoutManager(forceContext)
        rvDetails.adapter = adapter

        rvDetails.setScrollElevationDependency(llHeader)

        addToViewSubscriptions(viewModel.loadAdditionalServiceDetails(additionalService)
                .subscribe(this::onOptionsLoaded, this::defaultErrorHandle))
    }

    /**
     * updateItems replaces the rows with the loaded items.
     */
    private fun onOptionsLoaded(details: OptionDetails) {
        tvTitle.text = details.title
        adapter.updateItems(details.items)
    }

    companion object {
        /**
         * The Bundle is sized for its single entry.
         */
        fun newInstance(uiAdditionalService: UIAdditionalService) = OptionDetailsFragment()
                .apply { arguments = Bundle(1).apply { setAdditionalService(uiAdditionalService) } }
    }
}
