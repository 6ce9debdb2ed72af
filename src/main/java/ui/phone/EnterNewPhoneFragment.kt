/*
 * Lets the user enter a new phone number as a dial code plus local digits and request a
 * verification code for it. The dial code sits in a text view filled from the view model's
 * dialCodeLive. It is seeded once from the arguments' city calling code and changed through the
 * settings listener's dial-code picker. Edits to either part run the view model's isValidPhone to
 * enable the confirm button. Confirming sends the joined number to sendVerificationCode and opens
 * the code screen through progressCallback, which also happens for the error matched by
 * isErrorCode4032.
 */
package ui.phone

import app.di.ViewIds
import ua.com.renritra.domain.util.error.ApiException
import app.intent.getCityCallingCode
import app.intent.putCityCallingCode
import app.layout.makeClearable as setupClearable
import app.localization.getStringL
import app.network.errors.isErrorCode4032
import app.settings2.BaseViewModelFragment
import app.ui.ext.hide
import app.ui.ext.hideKeyboard
import app.ui.ext.focusEditText as requestEditFocus
import app.ui.ext.show
import app.ui.ext.showKeyboard
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.core.Observable
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.PhoneNumberCellView
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel

class EnterNewPhoneFragment : BaseViewModelFragment(R.layout.fragment_settings_enter_new_phone) {

    /**
     * Joins the dial code text and the typed digits with no separator: "+380" and "123" give
     * "+380123". It is read once per submit.
     */
    private val fullPhone: String
        get() = StringBuilder().append(tvDialCode.text).append(etPhone.text).toString()

    private lateinit var tvDialCode: TextView

    private lateinit var etPhone: EditText

    // The initial dial code is handed to the view model only once
    private var isFirstLoad: Boolean = true

    private fun setDialCode(dialCode: String) {
        tvDialCode.text = dialCode
    }

    private fun setupPhoneInput() {
        val tmPhone = requireView().findViewById<TripleModuleCellView>(ViewIds.tmPhone)

        PhoneNumberCellView(tmPhone.context).apply {
            dialCodeTextView.apply {
                // This placeholder shows until dialCodeLive delivers a value. The same code is the
                // fallback in onViewCreated when the arguments carry none.
                text = "+380"
                setOnClickListener {
                    onDialCodeClicked(it)
                }
                tvDialCode = this
            }
            phoneNumberEditCellView.run {
                setupClearable()
                iconImageView.hide()
                editText.run {
                    // The phone input type brings up the numeric dial-pad keyboard.
                    inputType = InputType.TYPE_CLASS_PHONE
                    setHint(R.string.hint_who_ride_phone)
                    etPhone = this
                }
            }
            tmPhone.setMainBlock(this)
        }
        ButtonBlueCellView(
            tmPhone.context,
            getStringL(R.string.common_confirm),
        ).apply {
            // Disabled until onFormChanged sees a valid number. enableButton relies on this button
            // being the cell's right block.
            setButtonEnabled(false)
            setOnClickListener { onContinueClicked(it) }
            tmPhone.setRightBlock(this)
        }
    }

    private fun setupToolbar() {
        requireView().findViewById<ImageButton>(ViewIds.btLeft).apply {
            show()
            setImageResource(R.drawable.ic_close_dark)
            setOnClickListener { onCloseClicked(it) }
        }
    }

    private fun onDialCodeClicked(it: View) {
        tvDialCode.hideKeyboard()
        openDialCodeSelection()
    }

    private fun onContinueClicked(it: View) = sendPhoneVerification()

    private fun onCloseClicked(it: View) {
        etPhone.hideKeyboard()
        activity?.onBackPressed()
    }

    private fun sendPhoneVerification() {
        // The button is disabled while the request is in flight to block repeated submits.
        // doFinally re-enables it after success, error or disposal.
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmPhone).enableButton(false)
        // Captured once, so both callbacks get the number that was actually sent even if the field
        // is edited meanwhile.
        val phone = fullPhone
        val disposable = viewModel.sendVerificationCode(phone)
            .doFinally {
                requireView().findViewById<TripleModuleCellView>(ViewIds.tmPhone).enableButton(true)
            }.subscribe(
                { onPhoneVerificationSuccess(phone) },
                { t -> onPhoneVerificationError(phone, t) }
            )
        disposable.addToViewDisposables()
    }

    private fun openDialCodeSelection() {
        getSettingsListener().selectDialCode(tvDialCode.text.toString())
    }

    private fun onPhoneVerificationSuccess(it: String) {
        progressCallback.openPhoneCodeScreen(it)
    }

    private fun onPhoneVerificationError(phone: String, e: Throwable) = handleApiError(e, phone)

    private fun handleApiError(e: Throwable, phone: String) {
        val error = (e as? ApiException)?.error
        // This error is not shown to the user. The code screen opens for this number exactly as it
        // does on success.
        if (error != null && error.isErrorCode4032()) {
            progressCallback.openPhoneCodeScreen(phone)
        } else {
            showError(e)
        }
    }

    private fun observeFormChanges() {
        val phone = etPhone.textChanges()
        val dialCode = tvDialCode.textChanges()
        // Both streams emit their current text on subscribe, so validation runs at once for the
        // prefilled dial code and again after each change to either part.
        val disposable = Observable
            .merge(phone, dialCode)
            .subscribe(this::onFormTextChanged)
        disposable.addToViewDisposables()
    }

    private fun onFormTextChanged(it: CharSequence) {
        onFormChanged()
    }

    private fun onFormChanged() {
        // The view model decides validity from the two parts kept separate, not from the joined
        // fullPhone.
        val valid = viewModel.isValidPhone(tvDialCode.text.toString(), etPhone.text.toString())
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmPhone).enableButton(valid)
    }

    private fun TripleModuleCellView.enableButton(
        enabled: Boolean
    ) {
        // Does nothing when the cell has no right block. Otherwise the block must be the
        // ButtonBlueCellView added in setupPhoneInput.
        rightBlock?.let {
            (it as ButtonBlueCellView).setButtonEnabled(enabled)
        }
    }

    private fun prefillPhone(dialCode: String) {
        // onViewCreated calls this every time the view is built, but the argument code reaches the
        // view model only the first time.
        if (isFirstLoad) {
            viewModel.setDialCode(dialCode)
            isFirstLoad = false
        }
        // Focus and the keyboard go to the digits field on every view creation, not only the
        // first.
        etPhone.requestEditFocus()
        etPhone.showKeyboard()
    }

    private fun observeState() {
        (viewModel as SettingsViewModel)
            .dialCodeLive
            .observe(viewLifecycleOwner) { onDialCodeChanged(it) }
    }

    private fun onDialCodeChanged(it: String) {
        setDialCode(it)
    }

    override fun onActivityCreated(arguments: Bundle?) {
        super.onActivityCreated(arguments)
        observeState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupPhoneInput()
        observeFormChanges()
        // Falls back to "+380" when there are no arguments or they hold no calling code.
        prefillPhone(arguments?.getCityCallingCode() ?: "+380")
    }

    companion object {
        fun newInstance(cityCallingCode: String) = EnterNewPhoneFragment().apply {
            // Stored under the key that getCityCallingCode reads back in onViewCreated.
            arguments = Bundle(1).apply { putCityCallingCode(cityCallingCode) }
        }
    }
}
