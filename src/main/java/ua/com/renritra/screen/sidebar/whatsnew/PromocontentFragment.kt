/*
 * Shows the promo events list. On view creation it sets up the list, pull-to-refresh and the empty
 * view, subscribes to the view model's state, and then asks the view model to start. Each state
 * switches between the full-screen progress bar and the swipe container, fills the adapter, or
 * shows an error. Tapping an event records its id with the view model and opens the details screen
 * for that id.
 */
package ua.com.renritra.screen.sidebar.whatsnew

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import kotlinx.android.synthetic.main.fragment_promocontent.*

import ua.com.renritra.R
import ua.com.renritra.domain.models.events.PromoEvent
import ua.com.renritra.models.UIWizardItem
import ua.com.renritra.screen.base.emptyview.EmptyViewBehavior
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.sidebar.whatsnew.adapter.PromoEventsAdapter
import ua.com.renritra.uicomponents.util.view.disableItemAnimation
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper

class PromocontentFragment : AbsMvvmFragment<PromocontentViewModel>(R.layout.fragment_promocontent),
    ItemClickListener<PromoEvent> {

    companion object {

        fun newInstance(): PromocontentFragment {
            return PromocontentFragment()
        }
    }

    private lateinit var adapter: PromoEventsAdapter
    private lateinit var emptyBehavior: EmptyViewBehavior

    override fun provideViewModelClass() = PromocontentViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initViews must run before the observer is registered, because renderState uses adapter
        // and emptyBehavior, which are lateinit and would throw if a state arrived first.
        initViews()

        // The observer is tied to the view lifecycle, so renderState only touches the synthetic
        // views while they exist.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { state ->
            renderState(state)
        })
        viewModel.onScreenStart()
    }

    private fun initViews() {
        emptyBehavior = EmptyViewBehavior(emptyView, swipeContainer)
        emptyView.setInfoModel(UIWizardItem(R.string.promo_empty_view_title, null, null, R.drawable.ic_empty_promo))

        adapter = PromoEventsAdapter()
        adapter.setItemClickListener(this)

        rvList.layoutManager = LinearLayoutManagerWrapper(forceContext)
        swipeContainer.setOnRefreshListener { viewModel.onRefresh() }
        rvList.adapter = adapter
        rvList.disableItemAnimation()
    }

    private fun renderState(state: PromocontentState) = when (state) {
        is PromocontentState.StartLoading -> {
            // Pull-to-refresh shows its own indicator, so the full-screen progress is only for the initial load
            if (!state.refreshing) {
                progressBar.visible()
                swipeContainer.gone()
            }
        }
        is PromocontentState.Result -> {
            progressBar.gone()
            swipeContainer.visible()
            swipeContainer.isRefreshing = false
            adapter.updateItems(state.data)
            emptyBehavior.notifyDataSetChanged(state.data.isEmpty())
        }
        is PromocontentState.Error -> {
            // An error leaves the adapter contents unchanged, so a failed refresh keeps the
            // previous list on screen.
            swipeContainer.isRefreshing = false
            progressBar.gone()
            swipeContainer.visible()
            showError(state.error)
        }
    }

    override fun onItemClick(item: PromoEvent, position: Int, view: View) {
        viewModel.trackEventParam(item.id)
        // activity!! throws if the fragment is detached when the click arrives.
        Launcher.startPromoDetailsScreen(activity!!, item.id)
    }
}
