/*
 * Shows a list of archive items that ArchiveViewModel loads for an optional order uid read from
 * the fragment arguments. The title also depends on that uid: the notifications archive title
 * without one, the aon title with one. onViewCreated builds the views and adapter first, then
 * starts the first load, which swaps the list container for a progress bar. A pull-to-refresh
 * reload runs the same Rx chain but leaves the list visible and only stops the refresh spinner
 * when done. Each subscription is registered with addToViewSubscriptions.
 */
package ua.com.renritra.screen.sidebar.history

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ua.com.renritra.R
import ua.com.renritra.models.UIArchiveItem
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.sidebar.history.adapter.ArchiveRVAdapter
import ua.com.renritra.uicomponents.anim.hideWithAlpha
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.uicomponents.util.view.disableItemAnimation
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.util.bundle.orderUidNullable
import ua.com.renritra.util.bundle.setOrderUid
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper

class ArchiveFragment : AbsMvvmFragment<ArchiveViewModel>(R.layout.fragment_archive) {

    /**
     * Assigned in setupViews; showData depends on it, so setupViews must run before any load
     * completes.
     */
    private lateinit var adapter: ArchiveRVAdapter

    companion object {

        const val TAG = "ArchiveFragment"

        /**
         * The uid is written only when non-null, so a null argument later reads back as null and
         * selects the archive title.
         */
        fun newInstance(orderUid: String?): ArchiveFragment {
            val fragment = ArchiveFragment()
            val bundle = Bundle()
            if (orderUid != null) bundle.setOrderUid(orderUid)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Throws if the fragment has no arguments, so instances must come from newInstance.
     */
    private fun getOrderUid(): String? = arguments!!.orderUidNullable

    /**
     * Called from doFinally, so it runs after success, error or disposal alike. An initial load
     * fades the progress bar out to GONE and fades the list container back in.
     */
    private fun finishLoading(isSwipeRefresh: Boolean) {
        if (isSwipeRefresh) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        } else {
            requireView().findViewById<ProgressBar>(R.id.progressBar).hideWithAlpha(visibility = View.GONE)
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).showWithAlpha()
        }
    }

    /**
     * Called on subscribe. A pull-to-refresh already shows the SwipeRefreshLayout spinner, so only
     * the initial load hides the list, as INVISIBLE rather than GONE, and shows the progress bar.
     */
    private fun startLoading(isSwipeRefresh: Boolean) {
        if (!isSwipeRefresh) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).hideWithAlpha(visibility = View.INVISIBLE)
            requireView().findViewById<ProgressBar>(R.id.progressBar).showWithAlpha()
        }
    }

    private fun close() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // The first load passes false so the full-screen progress bar is used instead of the
        // refresh spinner.
        loadArchive(false)
    }

    override fun provideViewModelClass(): Class<ArchiveViewModel> = ArchiveViewModel::class.java

    private fun loadArchive(isSwipeRefresh: Boolean) {
        // The same isSwipeRefresh value is captured by both callbacks, so the matching show and
        // hide paths are always paired.
        val disposable = viewModel.loadArchiveItems(getOrderUid())
                .doOnSubscribe { startLoading(isSwipeRefresh) }
                .doFinally { finishLoading(isSwipeRefresh) }
                .subscribe(this::showData, this::showError)

        addToViewSubscriptions(disposable)
    }

    private fun setupViews() {
        requireView().findViewById<ImageButton>(R.id.ibClose).setOnClickListener { close() }
        requireView().findViewById<TextView>(R.id.tvTitle).text = getTitle()

        adapter = ArchiveRVAdapter()
        requireView().findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManagerWrapper(forceContext)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            loadArchive(true)
        }

        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvList).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rvList).setScrollElevationDependency(requireView().findViewById<LinearLayout>(R.id.llHeader))
        requireView().findViewById<RecyclerView>(R.id.rvList).disableItemAnimation()
    }

    private fun getTitle(): String = when {
        getOrderUid() == null -> getStringL(R.string.notifications_archive__title)
        else -> getStringL(R.string.aon_title)
    }

    /**
     * Passes the whole loaded list to the adapter on each successful load, whether initial or
     * refresh.
     */
    private fun showData(data: List<UIArchiveItem>) = adapter.updateItems(data)
}
