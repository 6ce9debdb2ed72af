/*
 * Shows the user's payment methods in a list and lets them add, select or delete cards. Each
 * onStart asks GooglePayHandler whether Google Pay is available, then loads the wallet through
 * PaymentsViewModel and hands it to the adapter. The Done and Edit buttons swap between two
 * ViewMode objects, whose activate toggles the buttons and the adapter's edit flag. Deletion goes
 * through RemoveCardDialog; the onRemove callback removes the card in the view model and then
 * drops it from the adapter without a reload.
 */
package app.wallet

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.di.ViewIds
import app.googlepay.GooglePayHandler
import app.layout.getContentView
import ua.com.renritra.uicomponents.util.cell.initView
import app.localization.getScreenString
import app.navigation.ActivityNavigator
import app.order.ui.EmptyPaymentItems
import app.order.ui.IconTextItem
import app.order.ui.WizardItem
import events.Event
import app.screen.contract.WalletView
import app.ui.ext.hide
import app.ui.lists.AcceptAllWalletFilter
import app.util3.addToComposite
import app.views.ViewUtils
import wallet.ui.WalletAdapter
import app.wallet2.UIWallet
import app.wallet2.WalletItem
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.sidebar.wallet.PaymentsViewModel
import ua.com.renritra.view.emptyview.BottomListInfoView
import ui.animation.showWithAlpha
import ui.base2.SharedTransitionFragment
import ui.recycler.ItemAdapter
import ui.state.ViewStateSwitcher

@StabilityInferred(parameters = 0)
open class WalletFragment : SharedTransitionFragment<PaymentsViewModel>(R.layout.fragment_wallet),
    ItemAdapter.OnItemClickListener<WalletItem>,
    ItemAdapter.OnItemLongClickListener<WalletItem>,
    Event<String> {


    private var walletAdapter: WalletAdapter? = null
    /**
     * Created on first use, which is the first onStart, so requireActivity is only called once the
     * fragment is attached.
     */
    private val googlePayHandler by lazy { GooglePayHandler(requireActivity()) }
    /**
     * Null when the host activity does not implement WalletView, in which case selecting an item
     * does nothing.
     */
    private val walletHost by lazy(LazyThreadSafetyMode.NONE) { requireActivity() as? WalletView }
    private var visibilityHelper: ViewStateSwitcher? = null
    /**
     * Holds the active mode; activate returns the mode itself, so "mode = X().activate()" applies
     * and records it in one step.
     */
    private var mode: ViewMode? = null
    private fun setupEmptyView() {
        requireView().findViewById<BottomListInfoView>(ViewIds.emptyView).run {
            clickListener = { onEmptyItemClick(it) }
            setItems(emptyItems())
            setInfoModel(WizardItem(null, null, R.string.empty_pay_title, R.drawable.ic_empty_payment))
        }
    }

    private fun setupButtons() {
        requireView().findViewById<View>(ViewIds.ibClose).setDebounceClickListener {
            close()
        }
        requireView().findViewById<View>(ViewIds.btDone).setDebounceClickListener {
            mode = DoneMode().activate()
        }
        requireView().findViewById<View>(ViewIds.btEdit).setDebounceClickListener {
            mode = EditMode().activate()
        }
    }

    private fun setupRecycler() {
        walletAdapter = WalletAdapter().apply {
            setClickListener(this@WalletFragment)
            setLongClickListener(this@WalletFragment)
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvWallet).apply {
            adapter = walletAdapter
            layoutManager = LinearLayoutManager(requiredContext)
            setHasFixedSize(true)
            ViewUtils.attachScrollShadows(this, requireView().findViewById(ViewIds.titleShadow), requireView().findViewById(ViewIds.tmAddPaymentCard))
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    private fun applyWallet(wallet: UIWallet) {
        val emptyWallet = isWalletValid(wallet)
        // The flag from isWalletValid drives the content/empty switch directly, and the mode is
        // reapplied only when it is false. Reapplying restores which of Done/Edit is visible and
        // the adapter's edit flag, since both buttons are among the switcher's content views.
        visibilityHelper?.setContentVisible(emptyWallet)
        if (!emptyWallet) {
            mode?.activate()
        }
    }

    /**
     * Open so a subclass, such as the one returned by create in select mode, can change which
     * wallets count as empty.
     */
    protected open fun isWalletValid(wallet: UIWallet) = wallet.isEmptyWallet()

    private fun isEditMode() = mode is EditMode

    /**
     * Event callback that receives a card id and starts its removal.
     */
    override fun onRemove(id: String) {
        removeCard(id)
    }

    private fun removeCard(id: String) {
        // Progress is shown on subscribe and hidden after success or error; the disposable is tied
        // to the view's lifetime.
        val paymentsDisposable = viewModel.removeCard(id)
            .doOnSubscribe { showProgress2() }
            .doAfterTerminate { hideProgress2() }
            .subscribe({ updateItemsAfterRemove(id) }, { showError(it) })
        paymentsDisposable.addToViewDisposables()
    }

    private fun setWallet(wallet: UIWallet) {
        walletAdapter?.updateWallet(wallet, WalletAdapter.DisplayType.DISPLAY_TYPE_PAYMENTS)
        applyWallet(wallet)
    }

    /**
     * Updates the list locally instead of reloading, then reapplies the adapter's remaining wallet
     * so the empty state appears once the last card is gone.
     */
    private fun updateItemsAfterRemove(id: String) {
        walletAdapter?.removeItemById(id)
        walletAdapter?.wallet?.let {
            applyWallet(it)
        }
    }

    private fun close() {
        // In edit mode the close button only leaves edit mode; otherwise it acts as Back.
        if (isEditMode()) {
            mode = DoneMode().activate()
        } else {
            requireActivity().onBackPressed()
        }
    }

    inner class EditMode : ViewMode() {

        override fun activate(): ViewMode {
            requireView().findViewById<View>(ViewIds.btEdit).hide()
            requireView().findViewById<View>(ViewIds.btDone).showWithAlpha()
            walletAdapter?.setEditMode(true)
            return this
        }
    }

    inner class DoneMode : ViewMode() {

        override fun activate(): ViewMode {
            requireView().findViewById<View>(ViewIds.btDone).hide()
            requireView().findViewById<View>(ViewIds.btEdit).showWithAlpha()
            walletAdapter?.setEditMode(false)
            return this
        }
    }

    private fun handleItemClick(item: WalletItem, view: View) {
        // dispatch on the tag of the clicked child view
        when (view.tag) {
            // Tag 0 selects the item only in edit mode, tag 1 always selects it, tag 2 opens the
            // delete dialog, and any other tag is ignored.
            0 -> if (isEditMode()) {
                selectPaymentItem(item)
            }
            1 -> walletHost?.onWalletItemSelected(item)
            2 -> openLink(item.paymentMethod?.paymentId)
        }
    }

    override fun onItemClick(item: WalletItem, position: Int, view: View) {
        // Balance cards open the debt screen, payment cards dispatch on the tapped child view, and
        // other types are ignored.
        when (item.type) {
            WalletItem.WalletItemType.BALANCE_CARD -> ActivityNavigator.openDebt(requireActivity())
            WalletItem.WalletItemType.PAYMENT_TYPES_CARD -> handleItemClick(item, view)
            else -> {}
        }
    }

    private fun loadWallet(googlePayEnabled: Boolean) {
        // The Boolean from GooglePayHandler is passed through so the view model can include or
        // leave out Google Pay.
        val walletDisposable = viewModel.getWallet(googlePayEnabled)
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .doOnError { hideProgress2() }
            .subscribe({ setWallet(it) }, { showError(it) })

        // Added to stopDisposables, unlike removeCard, which uses the view disposables.
        walletDisposable.addToComposite(stopDisposables)
    }

    private fun setupAddCard() {
        val item = requireView().findViewById<TripleModuleCellView>(ViewIds.tmAddPaymentCard)
        item.initView(
            drawableRes = R.drawable.ic_add_payment_card_circle_green,
            stringRes = getScreenString(R.string.payment_type_screen_add_card),
            needDivider = false
        )

        item.getContentView().setDebounceClickListener {
            openAddCard()
        }
    }

    private fun openAddCard() {
        ActivityNavigator.openAddCardDirect(requireActivity())
    }

    private fun emptyItems(): List<IconTextItem> = listOf(EmptyPaymentItems.ADD_PAYMENT)

    private fun selectPaymentItem(item: WalletItem) {
        subscribeDebouncedAction {
            walletHost?.onWalletItemSelected(item)
        }
    }

    private fun openLink(cardId: String?) {
        subscribeDebouncedAction {
            // A null payment id opens nothing; the debounced action still runs.
            cardId?.let {
                ActivityNavigator.DialogNavigator.showRemoveCardDialog(requireActivity(), this, it)
            }
        }
    }

    private fun onEmptyItemClick(item: IconTextItem) {
        when (item) {
            EmptyPaymentItems.ADD_PAYMENT -> openAddCard()
            else -> Unit
        }
    }

    override fun onItemLongClick(item: WalletItem, position: Int, view: View) {
        openLink(item.paymentMethod?.paymentId)
    }

    /**
     * Clears view-bound references; onViewCreated and setupRecycler create them again for the next
     * view.
     */
    override fun onDestroyView() {
        walletAdapter = null
        visibilityHelper = null
        mode = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Progress is shown before the Google Pay check, since the wallet request only starts
        // inside its callback.
        showProgress2()
        googlePayHandler.launchPayment {
            setupEmptyView()
            loadWallet(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts in Done mode; activate runs last, after setupRecycler has created the adapter its
        // setEditMode call needs.
        mode = DoneMode()
        visibilityHelper = ViewStateSwitcher(
            emptyView = requireView().findViewById(ViewIds.emptyView),
            contentViews = *arrayOf<View>(
                requireView().findViewById(ViewIds.rvWallet),
                requireView().findViewById(ViewIds.tmAddPaymentCard),
                requireView().findViewById(ViewIds.tvTitle),
                requireView().findViewById(ViewIds.btDone),
                requireView().findViewById(ViewIds.btEdit)
            )
        )
        setupButtons()
        setupRecycler()
        setupAddCard()
        mode?.activate()
    }

    override fun provideViewModelClass() = PaymentsViewModel::class.java

    override fun provideSharedViews() = listOf<View>()

    companion object {
        // In select mode an AcceptAllWalletFilter subclass is returned instead of a plain
        // WalletFragment.
        fun create(selectMode: Boolean): WalletFragment = if (selectMode) {
            AcceptAllWalletFilter()
        } else {
            WalletFragment()
        }
    }

    abstract inner class ViewMode {
        abstract fun activate(): ViewMode
    }
}
