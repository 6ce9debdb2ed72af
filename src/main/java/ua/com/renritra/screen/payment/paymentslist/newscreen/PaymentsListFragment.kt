/*
 * Runs the payment-method screen: a RecyclerView of methods, an add-card cell and a promo-code
 * button. onViewCreated builds the views first. It then asks GooglePayDriver whether Google Pay is
 * available, and only in that callback starts observing view model state and loading methods. Each
 * state then drives the screen: loading hides the content, data fills the adapter and done closes
 * it. A successful result for request 16 reloads the data.
 */
package ua.com.renritra.screen.payment.paymentslist.newscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.intent.getIncludeCashPaymentMethod
import ua.com.renritra.R
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.payment.paymentslist.PaymentsRVAdapter
import ua.com.renritra.screen.payment.paymentslist.newscreen.PaymentsListViewModel.State
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.googlepay.GooglePayDriver
import ua.com.renritra.util.observeLiveData
import ua.com.renritra.util.setScrollBottomElevationDependency

class PaymentsListFragment : AbsMvvmFragment<PaymentsListViewModel>(R.layout.fragment_payments_list) {

    private lateinit var adapter: PaymentsRVAdapter
    /**
     * Created on first read with activity!!, so that read must happen while the fragment is
     * attached.
     */
    private val googlePayDriver by lazy { GooglePayDriver(activity!!) }
    /**
     * Defaults to true when there are no arguments or the argument yields null.
     */
    private val isShowAddCard: Boolean by lazy { arguments?.getIncludeCashPaymentMethod() ?: true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit adapter is used by showPaymentMethods, so the list must be built before
        // state is observed below.
        initDoneButton()
        initPaymentsList()
        initAddCardCell()

        // No state is rendered until the Google Pay check returns.
        googlePayDriver.checkGooglePay { googlePayEnabled ->
            observeLiveData(viewModel.getStateLiveData(), ::onStateChanged)
            viewModel.loadPaymentMethods(googlePayEnabled, isShowAddCard)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            // Reloads with the driver's googlePayEnabled value instead of running checkGooglePay
            // again.
            viewModel.loadInitialData(googlePayDriver.googlePayEnabled, isShowAddCard)
        }
    }

    override fun provideViewModelClass(): Class<PaymentsListViewModel> = PaymentsListViewModel::class.java

    private fun initAddCardCell() {
        // When this flag is true, getAddCardTitle returns the add-card text, getAddCardSubtitle
        // returns null and the cell is disabled. When false, the two swap and the cell stays
        // enabled. The same flag goes to the adapter as disableCashless.
        val disableCashless = viewModel.isCashPaymentAllowed()

        with(requireView().findViewById<TripleModuleCellView>(R.id.tmAddPaymentCard)) {
            initView(
                    R.drawable.ic_add_payment_card_circle_green,
                    getAddCardSubtitle(disableCashless),
                    getAddCardTitle(disableCashless),
                    isChecked = false,
                    isChecking = false,
                    isNeedAnimation = true
            )
            // The listener is attached whatever the flag; only isEnabled differs.
            getCellRootView().setOnClickListener { openAddCard() }
            isEnabled = !disableCashless
        }
    }

    private fun getAddCardTitle(isDisable: Boolean) = if (isDisable) getStringL(R.string.payment_type_screen_add_card) else null

    private fun getAddCardSubtitle(isDisable: Boolean) = if (isDisable) null else getStringL(R.string.payment_type_screen_add_card)

    private fun initPaymentsList() {
        adapter = PaymentsRVAdapter(
                needCheckedIcons = true,
                needHeaderGooglePay = true,
                disableCashless = viewModel.isCashPaymentAllowed()
        ).apply {
            itemClickListener = object : ItemClickListener<UIPaymentMethod> {
                override fun onItemClick(item: UIPaymentMethod, position: Int, view: View) {
                    // Clicks are debounced before reaching the view model. The adapter's selection
                    // is not changed here.
                    runDebounceClickCode { viewModel.onPaymentMethodSelected(item) }
                }
            }
        }

        with(requireView().findViewById<RecyclerView>(R.id.rvPayments)) {
            layoutManager = LinearLayoutManager(this@PaymentsListFragment.forceContext)
            // Inside with, a bare adapter resolves to RecyclerView.adapter, so the labeled this is
            // needed to read the fragment's field.
            adapter = this@PaymentsListFragment.adapter
        }

        requireView().findViewById<RecyclerView>(R.id.rvPayments)
                .setScrollBottomElevationDependency(
                        requireView().findViewById<ConstraintLayout>(R.id.clToolbarRoot),
                        requireView().findViewById<TripleModuleCellView>(R.id.tmAddPaymentCard)
                )
    }

    private fun initDoneButton() {
        requireView().findViewById<ImageButton>(R.id.ibClose).setOnClickListener { closeByBackPressed() }

        with(requireView().findViewById<Button>(R.id.btDone)) {
            visible()
            // The done button is made visible, shows the add-promo-code text and opens the
            // add-promo screen on debounced clicks.
            text = forceContext.getStringL(R.string.payment_promocode_add)
            setDebounceClickListener { openAddPromo() }
        }
    }

    private fun onStateChanged(state: State?) {
        // State types other than the three listed are ignored.
        when (state!!.type) {
            State.StateType.LOADING -> showLoading()
            State.StateType.SHOW_DATA -> showPaymentMethods(state)
            State.StateType.DONE -> closeByBackPressed()
            else -> Unit
        }
    }

    private fun showLoading() {
        // Loading only hides the content container; nothing is shown in its place here.
        requireView().findViewById<ConstraintLayout>(R.id.clPaymentsListContent).gone()
    }

    private fun showPaymentMethods(state: State) {
        requireView().findViewById<ConstraintLayout>(R.id.clPaymentsListContent).showWithAlpha(anim = true)
        // SHOW_DATA needs non-null paymentTypes, which replace the adapter's items.
        adapter.updateItems(state.paymentTypes!!)
    }

    private fun openAddPromo() = Launcher.showAddPromoActivity(requireActivity())

    private fun openAddCard() {
        Launcher.showAddCardActivityWithResult(this)
    }

    companion object {
        fun getInstance() = PaymentsListFragment()
    }
}
