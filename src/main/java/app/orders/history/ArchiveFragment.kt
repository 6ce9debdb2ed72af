/*
 * Shows archived chat items in a pull-to-refresh list. The title depends on whether an order uid
 * came in the arguments. onViewCreated wires the views first, then loads the archive from the view
 * model using that uid. The first load swaps the list for a progress bar while it runs, whereas a
 * swipe refresh relies on the swipe spinner. Results replace the adapter's items, and the back
 * button delegates to the activity's back handling.
 */
package app.orders.history

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.ViewIds
import app.extras.putOrderUid
import app.intent.orderUid
import app.localization.getScreenString
import app.order.ui.ChatItem
import ua.com.renritra.uicomponents.util.view.disableItemAnimation
import history.HistoryAdapter
import ua.com.renritra.R
import ua.com.renritra.util.recycler.LinearLayoutManagerWrapper
import ua.com.renritra.screen.sidebar.history.ArchiveViewModel
import ui.animation.hideWithAlpha
import ui.animation.showWithAlpha
import ui.base2.ViewModelFragment
import viewutils.setScrollBottomElevationDependency

class ArchiveFragment :
        ViewModelFragment<ArchiveViewModel>(R.layout.fragment_archive) {
    override fun provideViewModelClass(): Class<ArchiveViewModel> {
        return ArchiveViewModel::class.java
    }

    /**
     * Created in setupViews, which runs before any loadArchive call. onRefresh is registered there
     * too, so showData always finds the adapter initialised.
     */
    private lateinit var adapter: HistoryAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadArchive(false)
    }

    /**
     * Read from the arguments on every access. It is null when newInstance received null, because
     * no uid is stored in that case.
     */
    private val orderUid: String?
        get() = requireArguments().orderUid

    private fun setupViews() = with(requireView()) {
        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener(::onBackClick)
        requireView().findViewById<TextView>(ViewIds.title).text = resolveTitle()
        adapter = HistoryAdapter()
        with(requireView().findViewById<RecyclerView>(ViewIds.rvList)) {
            layoutManager = LinearLayoutManagerWrapper(requiredContext)
            val swipeContainer by lazy { requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer) }
            swipeContainer.setOnRefreshListener(::onRefresh)
            // Qualified with this@ArchiveFragment because, inside with(RecyclerView), a bare
            // adapter refers to the RecyclerView's own property.
            adapter = this@ArchiveFragment.adapter
            setHasFixedSize(true)
            val rvList1 by lazy { requireView().findViewById<RecyclerView>(ViewIds.rvList) }
            val llHeader by lazy { requireView().findViewById<View>(ViewIds.llHeader) }
            rvList1.setScrollBottomElevationDependency(llHeader)
            requireView().findViewById<RecyclerView>(ViewIds.rvList).disableItemAnimation()
        }
    }

    private fun resolveTitle(): String {
        return if (orderUid == null) {
            getScreenString(R.string.notifications_archive__title)
        } else {
            getScreenString(R.string.aon_title)
        }
    }

    private fun onBackClick(v: View) {
        close()
    }

    private fun onRefresh() {
        loadArchive(true)
    }

    private fun loadArchive(isRefresh: Boolean) {
        // doOnSubscribe and doFinally bracket the load with its loading UI. doFinally runs after
        // success, error or disposal, so the indicators are reset in each case. The subscription
        // is added to the view disposables.
        viewModel.loadArchiveItems(orderUid)
                .doOnSubscribe { onSubscribe(isRefresh) }
                .doFinally { onFinally(isRefresh) }
                .subscribe(::showData,
                        ::showError).addToViewDisposables()
    }

    /**
     * On a refresh, only the swipe spinner is stopped. After the first load, the progress bar is
     * removed with GONE and the list container fades back in.
     */
    private fun onFinally(isRefresh: Boolean) {
        when {
            isRefresh -> requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer).isRefreshing = false
            else -> {
                requireView().findViewById<View>(ViewIds.progressBar).hideWithAlpha(visibility = View.GONE)
                requireView().findViewById<View>(ViewIds.swipeContainer).showWithAlpha()
            }
        }
    }

    /**
     * Only the first load hides the list container and shows the progress bar. INVISIBLE keeps the
     * container's layout space. During a swipe refresh, SwipeRefreshLayout already shows its own
     * spinner.
     */
    private fun onSubscribe(isRefresh: Boolean) {
        when {
            !isRefresh -> {
                requireView().findViewById<View>(ViewIds.swipeContainer).hideWithAlpha(visibility = View.INVISIBLE)
                requireView().findViewById<View>(ViewIds.progressBar).showWithAlpha()
            }
        }
    }

    private fun showData(items: List<ChatItem>) {
        adapter.resetItems(items)
    }

    private fun close() {
        requireActivity().onBackPressed()
    }

    companion object {
        /**
         * The arguments Bundle is always set, so requireArguments does not throw. With a null uid
         * the Bundle stays empty, and resolveTitle then picks the archive title.
         */
        fun newInstance(orderUid: String?): ArchiveFragment {
            val fragment = ArchiveFragment()
            fragment.arguments = Bundle().apply {
                orderUid?.let { putOrderUid(it) }
            }
            return fragment
        }
    }
}
