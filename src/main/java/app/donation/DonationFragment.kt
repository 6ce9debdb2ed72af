/*
 * Donation screen where the user picks an amount and pays with a selected payment method.
 * onViewCreated logs the screen, wires the close button and builds the titles and amount selector;
 * onResume observes the view model's payment methods and shows either the default method (which
 * enables the donate button) or the no-cards state. Non-Google-Pay methods call sendDonation
 * directly. Google Pay first opens the payment sheet, then onGooglePayResult pays through the view
 * model and only afterwards calls sendDonation. Methods picked on the payment screen come back
 * through paymentMethodLauncher and are passed to the view model.
 */
package app.donation

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import app.googlepay.GooglePayHandler
import app.googlepay.payment.GooglePayPayment
import app.layout.getContentView
import app.localization.LocalizedStrings
import app.mapping.OrderTextFormatter
import app.notice.SuccessCard as DonationSuccessNotification
import app.payment.GooglePayRequest
import app.payments.PaymentMethods
import app.ui.ResourcesProvider
import formatting.AmountFormatter.format as formatAmount
import app.ui.observeInFragment
import app.ui.ext.hide
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.show
import app.orderdetails.TipOptionsProvider
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.base.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.screen.donation.DonationViewModel
import ua.com.renritra.view.AmountSelectionListener
import ua.com.renritra.view.DonationsRadioView
import app.di.ViewIds
import app.address.PaymentMethod2
import app.screen.contract.DonationHost
import donation.DonationView
import ui.base2.ViewModelFragment

class DonationFragment : ViewModelFragment<DonationViewModel>(R.layout.fragment_donation), DonationView {
    /**
     * Injected through Kodein; here it only turns the donation config into the tabs for the amount
     * selector.
     */
    private val paymentsBehavior: TipOptionsProvider by instance()

    /**
     * Lazy because requireActivity() throws while the fragment is unattached, so it cannot run
     * during construction; the first Google Pay submit creates the handler.
     */
    private val googlePayHandler: GooglePayHandler by lazy {
        GooglePayHandler(requireActivity())
    }

    private val resourcesProvider: ResourcesProvider by instance()

    /**
     * Null when the activity does not implement DonationHost, and every call goes through ?., so
     * close and payment-screen requests then do nothing.
     */
    private val callback: DonationHost?
        get() = (activity as? DonationHost)

    /**
     * Fires on each amount selection and rewrites the button label, so the label always shows the
     * chosen amount.
     */
    private val amountListener: AmountSelectionListener = object : AmountSelectionListener {

        override fun onAmountSelected(amount: Int, currencySymbol: String) {
            updateDonateButtonText(formatAmount(amount, currencySymbol))
        }
    }

    /**
     * Registered as a field, i.e. during construction, which the Activity Result API requires; the
     * launcher is handed to the host in startPaymentActivity.
     */
    private val paymentMethodLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this::onPaymentMethodResult)

    /**
     * A cancelled result, or one without the KEY_PAYMENT_METHOD extra, is ignored and the current
     * selection stays.
     */
    private fun onPaymentMethodResult(result: ActivityResult) {
        result.data?.getParcelableExtra<PaymentMethod2>("KEY_PAYMENT_METHOD")?.let {
            viewModel.setSelectedPaymentMethod(it)
        }
    }

    /**
     * A null list (not yet loaded) is skipped; the edit icon is shown only when there is a choice,
     * e.g. a list of one method hides it.
     */
    private fun showPaymentMethods(list: List<PaymentMethod2>?) {
        list ?: return
        val defaultPaymentMethod = viewModel.selectDefaultPaymentMethod(list)
        if (defaultPaymentMethod == null) {
            showNoCardsState()
        } else {
            showSelectedPaymentMethod(defaultPaymentMethod, list.size > 1)
        }
    }

    /**
     * Clearing the container first lets repeated emissions from onResume replace the blocks
     * instead of stacking them.
     */
    private fun showSelectedPaymentMethod(paymentMethod: PaymentMethod2, isMultipleMethods: Boolean) {
        val paymentContainer = requireView().findViewById(ViewIds.tmcPaymentMethod) as TripleModuleCellView
        paymentContainer.removeAllViews()
        val icon = IconCellBlock(requiredContext).also {
            it.setCellIconResource(OrderTextFormatter.paymentIcon(paymentMethod.paymentType, paymentMethod.cardType))
        }
        paymentContainer.setLeftBlock(icon)
        val mask = TextCellView(requiredContext).also {
            it.text = OrderTextFormatter.paymentTitle(requiredContext, paymentMethod.paymentType, paymentMethod.description)
        }
        paymentContainer.setMainBlock(mask)
        val edit = IconCellBlock(requiredContext).also {
            it.setCellIconResource(R.drawable.ic_edit)
            // mirrors the edit icon horizontally
            it.scaleX = -1.0f
            // Captures this method, so the payment screen opens with the currently shown
            // selection.
            it.setOnClickListener { _ -> onChangeCardClick(paymentMethod, it) }
            it.isVisible = isMultipleMethods
        }
        paymentContainer.setRightBlock(edit)
        paymentContainer.getContentView().setBackgroundColorRes(R.color.uk_background)
        paymentContainer.hideDivider()
        paymentContainer.show()
        // Rebinding makes the submit click use the method just displayed; the button is disabled
        // again in showNoCardsState.
        bindSubmitButton(paymentMethod)
        // Hides the empty-state container that showNoCardsState may have shown earlier.
        requireView().findViewById<View>(ViewIds.llEmptyPaymentContainer).hide()
    }

    private fun onChangeCardClick(paymentMethod: PaymentMethod2, view: View) {
        // Passes a new PaymentMethod2 built from the same four fields, together with the launcher
        // that receives the result.
        callback?.startPaymentActivity(
            PaymentMethod2(paymentMethod.paymentType, paymentMethod.description, paymentMethod.paymentId, paymentMethod.cardType),
            paymentMethodLauncher
        )
    }

    private fun bindSubmitButton(paymentMethod: PaymentMethod2) {
        val submitButton = requireView().findViewById(ViewIds.btnDonate) as Button
        submitButton.isEnabled = true
        submitButton.setOnClickListener { onSubmitClick(paymentMethod, it) }
    }

    /**
     * For Google Pay the donation is not sent here; the amount is read later in
     * onGooglePaySuccess. Other methods read the amount at click time.
     */
    private fun onSubmitClick(paymentMethod: PaymentMethod2, view: View) {
        val isGooglePayPayment = PaymentMethods.isGooglePay(paymentMethod.paymentType)
        if (isGooglePayPayment) {
            confirmPaymentDialog()
        } else {
            val amount = requireView().findViewById<DonationsRadioView>(ViewIds.cvDonationsView).amount
            sendDonation(paymentMethod.paymentId, amount, paymentMethod.paymentType)
        }
    }

    private fun showAmountSection() {
        (requireView().findViewById(ViewIds.dtcChooseAmount) as DescriptionTextCellView).also {
            it.text = LocalizedStrings.getScreenString(this, R.string.donation_screen_choose_amount)
            it.description = LocalizedStrings.getScreenString(this, R.string.donation_screen_choose_amount_description)
            it.hideMainText()
            it.setSpaceBetween(R.dimen.base_dimen)
            it.setMainTextSize(R.dimen.title_text_size)
            it.setMainTextColor(R.color.uk_graphite_text)
            it.setDescriptionTextSize(R.dimen.main_text_size)
            it.setDescriptionTextColor(R.color.uk_hint)
        }
        // The selector gets the maximum donation from the config and the tabs built by
        // paymentsBehavior; a null currency symbol becomes an empty string.
        val amountSelection = requireView().findViewById(ViewIds.cvDonationsView) as DonationsRadioView
        val config = viewModel.getDonationConfig()
        val data = paymentsBehavior.buildDonationTabs(config)

        amountSelection.setItems(
            cost = config.maxDonationAmount,
            items = data.list,
            currencySymbol = viewModel.getCurrencySymbol().orEmpty()
        )

        amountSelection.setCallback(amountListener)
        // Sets the label from the current selection so it is correct before the user picks
        // anything.
        updateDonateButtonText(amountSelection.getAmountWithCurrency())
    }

    /**
     * Shows the add-card prompt, which opens the payment screen with no method; donating is
     * disabled until a method exists.
     */
    private fun showNoCardsState() {
        (requireView().findViewById(ViewIds.dtcNoCards) as DescriptionTextCellView).also {
            it.text = LocalizedStrings.getScreenString(this, R.string.no_cards_description)
            it.description = LocalizedStrings.getScreenString(this, R.string.add_card)
            it.setSpaceBetween(R.dimen.base_dimen)
            it.setMainTextSize(R.dimen.main_text_size)
            it.setMainTextColor(R.color.uk_graphite_text)
            it.setDescriptionTextSize(R.dimen.main_text_size)
            it.setDescriptionTextColor(R.color.blue)
            it.hideDescription()
            it.setOnClickListener { view ->
                openAddCard(view)
            }
        }
        requireView().findViewById<View>(ViewIds.llEmptyPaymentContainer).show()
        requireView().findViewById<Button>(ViewIds.btnDonate).isEnabled = false
    }

    private fun setupCloseButton() {
        val close = requireView().findViewById(ViewIds.ibClose) as ImageButton
        close.show()
        // Closing is delegated to the host activity.
        close.setDebounceClickListener {
            callback?.close()
        }
    }

    private fun showTitles() {
        requireView().findViewById<TextView>(ViewIds.tvTitle).text = LocalizedStrings.getScreenString(this, R.string.donation_screen_title)
        requireView().findViewById<TextView>(ViewIds.tvTitleDescription).text = LocalizedStrings.getScreenString(this, R.string.donation_screen_title_description)
        // Builds the amount section after the titles, so the view model's config is read only once
        // the view exists.
        showAmountSection()
    }

    /**
     * Progress is shown when the request starts and hidden in doFinally, so it clears on both
     * success and error; errors go to showError.
     */
    private fun sendDonation(paymentMethodId: String, amount: Int, paymentType: String) {
        viewModel.sendDonation(paymentMethodId, amount, paymentType)
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe({ onDonationSent(paymentMethodId, it) }, ::showError)
            .addToPauseDisposables()
    }

    /**
     * paymentMethodId is the method used, while paymentId is the id returned by the donation
     * request; after tracking and the success notice the host closes the screen.
     */
    private fun onDonationSent(paymentMethodId: String, paymentId: String) {
        viewModel.trackPaymentSuccess(paymentMethodId, paymentId)
        notificator.post(DonationSuccessNotification(requiredContext))
        callback?.close()
    }

    private fun updateDonateButtonText(amount: String) {
        val submitButton = requireView().findViewById(ViewIds.btnDonate) as Button
        // Joins the localized donate text and the formatted amount with the
        // format_string_space_string pattern.
        submitButton.text = String.format(
            getString(R.string.format_string_space_string),
            LocalizedStrings.getScreenString(this, R.string.donate),
            amount
        )
    }

    /**
     * Called with the Google Pay response; a successful view-model payment continues into
     * onGooglePaySuccess.
     */
    override fun onGooglePayResult(response: GooglePayRequest) {
        viewModel.payWithGooglePay(response)
            .subscribe(::onGooglePaySuccess, ::showError)
            .addToViewDisposables()
    }

    private fun onGooglePaySuccess(response: GooglePayPayment) {
        // The Google Pay payment id acts as the method id, with the fixed type "GOOGLE", and the
        // amount is read from the selector at this moment.
        sendDonation(response.paymentId, requireView().findViewById<DonationsRadioView>(ViewIds.cvDonationsView).amount, "GOOGLE")
    }

    private fun openAddCard(view: View) {
        // A null method tells the host to open the payment screen for adding a card.
        callback?.startPaymentActivity(null, paymentMethodLauncher)
    }

    private fun confirmPaymentDialog() {
        // Payment data is requested only once the handler reports readiness; if it is not ready,
        // nothing happens.
        googlePayHandler.launchPayment(true) { isReady ->
            if (isReady) {
                // 995 is the request code for the payment data result
                googlePayHandler.requestPaymentData(995, true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Observing in onResume re-renders the payment cell when the user returns from the payment
        // screen.
        observeInFragment(viewModel.getPaymentMethods()) {
            showPaymentMethods(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackDonationScreen()
        setupCloseButton()
        showTitles()
    }

    override fun provideViewModelClass(): Class<DonationViewModel> {
        return DonationViewModel::class.java
    }
}
