/*
 * Shows the user's wallet of payment methods in a list and switches between a normal mode and an
 * edit mode in which swiping is enabled. Each time the fragment starts, it checks Google Pay,
 * passes that result to the view model as the refresh flag, and hands the loaded wallet to the
 * adapter and the empty-view behavior. Item clicks are routed by card type, and payment-card
 * clicks are routed further by the tag of the clicked view. Removing a card goes through a
 * confirmation dialog, whose callback asks the view model to delete the card and then updates the
 * adapter and the empty state. The current mode lives in a State object that is rebuilt in
 * onViewCreated and cleared in onDestroyView.
 */
package ua.com.renritra.screen.sidebar.wallet

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.interfaces.OnConfirmActionListener
import ua.com.renritra.interfaces.OnEditPaymentsListener
import ua.com.renritra.models.MenuItemAddCard
import ua.com.renritra.models.UIMenuItem
import ua.com.renritra.models.UIWizardItem
import ua.com.renritra.models.wallet.UIWallet
import ua.com.renritra.models.wallet.UIWalletItem
import ua.com.renritra.models.wallet.UIWalletItem.WalletCardType.BALANCE_CARD
import ua.com.renritra.models.wallet.UIWalletItem.WalletCardType.PAYMENT_TYPES_CARD
import ua.com.renritra.models.wallet.UIWalletItem.WalletCardType.PERSONAL_PROMO_CODE_CARD
import ua.com.renritra.screen.base.emptyview.EmptyViewBehavior
import ua.com.renritra.screen.base.mvvm.AbsMvvmTransitionFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.debug.WalletFragmentDebug
import ua.com.renritra.screen.sidebar.wallet.adapter.WalletAdapter
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.base.ItemLongClickListener
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.googlepay.GooglePayDriver
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.setScrollBottomElevationDependency
import ua.com.renritra.view.emptyview.BottomListInfoView

open class WalletFragment : AbsMvvmTransitionFragment<PaymentsViewModel>(R.layout.fragment_wallet), ItemClickListener<UIWalletItem>,
        ItemLongClickListener<UIWalletItem>, OnConfirmActionListener<String> {

    companion object {
        const val TAG = "WalletFragment"

        /**
         * Returns the debug subclass when isDebug is true, so callers always get a WalletFragment
         * type.
         */
        fun newInstance(isDebug: Boolean = false): WalletFragment =
                if (isDebug) WalletFragmentDebug()
                else WalletFragment()
    }

    /**
     * Created on first use in onStart, when an activity is attached.
     */
    private val googlePayDriver: GooglePayDriver by lazy { GooglePayDriver(requireActivity()) }

    private var adapter: WalletAdapter? = null

    private var emptyViewBehavior: EmptyViewBehavior? = null

    /**
     * Resolves to null if the host activity does not implement OnEditPaymentsListener, and the
     * edit-name requests then do nothing.
     */
    private val callback by lazy(LazyThreadSafetyMode.NONE) { requireActivity() as? OnEditPaymentsListener }

    /**
     * Null between onDestroyView and the next onViewCreated, so any state?.init() call in that
     * window is a no-op.
     */
    private var state: State? = null

    /**
     * Drops every reference tied to the destroyed view hierarchy before the base class finishes
     * tearing it down.
     */
    override fun onDestroyView() {
        adapter = null
        emptyViewBehavior = null
        state = null
        super.onDestroyView()
    }

    /**
     * Runs on every start, so the wallet is reloaded each time the screen becomes visible again.
     * Progress is shown before the Google Pay check, because that check answers through a
     * callback.
     */
    override fun onStart() {
        super.onStart()
        showProgress()
        googlePayDriver.checkGooglePay { isAvailable ->
            setupEmptyView()
            loadWallet(isAvailable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        state = NormalState()
        // The empty view, the list, the add-card cell, the title and both mode buttons are handed
        // over here; the only later call on this object is notifyDataSetChanged(empty).
        emptyViewBehavior = EmptyViewBehavior(requireView().findViewById<BottomListInfoView>(R.id.emptyView),
                requireView().findViewById<RecyclerView>(R.id.rvWallet), requireView().findViewById<TripleModuleCellView>(R.id.tmAddPaymentCard),
                requireView().findViewById<TextView>(R.id.tvTitle), requireView().findViewById<Button>(R.id.btDone), requireView().findViewById<Button>(R.id.btEdit))
        setupButtons()
        setupRecyclerView()
        setupAddPaymentCard()
        // Runs after setupRecyclerView, so the adapter already exists and the swipe flag set by
        // init takes effect.
        state?.init()
    }

    override fun provideViewModelClass(): Class<PaymentsViewModel> = PaymentsViewModel::class.java

    override fun provideViewsForTransitionHide(): List<View> = emptyList()

    fun setPaymentCardForEdit(card: UIWalletItem) {
        adapter?.updateItem(card)
    }

    private fun loadWallet(refresh: Boolean) {
        // The subscription is added to onStopDisposable. Progress is hidden on success and on
        // error alike.
        viewModel
                .getWallet(refresh)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .doOnError { hideProgress() }
                .subscribe(::setWallet, ::showError)
                .addTo(onStopDisposable)
    }

    /**
     * Does nothing when the item has no payment method id. The debounce keeps repeated taps from
     * opening several dialogs.
     */
    private fun showRemoveCardDialog(id: String?) {
        runDebounceClickCode {
            id?.let {
                Launcher.Dialogs.startRemoveCardDialog(requireActivity(), this, it)
            }
        }
    }

    private fun setWallet(wallet: UIWallet) {
        adapter?.setWallet(wallet, WalletAdapter.DisplayType.DISPLAY_TYPE_PAYMENTS)
        // Runs after the adapter update, so a non-empty wallet re-applies the current mode's
        // buttons.
        updateEmptyState(wallet)
    }

    private fun setupEmptyView() {
        requireView().findViewById<BottomListInfoView>(R.id.emptyView).apply {
            setClickListener(::onMenuItemClick)
            setItems(getMenuItems())
            setInfoModel(UIWizardItem(null, null, R.string.empty_pay_title, R.drawable.ic_empty_payment))
        }
    }

    private fun setupAddPaymentCard() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmAddPaymentCard).apply {
            initView(drawableRes = R.drawable.ic_add_payment_card_circle_green, stringRes = getStringL(R.string.payment_type_screen_add_card),
                    needDivider = false)
            getCellRootView().setDebounceClickListener { openAddCardScreen() }
        }
    }

    private fun setupButtons() {
        requireView().findViewById<ImageButton>(R.id.ibClose).setDebounceClickListener { close() }

        // Each tap builds a new state object, and its init applies the button visibility and the
        // adapter's swipe flag.
        requireView().findViewById<Button>(R.id.btDone).setDebounceClickListener {
            state = NormalState()
            state?.init()
        }
        requireView().findViewById<Button>(R.id.btEdit).setDebounceClickListener {
            state = EditState()
            state?.init()
        }
    }

    private fun isEditMode() = state is EditState

    /**
     * In edit mode the close button leaves edit mode instead of leaving the screen.
     */
    private fun close() {
        if (isEditMode()) {
            state = NormalState()
            state?.init()
        } else {
            requireActivity().onBackPressed()
        }
    }

    private fun onMenuItemClick(item: UIMenuItem) {
        when (item) {
            // Any other menu item is ignored.
            MenuItemAddCard -> openAddCardScreen()
        }
    }

    private fun openAddCardScreen() {
        Launcher.showAddCardActivity(requireActivity())
    }

    private fun setupRecyclerView() {
        adapter = WalletAdapter().apply {
            setItemClickListener(this@WalletFragment)
            setItemLongClickListener(this@WalletFragment)
        }
        requireView().findViewById<RecyclerView>(R.id.rvWallet).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvWallet).layoutManager = LinearLayoutManager(forceContext)
        requireView().findViewById<RecyclerView>(R.id.rvWallet).setHasFixedSize(true)
        // The header and the add-card cell react to the list's scroll position. The following line
        // turns off change animations, so in-place updates such as updateItem don't cross-fade.
        // That cast needs the list's default animator to be a SimpleItemAnimator.
        requireView().findViewById<RecyclerView>(R.id.rvWallet).setScrollBottomElevationDependency(getView(R.id.llWalletHeader), getView(R.id.tmAddPaymentCard))
        (requireView().findViewById<RecyclerView>(R.id.rvWallet).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onItemClick(item: UIWalletItem, position: Int, view: View) {
        // Any other card type ignores the click.
        when (item.type) {
            PERSONAL_PROMO_CODE_CARD -> shareSelfPromoCode()
            BALANCE_CARD -> Launcher.showDebtActivity(requireActivity())
            PAYMENT_TYPES_CARD -> handleCardAction(item, view)
            else -> {
            }
        }
    }

    // The view tag tells which action of a payment card was clicked
    private fun handleCardAction(item: UIWalletItem, view: View) {
        // Tag 0 is the card body and only requests a name edit in edit mode. Tag 1 edits the name
        // in any mode, and tag 2 asks to remove the card. A null tag or any other value does
        // nothing.
        view.tag.run {
            when (this) {
                0 -> {
                    if (isEditMode()) {
                        requestEditCardName(item)
                    }
                }
                1 -> callback?.showEditCardName(item)
                2 -> {
                    showRemoveCardDialog(item.paymentMethod?.id)
                }
            }
        }
    }

    private fun requestEditCardName(item: UIWalletItem) {
        runDebounceClickCode { callback?.showEditCardName(item) }
    }

    private fun shareSelfPromoCode() {
        // Does nothing when there is no promo code. The amount is rounded to a whole number, so
        // 49.6 is shared as 50, and the currency code is turned into its symbol.
        adapter?.promoCode?.run {
            Launcher.startShareActivity(requireContext(), code, amount.roundToInt(), CountryInfo.codeToSymbol(currencyCode))
        }
    }

    /**
     * A long press on any item lands here. Items without a payment method give a null id, and the
     * dialog is then skipped.
     */
    override fun onLongItemClick(item: UIWalletItem, position: Int, view: View) {
        showRemoveCardDialog(item.paymentMethod?.id)
    }

    /**
     * Called back by the remove-card dialog, which got this fragment as its listener in
     * showRemoveCardDialog.
     */
    override fun onActionConfirmed(id: String) {
        removePaymentCard(id)
    }

    private fun removePaymentCard(id: String) {
        // This subscription goes to the view subscriptions, not to onStopDisposable like the
        // wallet load.
        viewModel
                .removeCard(id)
                .subscribe({ onPaymentCardRemoved(id) }, ::showError)
                .addToViewSubscriptions()
    }

    private fun onPaymentCardRemoved(id: String) {
        // The wallet is read back from the adapter after the removal, so the emptiness check sees
        // the updated list.
        adapter?.updateItemsAfterRemove(id)
        adapter?.wallet?.let { updateEmptyState(it) }
    }

    private fun updateEmptyState(wallet: UIWallet) {
        val empty = isDataEmpty(wallet)
        emptyViewBehavior?.notifyDataSetChanged(empty)
        // For an empty wallet only the empty-view behavior changes the layout. Otherwise the
        // current mode is re-applied.
        if (!empty) {
            state?.init()
        }
    }

    /**
     * Open so that a subclass, such as the debug variant, can use its own rule for when the wallet
     * counts as empty.
     */
    protected open fun isDataEmpty(wallet: UIWallet): Boolean = wallet.isEmptyPayments

    /**
     * The empty view offers exactly one action, adding a card.
     */
    private fun getMenuItems(): List<UIMenuItem> = mutableListOf<UIMenuItem>(MenuItemAddCard)

    // State
    abstract inner class State {
        // Applies the mode to the views and the adapter. The returned instance is not used by any
        // caller here.
        abstract fun init(): State
    }

    /**
     * Hides Done, shows Edit and turns swipe off on the adapter.
     */
    inner class NormalState : State() {
        override fun init(): State {
            requireView().findViewById<Button>(R.id.btDone).gone()
            requireView().findViewById<Button>(R.id.btEdit).showWithAlpha()
            adapter?.swipeEnabled = false
            return this
        }
    }

    /**
     * The mirror of NormalState: hides Edit, shows Done and turns swipe on.
     */
    inner class EditState : State() {
        override fun init(): State {
            requireView().findViewById<Button>(R.id.btEdit).gone()
            requireView().findViewById<Button>(R.id.btDone).showWithAlpha()
            adapter?.swipeEnabled = true
            return this
        }
    }
}
