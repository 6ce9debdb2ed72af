/*
 * Shows one promo event as a scrolling list. On view creation it sets up the list with the spinner
 * showing, wires the close button, then asks the view model for the event by the id in its
 * arguments. Loaded data goes to the adapter, but the content is revealed only when the header
 * image load succeeds or fails, through the Glide listener passed down to the header row. Errors
 * hide the spinner and show a toast, and a 404 also finishes the host activity.
 */
package ua.com.renritra.screen.promo

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import retrofit2.HttpException
import ua.com.renritra.R
import ua.com.renritra.domain.models.events.PromoEventDetailed
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.util.bundle.promoId
import ua.com.renritra.util.bundle.setPromoId

class PromoFragment : AbsMvvmFragment<PromoEventViewModel>(R.layout.fragment_promo) {

    /**
     * Read on first use; throws if the arguments or the id are missing, so create the fragment
     * through newInstance.
     */
    private val promoIdLazy = lazy { arguments!!.promoId!! }
    private val promoId: String
        get() = promoIdLazy.value

    private lateinit var adapter: PromoRVAdapter

    /**
     * Both callbacks reveal the content; view?. skips this once the view is destroyed, since
     * showContent calls requireView.
     */
    private val requestListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            view?.run { showContent() }
            // Returning true marks the failure as handled, so Glide does not pass it to the
            // target; the content still appears without the image.
            return true
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            view?.run { showContent() }
            // Returning false lets Glide put the drawable into the image view as usual.
            return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupList must run before the subscription, since onDataLoaded uses the lateinit adapter
        // it creates.
        setupList()
        setupCloseButton()
        viewModel.getPromoEvent(promoId)
            .subscribe(::onDataLoaded, ::onError)
            .addToViewSubscriptions()
    }

    private fun onDataLoaded(promoEvent: PromoEventDetailed) {
        adapter.setEvent(promoEvent)
    }

    override fun provideViewModelClass(): Class<PromoEventViewModel> = PromoEventViewModel::class.java

    private fun setupCloseButton() {
        val button = requireView().findViewById<ImageButton>(R.id.ibClose)
        button.visible()
        button.setDebounceClickListener() { requireActivity().onBackPressed() }
    }

    private fun setupList() {
        val rvList = requireView().findViewById<RecyclerView>(R.id.rvList)
        rvList.setScrollElevationDependency(requireView().findViewById<LinearLayout>(R.id.llPromoHeader))
        showLoading()
        adapter = PromoRVAdapter(forceContext, requestListener)
        rvList.adapter = adapter
        rvList.layoutManager = LinearLayoutManager(forceContext)
    }

    private fun onError(throwable: Throwable) {
        requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
        // On an HTTP 404 the host activity is finished after the toast; any other error keeps the
        // screen open with the content still hidden.
        if (throwable is HttpException && throwable.code() == 404) {
            showToast(R.string.ap_details_error)
            requireActivity().finish()
        } else {
            showToast(R.string.loading_error)
        }
    }

    private fun showContent() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).gone()
        requireView().findViewById<RelativeLayout>(R.id.lContent).visible()
    }

    private fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visible()
        requireView().findViewById<RelativeLayout>(R.id.lContent).invisible()
    }

    companion object {

        fun newInstance(promoId: String) = PromoFragment().also {
            it.arguments = Bundle().also { it.setPromoId(promoId) }
        }
    }
}
