/*
 * Lets the user rename a wallet card. The card arrives as a parcelable argument, and its current
 * description fills the name field. The save button stays enabled only while the trimmed text is
 * non-empty. Saving copies the payment method with the trimmed name, maps it through
 * PlaceMapper.reverseMap and passes it to the view model's editCard. Success closes the screen
 * with a back press, and failure goes to showError.
 */
package editcard

import android.os.Bundle
import android.view.View
import app.address.PaymentMethod2
import app.places.PlaceMapper
import app.ui.ext.focusEditText
import app.ui.ext.setMaxLength
import app.util3.addToComposite
import app.wallet2.WalletItem
import com.jakewharton.rxbinding4.widget.textChanges
import kotlinx.android.synthetic.main.fragment_edit_card_name.*
import text.watcher.TrimWatcher
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.wallet.edit.EditCardNameViewModel
import ui.base2.ViewModelFragment

class EditCardNameFragment : ViewModelFragment<EditCardNameViewModel>(R.layout.fragment_edit_card_name) {

    /**
     * Stays null if no card argument was supplied. In that case nothing is shown and saving does
     * nothing.
     */
    private var card: WalletItem? = null

    companion object {
        private const val KEY_PAYMENT_CARD = "KEY_PAYMENT_CARD"
        private const val MAX_CARD_NAME_LENGTH = 25

        /**
         * Stores the card under KEY_PAYMENT_CARD, which readCardArgument reads back in onCreate.
         */
        fun newInstance(card: WalletItem): EditCardNameFragment {
            return EditCardNameFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelable(KEY_PAYMENT_CARD, card)
                }
            }
        }

        private fun readCardArgument(bundle: Bundle?): WalletItem? {
            return bundle?.getParcelable(KEY_PAYMENT_CARD)
        }
    }

    override fun provideViewModelClass(): Class<EditCardNameViewModel> {
        return EditCardNameViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        card = readCardArgument(arguments)
    }

    override fun onStart() {
        super.onStart()
        etCardName.apply {
            focusEditText(withKeyboard = true)
            addTextChangedListener(TrimWatcher(this, trim = true))
            setMaxLength(MAX_CARD_NAME_LENGTH)
        }
    }

    /**
     * The subscription runs before populateCardName. textChanges emits the current text on
     * subscribe and again after setText, so the button state always matches the field. For
     * example, a description of " Visa " trims to "Visa" and enables the button, while an empty or
     * all-space name disables it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        setupSaveButton()
        subscribeToCardNameChanges()
        populateCardName()
    }

    private fun populateCardName() {
        card?.paymentMethod?.apply {
            etCardName.setText(description)
        }
    }

    private fun subscribeToCardNameChanges() {
        etCardName.textChanges()
                .subscribe { onFormChanged() }
                .addToViewDisposables()
    }

    private fun setupBackButton() {
        backButton.setImageResource(R.drawable.ic_arrow_left)
        backButton.setOnClickListener { closeScreen() }
    }

    private fun closeScreen() {
        activity?.onBackPressed()
    }

    /**
     * Saves the trimmed text, not the raw field text. For example, " Visa " is saved as "Visa".
     */
    private fun saveCard() {
        card?.paymentMethod?.let {
            updateCard(it.copy(description = trimmedCardName))
        }
    }

    /**
     * doOnSubscribe shows progress and doFinally hides it on success, error or disposal. This call
     * is held in stopDisposables, while the text-change subscription is held in the view
     * disposables.
     */
    private fun updateCard(card: PaymentMethod2) {
        viewModel.editCard(PlaceMapper.reverseMap(card))
                .doOnSubscribe { showProgress2() }
                .doFinally { hideProgress2() }
                .subscribe({ closeScreen() }, { showError(it) })
                .addToComposite(stopDisposables)
    }

    private fun setupSaveButton() {
        nextButton.setOnClickListener { saveCard() }
    }

    /**
     * Both the enable check and saveCard use this value, so any name that enables the button is
     * exactly the name that gets saved.
     */
    private val trimmedCardName: String
        get() = etCardName.text.toString().trim()

    private fun onFormChanged() {
        nextButton.isEnabled = trimmedCardName.isNotEmpty()
    }

}
