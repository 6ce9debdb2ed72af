/*
 * Shows the notification items in a pull-to-refresh list, with a full-screen progress bar for the
 * first load and an empty view when there are no items. When the view is created, the fragment
 * sets up its views, watches the view model's state LiveData and starts the first load. Each state
 * that arrives is drawn by renderState, which switches between the progress bar and the swipe
 * container and hands loaded items to the adapter. setupViews must run before the observer is
 * added, because renderState uses the lateinit adapter and emptyBehavior.
 */
package ua.com.renritra.screen.sidebar.whatsnew

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_user_notifications.view.*
import ua.com.renritra.R
import ua.com.renritra.models.UIWizardItem
import ua.com.renritra.screen.base.emptyview.EmptyViewBehavior
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.sidebar.history.adapter.ArchiveRVAdapter
import ua.com.renritra.uicomponents.util.view.disableItemAnimation
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper

class UserNotificationsFragment : AbsMvvmFragment<UserNotificationsViewModel>(R.layout.fragment_user_notifications) {

    private lateinit var adapter: ArchiveRVAdapter
    private lateinit var emptyBehavior: EmptyViewBehavior

    override fun provideViewModelClass() = UserNotificationsViewModel::class.java

    /**
     * Called for every emitted state. Result and Error both hide the progress bar, show the list
     * and stop the refresh spinner. Only Result replaces the adapter's items.
     */
    private fun renderState(state: UserNotificationsState) {
        when (state) {
            is UserNotificationsState.StartLoading -> {
                // A pull-to-refresh shows its own indicator, so the full-screen progress is only for the first load
                if (!state.refreshing) {
                    requireView().progressBar.visible()
                    requireView().swipeContainer.gone()
                }
            }
            is UserNotificationsState.Result -> {
                requireView().progressBar.gone()
                requireView().swipeContainer.visible()
                requireView().swipeContainer.isRefreshing = false
                adapter.updateItems(state.data)
                // Passes true only when the list has no items, so an empty Result gives
                // emptyBehavior true and a list of three items gives false.
                emptyBehavior.notifyDataSetChanged(state.data.isEmpty())
            }
            is UserNotificationsState.Error -> {
                // The adapter is not touched here, so a failed refresh leaves the last loaded
                // items on screen.
                requireView().swipeContainer.isRefreshing = false
                requireView().progressBar.gone()
                requireView().swipeContainer.visible()
                showError(state.error)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Tied to viewLifecycleOwner, so the observer goes away with the view and not with the
        // fragment.
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer { renderState(it) })
        // Starts a first load with refreshing false, which puts up the full-screen progress bar.
        viewModel.onScreenStart()
    }

    private fun setupViews() {
        emptyBehavior = EmptyViewBehavior(requireView().emptyView,
                requireView().swipeContainer)
        requireView().emptyView.setInfoModel(UIWizardItem(
                R.string.notifications_empty_view_title,
                null,
                null,
                R.drawable.ic_whats_new_1_2))

        adapter = ArchiveRVAdapter()
        requireView().rvList.layoutManager = LinearLayoutManagerWrapper(forceContext)
        // A swipe reloads with refreshing true, so the list stays visible under the swipe spinner.
        requireView().swipeContainer.setOnRefreshListener { viewModel.onRefresh() }

        requireView().rvList.adapter = adapter
        requireView().rvList.disableItemAnimation()
    }

    companion object {
        fun newInstance() = UserNotificationsFragment()
    }
}
