/*
 * Collects a payment card's number, expiry month, expiry year and CVV for subclasses that supply
 * the description text and the submit action. Each field's text listener writes into the shared
 * cardInput through updateCardData, which also refreshes the card-type icon and the next button's
 * enabled state. Fields are chained with setupAutoAdvance and are validated on focus loss against
 * cardInput. Tapping next checks the number, then the expiry, then the CVV. A camera block
 * launches the scanner, whose result is written into the same fields and so passes through the
 * same listeners.
 */
package app.payment2

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.mapping.OrderTextFormatter
import app.navigation.ActivityNavigator as CardScanner
import ua.com.renritra.screen.payment.addcard.AddCardListener as CloseListener
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ui.base2.SharedTransitionFragment
import app.ui.ext.addOnTextChanged
import app.ui.ext.addThresholdCallbacks
import app.ui.ext.isEmptyText
import app.ui.ext.isShorterThan
import app.ui.ext.setMonospaceFont
import ua.com.renritra.uicomponents.util.view.setTextColorFocused
import ua.com.renritra.uicomponents.util.view.setTextColorHint
import app.ui.ext.setValidateOnFocusLoss
import app.ui.ext.setupAutoAdvance
import app.ui.ext.setupDigitsInput
import app.views.setHtmlText
import com.cloudipsp.android.Card
import io.card.payment.CreditCard
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.custom.CopyPasteMonitoringEditText
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.screen.payment.addcard.cardio.AddCardViewModel

abstract class AddCardFragment<T : AddCardViewModel>(
    @LayoutRes layoutRes: Int
) : SharedTransitionFragment<T>(layoutRes) {

    companion object

    /**
     * Serves both as the field's maxLength and as the length the card number text is compared
     * against before next is enabled.
     */
    private val cardNumberMaxLength = 19
    /**
     * The CVV field must not be shorter than this for next to be enabled.
     */
    private val cvvMaxLength = 3

    /**
     * Card model shared by the input listeners, the validators and subclasses; it starts from a
     * newly obtained Parcel and is filled field by field by updateCardData.
     */
    protected val cardInput: Card = Card.CREATOR.createFromParcel(Parcel.obtain())
    /**
     * Assigned inside setupViews from the EditTextCellView built there, so it must not be read
     * before onViewCreated has run setupViews.
     */
    protected lateinit var etCardNumber: CopyPasteMonitoringEditText

    @StringRes
    abstract fun getTitleRes(): Int
    abstract fun submitCard()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews must run before anything calls updateCardIcon or touches etCardNumber; the
        // close and next setups only attach click handlers.
        setupCloseButton()
        setupViews()
        setupNextButton()
    }

    // 1100 is the request code used when launching the card scanner
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1100) {
            handleScanResult(data)
        }
    }

    private fun setupViews() {
        with(requireView()) {
            findViewById<TextView>(R.id.tvDescription).also { descriptionTv ->
                descriptionTv.setHtmlText(getTitleRes())
            }
            // Starts with the icon for an empty number; updateCardIcon later replaces it on each
            // card number change by casting this left block back to IconCellBlock.
            val cardBlock = IconCellBlock(
                requireContext(),
                OrderTextFormatter.cardIconByNumber("")
            )
            val nextIcon = IconCellBlock(requireContext(), R.drawable.ic_camera).apply {
                setDebounceClickListener { startCardScanner() }
            }
            findViewById<TripleModuleCellView>(R.id.tripleCellLayout).apply {
                setLeftBlock(cardBlock)
                setRightBlock(nextIcon)
                val cardNumberBlock = EditTextCellView(requireContext()).apply {
                    setHint(getString(R.string.hint_payment_card))
                    etCardNumber = editText
                    etCardNumber.setupDigitsInput()
                    etCardNumber.setSingleLine()
                    etCardNumber.setMonospaceFont()
                    etCardNumber.onCopyPasted = {
                        viewModel.trackCopyPasteCard()
                    }
                    setTextLinesPolicy(
                        TextLinePolicy(maxLines = 1, maxLength = cardNumberMaxLength)
                    )
                }
                setMainBlock(cardNumberBlock)
                showDivider()
            }
            // Each listener passes only its own named argument, leaving the others null so
            // updateCardData leaves those parts of cardInput untouched.
            etCardNumber.addOnTextChanged { updateCardData(cardNumber = it) }

            findViewById<EditText>(R.id.etCardExpireDateMonth).also { month ->
                month.addOnTextChanged { updateCardData(expiryMonth = it) }
            }

            findViewById<EditText>(R.id.etCardExpireDateYear).also { year ->
                year.addOnTextChanged { updateCardData(expiryYear = it) }
            }

            findViewById<EditText>(R.id.etCardCVVCellView).also { cvv ->
                cvv.addOnTextChanged { updateCardData(cvv = it) }
            }

            // Chains focus from number to month to year to CVV, with thresholds of 19, 2 and 2
            // characters.
            etCardNumber.setupAutoAdvance(
                findViewById<EditText>(R.id.etCardExpireDateMonth),
                cardNumberMaxLength
            )
            findViewById<EditText>(R.id.etCardExpireDateMonth).setupAutoAdvance(
                findViewById<EditText>(R.id.etCardExpireDateYear),
                2
            )
            findViewById<EditText>(R.id.etCardExpireDateYear).setupAutoAdvance(
                findViewById<EditText>(R.id.etCardCVVCellView),
                2
            )

            // The separator takes the focused colour once the month holds 2 characters and the
            // hint colour below that.
            findViewById<TextView>(R.id.tvExpireDateSeparator).also { separatorTv ->
                findViewById<EditText>(R.id.etCardExpireDateMonth).addThresholdCallbacks(
                    threshold = 2,
                    reachedCallback = { separatorTv.setTextColorFocused() },
                    notReachedCallback = { separatorTv.setTextColorHint() }
                )
            }

            // The validation lambdas read cardInput, not the field text, so they depend on the
            // text listeners above having already updated it.
            etCardNumber.setValidateOnFocusLoss {
                isCardNumberValid()
            }

            findViewById<EditText>(R.id.etCardExpireDateMonth).also { etMonth ->
                etMonth.setValidateOnFocusLoss {
                    isExpiryMonthValid()
                }
            }

            findViewById<EditText>(R.id.etCardExpireDateYear).also { etYear ->
                etYear.setValidateOnFocusLoss {
                    isExpiryYearValid()
                }
            }

            findViewById<EditText>(R.id.etCardCVVCellView).also { etCvv ->
                etCvv.setValidateOnFocusLoss {
                    isCvvValid()
                }
            }
        }
    }

    private fun setupCloseButton() {
        requireView().findViewById<ImageButton>(R.id.btnClose).also {
            // Closes only when the hosting activity implements CloseListener; otherwise the tap
            // does nothing.
            it.setOnClickListener { (activity as? CloseListener)?.closeScreenNoResult() }
        }
    }

    private fun setupNextButton() {
        requireView().findViewById<View>(R.id.btNext).also {
            it.setDebounceClickListener { validateAndProceed() }
        }
    }

    private fun handleScanResult(data: Intent?) {
        data?.run {
            // This return leaves handleScanResult entirely, since run is inline, so nothing is
            // tracked when the extra is absent.
            if (!hasExtra("io.card.payment.scanResult")) return

            viewModel.trackCardScanSuccess()

            val scanResult = getParcelableExtra<CreditCard>("io.card.payment.scanResult")
            scanResult?.run {
                // setText fires the addOnTextChanged listeners, so scanned values reach cardInput
                // and the button state the same way typed ones do; focus is sent back to the
                // number field at the end.
                etCardNumber.setText(cardNumberOf(this))
                requireView().findViewById<EditText>(R.id.etCardExpireDateYear).also {
                    it.setText(formatExpiryYear(this))
                }
                requireView().findViewById<EditText>(R.id.etCardExpireDateMonth).also {
                    it.setText(formatExpiryMonth(this))
                }
                requireView().findViewById<EditText>(R.id.etCardCVVCellView).also {
                    it.setText(cvvOf(this))
                }
                etCardNumber.requestFocus()
            }
        }
    }

    /**
     * For example, an expiryMonth of 3 gives "03"; when the scanner reports an invalid expiry, the
     * field is cleared.
     */
    private fun formatExpiryMonth(card: CreditCard): String {
        return if (card.isExpiryValid) String.format("%02d", card.expiryMonth)
        else ""
    }

    /**
     * Turns a four-digit year into two padded digits: 2027 gives "27" and 2005 gives "05".
     */
    private fun formatExpiryYear(card: CreditCard): String {
        return if (card.isExpiryValid) String.format("%02d", card.expiryYear.minus(2000))
        else ""
    }

    override fun provideSharedViews(): List<View> = emptyList()

    protected fun String.removeSpaces(): String = replace(" ", "")

    private fun isCardNumberValid(): Boolean = cardInput.isValidCardNumber()

    private fun isExpiryValid(): Boolean = cardInput.isValidExpireDate()

    private fun isExpiryMonthValid(): Boolean = cardInput.isValidExpireMonth()

    private fun isExpiryYearValid(): Boolean = cardInput.isValidExpireYear()

    /**
     * The CVV counts as valid while the card number is invalid, so its focus-loss check stays
     * quiet until the number passes, and validateAndProceed only reaches it after the number has
     * passed.
     */
    private fun isCvvValid(): Boolean = if (cardInput.isValidCardNumber()) cardInput.isValidCvv() else true

    private fun startCardScanner() {
        viewModel.trackCardScanAttempt()
        CardScanner.scanCard(this, 1100)
    }

    private fun updateCardData(
        cardNumber: String? = null,
        expiryMonth: String? = null,
        expiryYear: String? = null,
        cvv: String? = null
    ) {
        // Spaces are stripped for the model, while the icon lookup receives the text as typed.
        cardNumber?.let { cardInput.setCardNumber(it.removeSpaces()); updateCardIcon(it) }
        expiryMonth?.let { cardInput.setExpireMonth(it) }
        expiryYear?.let { cardInput.setExpireYear(it) }
        cvv?.let { cardInput.setCvv(it) }
        updateNextButtonState()
    }

    private fun updateCardIcon(cardNumber: String) {
        (requireView().findViewById<TripleModuleCellView>(R.id.tripleCellLayout)
            .leftBlock as IconCellBlock)
            .setCellIconResource(OrderTextFormatter.cardIconByNumber(cardNumber))
    }

    private fun updateNextButtonState() {
        requireView().findViewById<Button>(R.id.btNext).apply {
            // Only lengths and emptiness are checked here; whether the values are actually valid
            // is decided in validateAndProceed.
            isEnabled = !etCardNumber.isShorterThan(cardNumberMaxLength)
                    && !requireView().findViewById<EditText>(R.id.etCardExpireDateMonth)
                        .isEmptyText()
                    && !requireView().findViewById<EditText>(R.id.etCardExpireDateYear)
                        .isEmptyText()
                    && !requireView().findViewById<EditText>(R.id.etCardCVVCellView)
                        .isShorterThan(cvvMaxLength)
        }
    }

    private fun validateAndProceed() {
        // The first failing check shows its message and stops there, so a bad number together with
        // a bad CVV reports only the number; submitCard runs only when all three pass.
        when {
            !isCardNumberValid() -> showMessage(R.string.error_wrong_card_number)
            !isExpiryValid() -> showMessage(R.string.error_wrong_exp_date)
            !isCvvValid() -> showMessage(R.string.error_wrong_cvv)
            else -> submitCard()
        }
    }

    /**
     * A null from the scanner becomes an empty string and clears the field.
     */
    private fun cardNumberOf(card: CreditCard) = card.cardNumber.orEmpty()

    private fun cvvOf(card: CreditCard) = card.cvv.orEmpty()
}
