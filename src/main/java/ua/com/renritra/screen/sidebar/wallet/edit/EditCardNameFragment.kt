/*
 * Lets the user rename a wallet card. onCreate reads the card from the fragment arguments. Once
 * the view exists, the text field is filled with the payment method's description, and the Next
 * button stays enabled only while the trimmed text is not empty. On Next, a copy of the payment
 * method with the new description goes through the view model's editCard. Progress shows while
 * that request runs; on success the screen goes back, and on failure the error is shown. The
 * text-change subscription is kept with the view subscriptions, and the edit request is disposed
 * at onStop.
 */
package ua.com.renritra.screen.sidebar.wallet.edit

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.fragment_edit_card_name.*
import ua.com.renritra.R
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.wallet.UIWalletItem
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.util.rx.addTo

class EditCardNameFragment : AbsMvvmFragment<EditCardNameViewModel>(R.layout.fragment_edit_card_name) {

    companion object {
        /**
         * Reads the same key that newInstance writes, so a fragment created any other way has a
         * null card.
         */
        private fun getCardFromBundle(bundle: Bundle?): UIWalletItem? = bundle?.getParcelable("KEY_PAYMENT_CARD")
        fun newInstance(card: UIWalletItem) = EditCardNameFragment().apply {
            arguments = Bundle(1).also {
                it.putParcelable("KEY_PAYMENT_CARD", card)
            }
        }
    }

    private var card: UIWalletItem? = null

    override fun provideViewModelClass() = EditCardNameViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        card = getCardFromBundle(arguments)
    }

    override fun onStart() {
        super.onStart()
        startEdit(etCardName, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        setupNextButton()
        observeCardNameChanges()
        // This runs after the observer is attached, so the prefilled name emits a text change and
        // sets the Next button's state to match.
        fillCardName()
    }

    private fun setupCloseButton() {
        ibClose.setImageResource(R.drawable.ic_arrow_left)
        ibClose.setOnClickListener { goBack() }
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun setupNextButton() {
        btNext.setOnClickListener {
            onNextClicked()
        }
    }

    private fun observeCardNameChanges() {
        RxTextView
                .textChanges(etCardName)
                .subscribe { updateNextButtonState() }
                .addToViewSubscriptions()
    }

    private fun fillCardName() {
        card?.paymentMethod?.let {
            etCardName.setText(it.description)
        }
    }

    private fun updateNextButtonState() {
        // The name is trimmed first, so text made only of spaces keeps the button disabled.
        btNext.isEnabled = getCardName().isNotEmpty()
    }

    private fun onNextClicked() {
        // With no card or no payment method, a click does nothing.
        card
                ?.paymentMethod
                ?.run {
                    submitCard(copy(description = getCardName()))
                }
    }

    private fun getCardName(): String = etCardName.text.toString().trim()

    private fun submitCard(method: UIPaymentMethod) {
        // If the screen stops before the request ends, disposal still runs doFinally and hides the
        // progress, but goBack is never called.
        viewModel
                .editCard(method)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe({ goBack() }, ::showError)
                .addTo(onStopDisposable)
    }
}
