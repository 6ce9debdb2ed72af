/*
 * Shows the user's referral statistics and promocode, and lets them refresh, edit, copy and share
 * the code. onStart subscribes handleState to the view model's statistics stream. handleState
 * drives the refresh spinner, the progress overlay, the empty or error view and the two promo
 * widgets, and hands the user id to the link generator. onDestroyView cancels that subscription.
 * The promo widget and the generator call back through the implemented listener interfaces:
 * sharing asks the generator for a link, which comes back through onInviteLinkGenerated, while
 * editing opens a dialog whose success refreshes the data and dismisses the dialog.
 */
package invite

import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.localization.getStringL
import app.navigation.ActivityNavigator
import app.ui.ext.copyToClipboard
import app.ui.observerFragment
import callbacks.PromoShareCallback
import promocode.dialog.PromoDialog
import freerides.FreeTripsHost
import promocode.EditPromocodeDialogCallback
import freerides.ShareLinkListener
import kotlinx.android.synthetic.main.fragment_invite_friend.*
import loading.LoadingState
import io.reactivex.rxjava3.functions.Cancellable
import ua.com.renritra.R
import app.invite.InviteFriendState
import ua.com.renritra.screen.sidebar.freerides.invites.viewmodel.InviteFriendViewModel
import ui.base2.ViewModelFragment
import ui.state.ViewStateSwitcher

class InviteFriendFragment :
    ViewModelFragment<InviteFriendViewModel>(R.layout.fragment_invite_friend),
    PromoShareCallback, EditPromocodeDialogCallback, ShareLinkListener {

    companion object {
        fun createInstance() = InviteFriendFragment()
    }

    private val shareHelper by lazy {
        InviteLinkGenerator(requiredContext)
    }

    /**
     * The host activity is cast lazily, so a missing FreeTripsHost only throws ClassCastException
     * when the open-preferences listener first uses it.
     */
    private val freeTripsListener: FreeTripsHost by lazy {
        activity as? FreeTripsHost
            ?: throw ClassCastException("You must implement FreeTripsListener in activity!")
    }

    /**
     * Holds the subscription made in onStart so onDestroyView can cancel it before the views it
     * writes to are gone.
     */
    private var stateJob: Cancellable? = null

    private var promoDialog: PromoDialog? = null

    private lateinit var emptyViewBehavior: ViewStateSwitcher

    private fun applyLoadingState(loadingState: LoadingState) {
        swipeContainer.isRefreshing = loadingState.isRefreshing
        if (loadingState.isLoading) showProgress2() else hideProgress2()
    }

    private fun handleState(state: InviteFriendState) {
        applyLoadingState(state.loadingState)

        emptyView.setState(state)
        // Passes true exactly when the state carries an error, so the switcher's choice between
        // emptyView and the two promo widgets follows the error.
        emptyViewBehavior.setContentVisible(state.error != null)

        // A state without a result leaves the widgets and the stored user id as they were.
        state.result?.let {
            vPromoStats.setStatisticsInfo(it)
            vPromoShare.setPromocodeInfo(it.promocodeInfo)

            // Stored so that a later share request adds this id as the USER_ID link parameter.
            shareHelper.setUserId(it.userId)
        }
    }

    private fun setupViews() {
        emptyViewBehavior = ViewStateSwitcher(
            emptyView,
            vPromoStats,
            vPromoShare
        )
        swipeContainer.setOnRefreshListener {
            viewModel.refresh()
        }
        emptyView.setOnOpenPreferencesListener {
            freeTripsListener.openPreferences()
        }
        vPromoShare.setCallback(this)
        shareHelper.setCallback(this)
    }

    override fun onUpdateLoading(inProgress: Boolean) {
        if (inProgress) showProgress2() else hideProgress2()
    }

    override fun onDestroyView() {
        stateJob?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun onStart() {
        super.onStart()

        // Subscribes on every start; the returned Cancellable is what onDestroyView cancels.
        stateJob = this.observerFragment(viewModel.getStatistics(), ::handleState)
    }

    /**
     * A null message shows nothing.
     */
    override fun onPromocodeUpdateFailed(message: String?) {
        message?.let { showToast(it) }
    }

    override fun onPromocodeShare() {
        shareHelper.shareInviteLink()
    }

    override fun onPromocodeEdit(promocode: String) {
        // The dialog may be null; the reference is kept so onPromocodeUpdated can dismiss it.
        promoDialog = ActivityNavigator.DialogNavigator
            .showPromoCodeDialog(requireActivity(), promocode)
            .also { it?.setEditPromocodeCallback(this@InviteFriendFragment) }
    }

    override fun onPromocodeCopy(promocode: String) {
        // Copies under a fixed clip label, then confirms with a short toast.
        requiredContext.copyToClipboard("Velora User Promocode", promocode)
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show()

    }

    /**
     * Reloads the statistics so the widgets show the new code, then closes the dialog and drops
     * the reference.
     */
    override fun onPromocodeUpdated() {
        viewModel.refresh()

        promoDialog?.dismiss()
        promoDialog = null
    }

    override fun onInviteLinkGenerated(link: String) {
        // Fills the format string with the localized referral text and the generated link.
        val message = getString(
            R.string.format_share_invite_link,
            getStringL(R.string.referral_share_message),
            link
        )

        ActivityNavigator.shareText(requiredContext, message)
    }

    override fun provideViewModelClass(): Class<InviteFriendViewModel> =
        InviteFriendViewModel::class.java
}
