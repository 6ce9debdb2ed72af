/*
 * A base screen for entering a payment card number, expiry month, expiry year and CVV by hand or
 * by camera scan, with subclasses supplying the description text and the actual add-card action.
 * Every text change writes its field into one shared Card object and refreshes the Next button.
 * Focus changes and the Next button check validity by reading Card's validity getters. A scan
 * result arrives through onActivityResult and is written into the text fields, so it reaches the
 * Card through the same text-change path. onViewCreated must run setupCardFields before any field
 * handler fires, because that is where etCardNumber is assigned.
 */
package ua.com.renritra.screen.payment.addcard.cardio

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
import com.cloudipsp.android.Card
import io.card.payment.CreditCard
import ua.com.renritra.R
import ua.com.renritra.screen.base.mvvm.AbsMvvmTransitionFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.payment.addcard.AddCardListener
import ua.com.renritra.uicomponents.util.cell.cardInputType
import ua.com.renritra.uicomponents.util.cell.makeMonospace
import ua.com.renritra.uicomponents.util.cell.setNextView
import ua.com.renritra.uicomponents.util.cell.setOnFilledCallback
import ua.com.renritra.uicomponents.util.cell.setTextChangeDelegate
import ua.com.renritra.uicomponents.util.cell.setValidateOnFocusChangeDelegate
import ua.com.renritra.uicomponents.util.view.isEmpty
import ua.com.renritra.uicomponents.util.view.setTextColorFocused
import ua.com.renritra.uicomponents.util.view.setTextColorHint
import ua.com.renritra.uicomponents.util.view.textShorterThan
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.util.getCardTypeIconByNumber
import ua.com.renritra.util.setWebLink

abstract class CardIoFragment<T : AddCardViewModel>(@LayoutRes contentLayoutId: Int) : AbsMvvmTransitionFragment<T>(contentLayoutId) {

    companion object {
        /**
         * The same code is used to launch the scanner and to match its result in onActivityResult.
         */
        private const val ScanCardRequestCode = 1100
    }

    /**
     * The resource is passed to setWebLink and shown in the description text.
     */
    @StringRes
    abstract fun provideDescriptionText(): Int

    /**
     * Called only from validateAndAddCard, after the card number, expiry date and CVV checks have
     * all passed.
     */
    abstract fun addCard()

    /**
     * Assigned inside setupCardFields when the card number cell is built, so reading it before
     * onViewCreated throws.
     */
    protected lateinit var etCardNumber: EditText

    /**
     * The same value caps the number field's length, is the length at which input jumps to the
     * month field, and is the minimum length that enables Next.
     */
    private val maxCardNumberLength = 19

    private val minCvvLength = 3

    /**
     * A single mutable Card that the text-change delegates fill field by field and that all
     * validity checks read, so it always mirrors the current field contents.
     */
    protected val card = Card.CREATOR.createFromParcel(Parcel.obtain())

    // Views are looked up in the fragment's root view on every access
    private val ibClose: ImageButton
        get() = view!!.findViewById(R.id.ibClose)

    /**
     * These getters use view!!, so they throw when called while the fragment has no view.
     */
    private val btNext: Button
        get() = view!!.findViewById(R.id.btNext)

    private val tvDescription: TextView
        get() = view!!.findViewById(R.id.tvDescription)

    private val tmCardNumberCellView: TripleModuleCellView
        get() = view!!.findViewById(R.id.tmCardNumberCellView)

    private val etCardExpireDateMonth: EditText
        get() = view!!.findViewById(R.id.etCardExpireDateMonth)

    private val etCardExpireDateYear: EditText
        get() = view!!.findViewById(R.id.etCardExpireDateYear)

    private val etCardCVVCellView: EditText
        get() = view!!.findViewById(R.id.etCardCVVCellView)

    private val tvExpireDateSeparator: TextView
        get() = view!!.findViewById(R.id.tvExpireDateSeparator)

    private fun bindCloseButton() {
        // The safe cast means the click does nothing if the host activity does not implement
        // AddCardListener.
        ibClose.setOnClickListener {
            (activity as? AddCardListener)?.closeScreenNoResult()
        }
    }

    private fun bindNextButton() {
        btNext.setDebounceClickListener { validateAndAddCard() }
    }

    private fun setupCardFields() {
        tvDescription.setWebLink(provideDescriptionText())
        // The number is empty at this point, so the icon shows the type for an empty number until
        // the first keystroke.
        tmCardNumberCellView.setLeftBlock(IconCellBlock(forceContext, getCardTypeIconByNumber("")))
        tmCardNumberCellView.setRightBlock(IconCellBlock(forceContext, R.drawable.ic_camera).apply {
            setDebounceClickListener {
                openCardScanner()
            }
        })
        tmCardNumberCellView.setMainBlock(EditTextCellView(forceContext).apply {
            setHint(getString(R.string.hint_payment_card))
            // The inner EditText is captured here, and the delegate and focus wiring below depend
            // on it.
            etCardNumber = editText.apply {
                cardInputType()
                setSingleLine()
                makeMonospace()
            }
            setTextLinesPolicy(TextLinePolicy(maxLines = 1, maxLength = maxCardNumberLength))
        })
        tmCardNumberCellView.showDivider()
        // Each delegate passes only its own named argument, so the other Card properties stay
        // untouched.
        etCardNumber.setTextChangeDelegate { updateCardFields(cardNumber = it) }
        etCardExpireDateMonth.setTextChangeDelegate { updateCardFields(expireMonth = it) }
        etCardExpireDateYear.setTextChangeDelegate { updateCardFields(expireYear = it) }
        etCardCVVCellView.setTextChangeDelegate { updateCardFields(cvv = it) }
        // When a field reaches the given length, input moves to the next view; for example, two
        // month digits move focus to the year field.
        etCardNumber.setNextView(etCardExpireDateMonth, maxCardNumberLength)
        etCardExpireDateMonth.setNextView(etCardExpireDateYear, 2)
        etCardExpireDateYear.setNextView(etCardCVVCellView, 2)
        // The expiry separator switches to the focused colour once the month has two characters
        // and back to the hint colour below that.
        etCardExpireDateMonth.setOnFilledCallback(
            lengthToFilled = 2,
            filledCallback = { tvExpireDateSeparator.setTextColorFocused() },
            notFilledCallback = { tvExpireDateSeparator.setTextColorHint() }
        )
        etCardNumber.setValidateOnFocusChangeDelegate { isCardNumberValid() }
        etCardExpireDateMonth.setValidateOnFocusChangeDelegate { isExpireMonthValid() }
        etCardExpireDateYear.setValidateOnFocusChangeDelegate { isExpireYearValid() }
        etCardCVVCellView.setValidateOnFocusChangeDelegate { isCvvValid() }
    }

    private fun isCardNumberValid(): Boolean {
        return card.isValidCardNumber
    }

    private fun isCvvValid(): Boolean {
        // The CVV counts as valid while the card number is invalid, so an invalid number is
        // reported on its own and not as a CVV error as well.
        return if (card.isValidCardNumber) card.isValidCvv else true
    }

    private fun isExpireMonthValid(): Boolean {
        return card.isValidExpireMonth
    }

    private fun isExpireDateValid(): Boolean {
        return card.isValidExpireDate
    }

    private fun isExpireYearValid(): Boolean {
        return card.isValidExpireYear
    }

    protected fun String.removeSpaces(): String {
        return replace(" ", "")
    }

    private fun updateCardFields(
        cardNumber: String? = null,
        expireMonth: String? = null,
        expireYear: String? = null,
        cvv: String? = null
    ) {
        cardNumber?.let {
            // The Card stores digits without spaces, while the icon lookup gets the text as typed.
            card.cardNumber = it.removeSpaces()
            updateCardIcon(it)
        }
        expireMonth?.let { card.expireMonth = it }
        expireYear?.let { card.expireYear = it }
        cvv?.let { card.cvv = it }
        // Called after every change, so the Next button tracks each keystroke.
        updateNextButtonState()
    }

    /**
     * The cast relies on setupCardFields having set an IconCellBlock as the left block.
     */
    private fun updateCardIcon(cardNumber: String) {
        (tmCardNumberCellView.leftBlock as IconCellBlock).setCellIconResource(getCardTypeIconByNumber(cardNumber))
    }

    private fun validateAndAddCard() {
        // Only the first failing check is shown; with both a bad number and a bad CVV, the user
        // sees just the card number error. The expiry check here covers the whole date, not the
        // month and year separately.
        when {
            !isCardNumberValid() -> showToast(R.string.error_wrong_card_number)
            !isExpireDateValid() -> showToast(R.string.error_wrong_exp_date)
            !isCvvValid() -> showToast(R.string.error_wrong_cvv)
            else -> addCard()
        }
    }

    private fun openCardScanner() {
        viewModel.trackCardScanAttempt()
        Launcher.startCardIoActivity(this, ScanCardRequestCode)
    }

    private fun handleScanResult(data: Intent?) {
        data?.let {
            // If data is null or the extra is missing, the fields are left unchanged.
            if (it.hasExtra("io.card.payment.scanResult")) {
                viewModel.trackCardScanSuccess()
                val creditCard = it.getParcelableExtra<CreditCard>("io.card.payment.scanResult")
                // Setting the text fires the text-change delegates, so the Card and the Next
                // button update as if the user had typed.
                etCardNumber.setText(creditCard.formatCardNumber())
                etCardExpireDateYear.setText(creditCard.formatExpireYear())
                etCardExpireDateMonth.setText(creditCard.formatExpireMonth())
                etCardCVVCellView.setText(creditCard.formatCvv())
                etCardNumber.requestFocus()
            }
        }
    }

    private fun CreditCard.formatCardNumber(): String {
        return cardNumber ?: ""
    }

    private fun CreditCard.formatExpireMonth(): String {
        // A valid expiry month of 3 becomes "03"; an invalid expiry leaves the field empty.
        return if (isExpiryValid) String.format("%02d", expiryMonth) else ""
    }

    private fun CreditCard.formatExpireYear(): String {
        // The year is reduced to two digits: 2027 gives "27" and 2005 gives "05".
        return if (isExpiryValid) String.format("%02d", expiryYear - 2000) else ""
    }

    private fun CreditCard.formatCvv(): String {
        return cvv ?: ""
    }

    private fun updateNextButtonState() {
        // This is only a length and emptiness check; the real validation runs when Next is
        // clicked.
        btNext.isEnabled = !etCardNumber.textShorterThan(maxCardNumberLength) &&
                !etCardExpireDateMonth.isEmpty() &&
                !etCardExpireDateYear.isEmpty() &&
                !etCardCVVCellView.textShorterThan(minCvvLength)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code are ignored.
        if (requestCode == ScanCardRequestCode) {
            handleScanResult(data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // setupCardFields assigns etCardNumber, which the text handlers and scan handling need.
        super.onViewCreated(view, savedInstanceState)
        bindCloseButton()
        setupCardFields()
        bindNextButton()
    }

    /**
     * No views are hidden during the screen transition.
     */
    override fun provideViewsForTransitionHide(): List<View> {
        return emptyList()
    }
}
