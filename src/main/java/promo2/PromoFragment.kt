/*
 * Shows one promo event by id. onViewCreated sets up the list and back button, then subscribes to
 * the view model's getPromoEvent. A successful result goes to the adapter. The content area stays
 * invisible, and the progress bar stays visible, until the header image reports success or failure
 * through imageCallbacks. Errors hide the progress bar: a 404 shows a message and finishes the
 * activity, and any other error only shows a message.
 */
package promo2

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base2.ViewModelFragment
import app.ui.ext.hide
import app.ui.ext.invisible
import app.ui.ext.show
import app.di.ViewIds
import app.imageloader.LoadCallbacks
import app.intent.getPromoId
import app.intent.putPromoId
import retrofit2.HttpException
import ua.com.renritra.R
import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.screen.promo.PromoEventViewModel
import app.views.ViewUtils

class PromoFragment : ViewModelFragment<PromoEventViewModel>(R.layout.fragment_promo) {

    /**
     * Read on first use; the !! throws if the arguments hold no promo id, so create the fragment
     * through newInstance.
     */
    private val promoIdLazy = lazy { requireArguments().getPromoId()!! }

    // Content is revealed once the header image has either loaded or failed
    private val imageCallbacks = LoadCallbacks(onResourceReady = {
        if (view != null) showContent()
    }, onLoadFailed = {
        if (view != null) showContent()
    })

    private lateinit var adapter: PromoAdapter

    override fun provideViewModelClass(): Class<PromoEventViewModel> = PromoEventViewModel::class.java

    private fun showLoading() {
        requireView().findViewById<View>(ViewIds.progressBar).show()
        requireView().findViewById<View>(ViewIds.lContent).invisible()
    }

    private fun setupBackButton() {
        requireView().findViewById<ImageButton>(ViewIds.backButton).apply {
            show()

            setDebounceClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    private fun setupList() {
        ViewUtils.attachHeader(requireView().findViewById(ViewIds.rvList), requireView().findViewById(ViewIds.llPromoHeader))
        // Called before any data arrives, so the list stays hidden until an image callback calls
        // showContent.
        showLoading()
        // Must run before the subscription in onViewCreated, because showDetails uses this
        // lateinit adapter.
        adapter = PromoAdapter(requiredContext, imageCallbacks)
        requireView().findViewById<RecyclerView>(ViewIds.rvList).apply {
            adapter = this@PromoFragment.adapter
            layoutManager = LinearLayoutManager(requiredContext)
        }
    }

    override fun showError(e: Throwable) {
        requireView().findViewById<View>(ViewIds.progressBar).hide()
        // Only a 404 response counts as a missing event and closes the screen; network or other
        // failures leave it open.
        if (e is HttpException && e.code() == 404) {
            showMessage(R.string.ap_details_error)
            requireActivity().finish()
        } else {
            showMessage(R.string.loading_error)
        }
    }

    private fun showContent() {
        requireView().findViewById<View>(ViewIds.progressBar).hide()
        requireView().findViewById<View>(ViewIds.lContent).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        setupBackButton()

        // The subscription is tied to the view's disposables, and the image callbacks also check
        // view for null before touching views.
        viewModel.getPromoEvent(getPromoId()).subscribe(::showDetails, ::showError)
                .addToViewDisposables()
    }

    private fun getPromoId() = promoIdLazy.value

    private fun showDetails(detailed: PromoEventDetailed) {
        adapter.submitEvent(detailed)
    }

    companion object {
        fun newInstance(promoId: String) =
                PromoFragment().apply {
                    // The bundle is sized for one entry, the promo id, which getPromoId reads
                    // back.
                    arguments = Bundle(1).also { it.putPromoId(promoId) }
                }
    }

}
