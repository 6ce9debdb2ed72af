/*
 * Shows a screen for entering a promo code, optionally prefilled from the fragment arguments, and
 * submits it through the view model. An Rx stream of text changes keeps the submit button enabled
 * only while the trimmed input passes stringIsValid. When a submission succeeds, the fragment asks
 * the view model to recalculate the cost, sends a promo notification and finishes the host
 * activity. Errors go to showError, and progress is shown for the duration of the request.
 */
package ua.com.renritra.screen.payment.addpromo

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import com.jakewharton.rxbinding2.widget.RxTextView
import ua.com.renritra.R
import ua.com.renritra.screen.base.mvvm.AbsMvvmTransitionFragment
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.stringIsValid
import ua.com.renritra.view.notification.notifications.PromoNotification

class AddPromoFragment : AbsMvvmTransitionFragment<AddPromoViewModel>(R.layout.fragment_add_promocode_new) {

    companion object {
        private const val PROMO = "PROMO"

        fun newInstance(promo: String? = null): AddPromoFragment = AddPromoFragment()
            .apply {
                // A null promo is stored as null, so readPromoArgument returns null and the field
                // stays empty.
                arguments = Bundle(1).apply { putString(PROMO, promo) }
            }
    }

    override fun provideViewsForTransitionHide(): List<View> = emptyList()

    override fun provideViewModelClass(): Class<AddPromoViewModel> = AddPromoViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            requireActivity().finish()
        }
        val etPromoCode = requireView().findViewById<EditText>(R.id.etPromoCode)
        requireView().findViewById<Button>(R.id.btAddPromo).setOnClickListener {
            submitPromoCode()
        }
        // Prefills only a non-empty argument; an empty string leaves the field untouched.
        if (!readPromoArgument().isNullOrEmpty()) {
            etPromoCode.setText(readPromoArgument())
        }
        // Subscribed after prefilling; textChanges emits the current text on subscribe, so the
        // button state reflects the prefilled code immediately.
        observePromoCodeChanges()
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<EditText>(R.id.etPromoCode).startEdit(true)
    }

    private fun observePromoCodeChanges() {
        RxTextView.textChanges(requireView().findViewById<EditText>(R.id.etPromoCode))
            .subscribe {
                this.updateSubmitButton()
            }
            .addToViewSubscriptions()
    }

    private fun updateSubmitButton() {
        requireView().findViewById<Button>(R.id.btAddPromo).isEnabled =
            stringIsValid(readPromoCode())
    }

    private fun submitPromoCode() {
        // The submitted code is trimmed, matching what enabled the button.
        viewModel.addPromoCode(readPromoCode())
            .doOnSubscribe { this.showProgress() }
            .doFinally { this.hideProgress() }
            .doOnError { this.hideProgress() }
            .subscribe({
                // The cost is requested again before the activity finishes.
                viewModel.forceRequestCostCalculation()
                notificator.send(PromoNotification(forceContext))
                requireActivity().finish()
            }, ::showError)
            .addTo(onStopDisposable)
    }

    private fun readPromoArgument(): String? =
        arguments?.getString(PROMO)

    /**
     * Surrounding whitespace is dropped, e.g. " ABC " becomes "ABC"; an all-space entry becomes
     * empty.
     */
    private fun readPromoCode() =
        requireView().findViewById<EditText>(R.id.etPromoCode).text.toString().trim()
}
