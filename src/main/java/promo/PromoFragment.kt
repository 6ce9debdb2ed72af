/*
 * Shows a list of promo events with pull-to-refresh, a loading spinner, an empty view and a close
 * button. onViewCreated builds the views, then observes the view model's state and asks it to load
 * cached promos. handleState switches between loading, result and error displays. A row click
 * records a tracking event and opens that promo.
 */
package promo

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.navigation.ActivityNavigator
import app.order.ui.WizardItem
import app.ui.ext.hide
import app.ui.ext.show
import kotlinx.android.synthetic.main.fragment_promocontent.*
import ua.com.renritra.R
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.screen.sidebar.whatsnew.PromocontentViewModel
import ua.com.renritra.screen.sidebar.whatsnew.PromocontentState
import ui.base2.ViewModelFragment
import ui.recycler.ItemAdapter
import ui.state.ViewStateSwitcher
import app.views.ViewUtils

class PromoFragment : ViewModelFragment<PromocontentViewModel>(R.layout.fragment_promocontent),
    ItemAdapter.OnItemClickListener<PromoEvent> {

    companion object {
        fun createInstance() = PromoFragment()
    }

    private lateinit var emptyBehavior: ViewStateSwitcher

    private lateinit var adapter: PromoAdapter

    private fun handleState(state: PromocontentState) {
        when (state) {
            is PromocontentState.StartLoading -> {
                // A refresh keeps the list visible because the swipe spinner already shows
                // progress. Only a first load hides it behind the progress bar.
                if (!state.refreshing) {
                    progressBar.show()

                    swipeContainer.hide()
                }
            }
            is PromocontentState.Result -> {

                progressBar.hide()

                swipeContainer.show()
                swipeContainer.isRefreshing = false

                // Replaces the whole list with the new result.
                adapter.resetItems(state.data)

                // Passes true exactly when the result is empty, so the switcher chooses between
                // emptyView and the list.
                emptyBehavior.setContentVisible(state.data.isEmpty())
            }
            is PromocontentState.Error -> {

                // Stops the spinner and shows the list again so the previous items stay visible
                // beside the error.
                swipeContainer.isRefreshing = false

                progressBar.hide()

                swipeContainer.show()

                showError(state.error)
            }
        }
    }

    private fun setupViews() {
        ibClose.setDebounceClickListener {
            requireActivity().onBackPressed()
        }
        emptyBehavior = ViewStateSwitcher(emptyView,
            swipeContainer)
        emptyView.infoModel =
            WizardItem(R.string.promo_empty_view_title,
                null, null, R.drawable.ic_empty_promo)

        adapter = PromoAdapter()
        adapter.setClickListener(this)

        rvList.layoutManager =
            LinearLayoutManagerWrapper(requireContext())

        swipeContainer.setOnRefreshListener {
            viewModel.refresh()
        }
        rvList.adapter = adapter
        ViewUtils.attachHeader(rvList, llNewsHeader)

    }

    override fun provideViewModelClass(): Class<PromocontentViewModel> =
        PromocontentViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Observes through viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.getPromos().observe(viewLifecycleOwner, Observer(::handleState))
        viewModel.loadCachedPromos()
    }

    override fun onItemClick(item: PromoEvent, position: Int, view: View) {
        // The click is tracked before navigating, using the same promo id.
        viewModel.trackDetailsClick(item.id)
        ActivityNavigator.openPromo(requireActivity(), item.id)
    }
}
