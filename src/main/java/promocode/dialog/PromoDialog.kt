/*
 * Shows a non-cancelable dialog for editing a promo code. Typed text is debounced and sent to the
 * view model for validation. Each state the view model emits is first rendered into the field and
 * save button, then passed to a weakly held callback for loading and update outcome. The host must
 * call setEditPromocodeCallback before any state arrives, because the callback field is lateinit.
 */
package promocode.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.di.ViewIds.BTN_CANCEL
import app.di.ViewIds.BTN_SAVE_PROMO
import app.di.ViewIds.EDIT_USER_PROMO
import app.di.ViewIds.PROMO_DESCRIPTION
import app.di.ViewIds.PROMO_TITLE
import app.localization.LocalizedStrings
import app.ui.observerFragment
import com.jakewharton.rxbinding4.widget.textChanges
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import promocode.EditPromocodeDialogCallback
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import app.order.ui.NotificationAction
import app.order.ui.RatingState
import app.order.ui.UIEditPromocodeState
import ua.com.renritra.screen.sidebar.freerides.invites.dialog.EditPromocodeViewModel
import ua.com.renritra.screen.sidebar.freerides.invites.view.PromocodeEditTextView
import ui.BaseViewModelFragment

class PromoDialog : BaseViewModelFragment<EditPromocodeViewModel>() {

    /**
     * Held weakly so the dialog does not keep its host alive; once the host is gone, get() yields
     * null and the loading and result calls are skipped.
     */
    private lateinit var editPromocodeCallback: WeakReference<EditPromocodeDialogCallback>

    /**
     * Read once from the fragment arguments; when no argument is set it is null, so the field is
     * not prefilled and null is passed to every validation.
     */
    private val originalPromocode: String? by lazy {
        arguments?.getString("KEY_PROMO_CODE")
    }

    private lateinit var etPromocodeQuery: EditText

    companion object {
        fun create(): PromoDialog = PromoDialog()
            .apply {
                isCancelable = false
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Styles the window before super inflates the layout; when the fragment has no dialog, the
        // safe calls skip this.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded_small)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(PROMO_TITLE).text =
            LocalizedStrings.getFragmentString(this, R.string.edit_referral_alert_title)
        requireView().findViewById<TextView>(PROMO_DESCRIPTION).text =
            LocalizedStrings.getFragmentString(this, R.string.edit_referral_alert_descriptioin)

        requireView().findViewById<ButtonBlueCellView>(BTN_SAVE_PROMO).also {
            it.text = LocalizedStrings.getFragmentString(this, R.string.common_save)
            it.setButtonEnabled(false)
        }

        // Prefills the inner edit cell with the original code, then keeps its EditText, which must
        // be assigned before the textChanges subscription below reads it.
        requireView().findViewById<PromocodeEditTextView>(EDIT_USER_PROMO)
            .getEditCellView()
            .also { editTextView ->
                originalPromocode
                    ?.run { editTextView.text = this }
            }.editText.also { editText ->
                this.etPromocodeQuery = editText
            }

        observerFragment(viewModel.getViewState(), ::handleState)

        // textChanges also emits the current text on subscribe, so a prefilled code is validated
        // too. Each emission disables save at once, and debounce forwards only text left unchanged
        // for 300 ms: typing a, ab, abc within that window sends one validation, for abc.
        etPromocodeQuery.textChanges()
            .doOnNext { requireView().findViewById<ButtonBlueCellView>(BTN_SAVE_PROMO).setButtonEnabled(false) }
            .debounce(300, TimeUnit.MILLISECONDS).subscribe(::onPromocodeTextChanged)
            .disposeOnDestroyView()

        requireView().findViewById<Button>(BTN_CANCEL).setOnClickListener(::onCancelClicked)
        requireView().findViewById<ButtonBlueCellView>(BTN_SAVE_PROMO).setOnClickListener(::onSaveClicked)
    }

    private fun handleState(result: UIEditPromocodeState) {
        renderState(result)
        handleResult(result)
    }

    private fun handleResult(result: UIEditPromocodeState) {
        val promocodeDialogCallback = editPromocodeCallback.get()
        promocodeDialogCallback?.onUpdateLoading(result.isPromocodeUpdateLoading)

        // Dismiss reports success, Open reports failure with its text, and null means no update
        // has finished, so nothing is sent.
        when (val updateResult = result.updateResult) {
            NotificationAction.Dismiss -> promocodeDialogCallback?.onPromocodeUpdated()
            is NotificationAction.Open -> promocodeDialogCallback?.onPromocodeUpdateFailed(updateResult.text)
            null -> Unit
        }
    }

    private fun renderState(result: UIEditPromocodeState) {
        val promocodeIsValidating = result.isPromocodeValidationLoading

        requireView().findViewById<PromocodeEditTextView>(EDIT_USER_PROMO).setFocusedState(promocodeIsValidating)

        // While validation is loading, save stays disabled and any validationResult in the same
        // state is not rendered.
        if (promocodeIsValidating) {
            requireView().findViewById<ButtonBlueCellView>(BTN_SAVE_PROMO).setButtonEnabled(false)
        } else {
            // A null result leaves the field and button as they are; Hidden marks the code valid
            // and is the only case that enables save.
            when (val validationResult = result.validationResult) {
                null -> Unit
                is RatingState.Hidden -> {
                    requireView().findViewById<PromocodeEditTextView>(EDIT_USER_PROMO).setSuccessState()
                    requireView().findViewById<ButtonBlueCellView>(BTN_SAVE_PROMO).setButtonEnabled(true)
                }
                is RatingState.Shown -> {
                    requireView().findViewById<ButtonBlueCellView>(BTN_SAVE_PROMO).setButtonEnabled(false)
                    // Dismissed resets the field without showing an error; every other Shown value
                    // becomes an error message.
                    when (validationResult) {
                        RatingState.Shown.Dismissed -> requireView().findViewById<PromocodeEditTextView>(EDIT_USER_PROMO)
                            .resetState()
                        else -> {
                            val errorText = LocalizedStrings.getFragmentString(
                                fragment = this,
                                stringRes = getValidationErrorRes(state = validationResult)
                            )
                            requireView().findViewById<PromocodeEditTextView>(EDIT_USER_PROMO).setError(errorText)
                        }
                    }
                }
            }
        }
    }

    /**
     * Any Shown value not listed here falls through to the forbidden-characters message.
     */
    private fun getValidationErrorRes(state: RatingState.Shown): Int =
        when (state) {
            RatingState.Shown.Rated.Average -> R.string.promo_value_too_long
            RatingState.Shown.Skipped -> R.string.promo_value_taken
            RatingState.Shown.Rated.Excellent -> R.string.promo_cant_be_empty
            RatingState.Shown.Rated.Poor -> R.string.promo_value_too_short
            else -> R.string.promo_forbidden_characters
        }

    private fun onPromocodeTextChanged(promocode: CharSequence) {
        viewModel.validatePromocode(originalPromocode, promocode.toString())
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onSaveClicked(view: View) {
        // Save is enabled only after a Hidden result and is disabled again on each keystroke, so
        // the saved text is the one whose validation enabled the button.
        viewModel.updatePromocode(requireView().findViewById<PromocodeEditTextView>(EDIT_USER_PROMO).getText())
    }

    override fun getLayoutRes(): Int = R.layout.dialog_edit_promocode

    override fun provideViewModelClass(): Class<EditPromocodeViewModel> = EditPromocodeViewModel::class.java

    fun setEditPromocodeCallback(editPromocodeDialogCallback: EditPromocodeDialogCallback) {
        // Replaces any earlier callback, and must run before the first state arrives, since
        // handleResult reads the lateinit field.
        this.editPromocodeCallback = WeakReference(editPromocodeDialogCallback)
    }
}
