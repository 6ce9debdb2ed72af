/*
 * Shows the user's payment methods and returns the chosen one to the calling screen. onViewCreated
 * wires the back and promocode buttons, the list, and the add-card cell. It then waits for
 * GooglePayHandler.updateEnabled before observing PaymentsListViewModel state and starting the
 * load. State updates hide the content, fill PaymentsAdapter, or finish with the selected method
 * as the result. A result with request code 16 and RESULT_OK reloads the data.
 */
package app.payments.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.googlepay.GooglePayHandler
import app.intent.getIncludeCashPaymentMethod
import app.intent.getPaymentMethod
import app.intent.getPaymentScreenSource
import app.intent.getPromocodeButton
import app.layout.getContentView
import app.layout.setupTripleModuleCell
import app.localization.getLocalizedString
import app.localization.getScreenString
import app.navigation.ActivityNavigator
import app.order.ui.PaymentScreenSource
import app.address.PaymentMethod2 as PaymentItem
import app.ui.ext.hide
import app.ui.ext.show
import app.ui.observeInFragment
import app.views.ViewUtils
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListViewModel
import ui.animation.showWithAlpha
import ui.base2.ViewModelFragment
import ui.recycler.ItemAdapter
import wallet.ui2.PaymentsAdapter

class PaymentsListFragment : ViewModelFragment<PaymentsListViewModel>(R.layout.fragment_payments_list) {
    companion object Factory {
        /**
         * The arguments bundle supplies the preselected method, the include-cash flag, the
         * promocode-button flag and the screen source, all read through the app.intent extensions.
         */
        fun newInstance(extras: Bundle): PaymentsListFragment {
            return PaymentsListFragment().apply {
                arguments = extras
            }
        }
    }

    private val helper: GooglePayHandler by lazy { GooglePayHandler(requireActivity()) }
    /**
     * Read once. It is true when the arguments or the flag are missing.
     */
    private val isShowAddCard: Boolean by lazy { arguments?.getIncludeCashPaymentMethod() ?: true }
    private lateinit var adapter: PaymentsAdapter

    override fun provideViewModelClass(): Class<PaymentsListViewModel> {
        return PaymentsListViewModel::class.java
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads with the current Google Pay state through loadInitialData, not
        // loadPaymentMethods.
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            viewModel.loadInitialData(helper.isEnabled(), isShowAddCard)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDoneButton()
        setupPaymentsList()
        bindAddCardCell()

        // Nothing is rendered until the Google Pay availability callback arrives. Inside it, the
        // observer is attached and selectedPaymentMethod is assigned before loading starts.
        helper.updateEnabled { isEnabled ->
            observeInFragment(viewModel.getStateLiveData(), ::onStateChanged)
            viewModel.apply {
                selectedPaymentMethod = arguments?.getPaymentMethod()
                loadPaymentMethods(isEnabled, isShowAddCard)
            }
        }
    }

    private fun bindAddCardCell() {
        // When cash is allowed, the add-card text is placed in the subtitle with no title and the
        // cell is disabled. Otherwise the text is the title and the cell is enabled.
        val cashAllowed = viewModel.isCashPaymentAllowed()
        requireView().findViewById<TripleModuleCellView>(ViewIds.addCardCell).apply {
            setupTripleModuleCell(
                this,
                R.drawable.ic_add_payment_card_circle_green,
                title = if (cashAllowed) null else getScreenString(R.string.payment_type_screen_add_card),
                subtitle = if (cashAllowed) getScreenString(R.string.payment_type_screen_add_card) else null,
                centerVertically = false,
                showChevron = true
            )
            getContentView().setOnClickListener {
                openAddCardInline()
            }
            isEnabled = cashAllowed.not()
        }
    }

    private fun setupDoneButton() {
        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener {
            goBack()
        }
        // The button is shown unless the flag is explicitly false, so missing arguments also show
        // it. Despite its id, it opens the add-promo screen.
        if (arguments?.getPromocodeButton() != false) {
            requireView().findViewById<Button>(ViewIds.btDone).apply {
                show()
                text = requiredContext.getLocalizedString(R.string.payment_promocode_add)
                setDebounceClickListener {
                    openAddCardScreen()
                }
            }
        }
    }

    private fun setupPaymentsList() {
        // enabledOnly follows the same cash-allowed check that disables the add-card cell.
        adapter = PaymentsAdapter(showGooglePay = true, enabledOnly = viewModel.isCashPaymentAllowed()).apply {
            clickListener = object : ItemAdapter.OnItemClickListener<PaymentItem> {
                override fun onItemClick(item: PaymentItem, position: Int, view: View) {
                    // The last method is saved for every source except DONATION, but the selection
                    // itself always reaches the view model.
                    subscribeDebouncedAction {
                        if (arguments?.getPaymentScreenSource() != PaymentScreenSource.DONATION) {
                            viewModel.saveLastPaymentMethod(item)
                        }
                        viewModel.selectPaymentMethod(item)
                    }
                }
            }
        }
        requireView().findViewById<RecyclerView>(ViewIds.rvPayments).apply {
            layoutManager = LinearLayoutManager(requiredContext)
            adapter = this@PaymentsListFragment.adapter
            // The add-card cell doubles as the end shadow layout for the list.
            ViewUtils.attachScrollShadows(
                this,
                shadowLayout = requireView().findViewById(ViewIds.shadowView),
                shadowEndLayout = requireView().findViewById(ViewIds.addCardCell)
            )
        }
    }

    private fun openAddCardInline() = ActivityNavigator.openAddCard(this)
    private fun openAddCardScreen() = ActivityNavigator.openAddPromo(requireActivity())

    private fun onStateChanged(state: PaymentsListViewModel.State?) {
        // A null state throws here. State types other than the three handled are ignored. DONE
        // returns the result under KEY_PAYMENT_METHOD.
        when (state!!.type) {
            PaymentsListViewModel.State.StateType.LOADING -> hideContent()
            PaymentsListViewModel.State.StateType.SHOW_DATA -> showPaymentsList(state)
            PaymentsListViewModel.State.StateType.DONE -> Intent().apply {
                putExtra("KEY_PAYMENT_METHOD", state.result)
            }.run { closeByBackPressedWithSuccess(this) }
            else -> {}
        }
    }

    private fun showPaymentsList(state: PaymentsListViewModel.State) {
        requireView().findViewById<View>(ViewIds.clPaymentsListContent).showWithAlpha(true)
        // paymentTypes must be non-null in SHOW_DATA, otherwise this throws.
        adapter.resetItems(state.paymentTypes!!)
    }

    private fun hideContent() {
        requireView().findViewById<View>(ViewIds.clPaymentsListContent).hide()
    }
}
