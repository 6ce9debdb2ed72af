/*
 * Lets the user confirm a phone change with a code sent by SMS. The phone number comes from the
 * arguments, the user types the code, and submitting passes the phone and code to the view model's
 * updatePhone. onViewCreated must run before onActivityCreated, because it fills the lateinit
 * phone that the first resend-timer call reads. The code field, the submit button in the tmCode
 * cell and the btRight resend button are shared by the input, timer and submit chains, and each Rx
 * subscription is handed to addToViewDisposables.
 */
package ui.phone

import app.di.ViewIds
import ua.com.renritra.domain.util.error.ApiException
import app.intent.getAuthPhoneNumber
import app.intent.putAuthPhoneNumber
import app.localization.getStringL
import ua.com.renritra.util.setTimerValue
import app.network.errors.isErrorCode4032
import app.settings2.BaseViewModelFragment
import app.ui.ext.focusEditText
import app.ui.ext.hideKeyboard
import app.ui.ext.setCapitalizeWordsInput
import app.ui.ext.setMaxLength
import app.ui.ext.show
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.custom.CopyPasteMonitoringEditText
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel

class EnterCodeFragment : BaseViewModelFragment(R.layout.fragment_auth_enter_code) {

    /**
     * Set from the arguments in onViewCreated and read by submitCode and startResendTimer, so
     * neither may run before the view is created.
     */
    private lateinit var phone: String

    private fun getCode() = etCode.text.toString()

    private lateinit var etCode: EditText

    private fun focusCodeInput(editText: CopyPasteMonitoringEditText) {
        editText.focusEditText(true)
    }

    private fun setupCodeInput() {
        val tmPhone = requireView().findViewById<TripleModuleCellView>(ViewIds.tmCode)

        EditTextCellView(tmPhone.context).apply {
            val editText = editText
            // Codes longer than six characters cannot be typed, but submitting is allowed from the
            // first character, as onFormChanged shows.
            editText.setMaxLength(6)
            editText.setCapitalizeWordsInput()
            editText.setHint(R.string.settings_confirm_phone_placeholder)
            // Posted so that focus is requested only after the field has been attached to the cell
            // by setMainBlock below.
            editText.post { focusCodeInput(editText) }
            etCode = editText
            tmPhone.setMainBlock(this)
        }
        ButtonBlueCellView(
            tmPhone.context,
            getStringL(R.string.settings_next_title),
        ).apply {
            // Starts disabled. onFormChanged enables it once the code field is non-empty and
            // depends on this button being the cell's right block.
            setButtonEnabled(false)
            setOnClickListener { onSubmitClicked(it) }
            tmPhone.setRightBlock(this)
        }
    }

    private fun setupButtons() {
        requireView().findViewById<ImageButton>(ViewIds.btLeft).apply {
            show()
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackClicked(it) }
        }
        requireView().findViewById<Button>(ViewIds.btRight).apply {
            show()
            setText(this@EnterCodeFragment.getStringL(R.string.auth_send_again))
            setOnClickListener { onResendClicked(it) }
        }
    }

    private fun onSubmitClicked(it: View) = submitCode()

    private fun submitCode() {
        val disposable = viewModel.updatePhone(phone, getCode()).subscribe(
            { onCodeSubmitted() },
            { t: Throwable -> onUpdatePhoneError(t) },
        )
        disposable.addToViewDisposables()
    }

    private fun onBackClicked(it: View) {
        etCode.hideKeyboard()
        activity?.onBackPressed()
    }

    private fun onResendClicked(it: View) = resendCode(true)

    private fun resendCode(resend: Boolean) {
        // The view model connects the timer before getResendTimer is subscribed. The flag is
        // passed on as sendRequest: true when the user taps resend, false for the first call from
        // onActivityCreated.
        viewModel.connectResendTimer()
        startResendTimer(resend)
    }

    private fun onCodeSubmitted() {
        etCode.hideKeyboard()
        progressCallback.removeNewPhoneFragment()
    }

    private fun onUpdatePhoneError(e: Throwable) = handleApiError(e)

    private fun handleApiError(e: Throwable) {
        // The fixed too-many-codes message appears only for an ApiException whose error satisfies
        // isErrorCode4032. Any other throwable goes to showError, including an ApiException with a
        // null error.
        val error = (e as? ApiException)?.error
        if (error != null && error.isErrorCode4032()) showMessage(R.string.error_too_many_confirmation_codes) else showError(
            e
        )
    }

    private fun observeCodeInput() {
        // RxBinding's textChanges emits the current text on subscribe, so the submit button's
        // state is set once right away and then again on every edit.
        val disposable = etCode.textChanges().subscribe {
            onCodeTextChanged(it)
        }
        disposable.addToViewDisposables()
    }

    private fun onCodeTextChanged(it: CharSequence) = onFormChanged()

    private fun startResendTimer(sendRequest: Boolean) {
        // The resend button is disabled when the timer is subscribed and re-enabled in doFinally.
        // doFinally fires on completion, on error and on disposal, so the button comes back
        // however the timer ends.
        val disposable = viewModel.getResendTimer(sendRequest, phone).doOnSubscribe { onResendStarted(it) }
            .doFinally { onResendFinished() }.subscribe({
                showResendTimer(it)
            }, { e ->
                onResendError(e)
            }, {
                onResendComplete()
            })
        disposable.addToViewDisposables()
    }

    private fun onResendStarted(it: Disposable) {
        toggleResendButton(false)
    }

    private fun onResendFinished() {
        toggleResendButton(true)
    }

    private fun showResendTimer(it: Long) {
        requireView().findViewById<Button>(ViewIds.btRight).run {
            // Each tick value is passed to setTimerValue together with the format_timer pattern
            // and the send-again label, and the result replaces the button text.
            text = setTimerValue(
                it,
                getString(R.string.format_timer),
                this@EnterCodeFragment.getStringL(R.string.auth_send_again)
            )
        }
    }

    private fun toggleResendButton(boolean: Boolean) {
        requireView().findViewById<Button>(ViewIds.btRight).isEnabled = boolean
    }

    private fun onResendError(e: Throwable) = showError(e)

    private fun onResendComplete() {
        // Once the countdown completes, the plain label replaces the last tick text.
        requireView().findViewById<Button>(ViewIds.btRight).text = getStringL(R.string.auth_send_again)
    }

    /**
     * Any non-empty code enables submitting: typing "1" enables it and clearing the field disables
     * it again. The cast assumes setupCodeInput installed a ButtonBlueCellView as the right block.
     */
    private fun onFormChanged() {
        (requireView().findViewById<TripleModuleCellView>(ViewIds.tmCode).rightBlock as ButtonBlueCellView)
            .setButtonEnabled(!getCode().isEmpty())
    }

    override fun onActivityCreated(arguments: Bundle?) {
        super.onActivityCreated(arguments)
        // This runs after onViewCreated in the fragment lifecycle, so phone is already set when
        // the initial timer starts without a new request.
        resendCode(false)
    }

    companion object {
        fun newInstance(phone: String) = EnterCodeFragment().apply {
            arguments = Bundle(1).putAuthPhoneNumber(phone)
        }
    }

    override fun provideViewModelClass(): Class<SettingsViewModel> {
        return SettingsViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            phone = getAuthPhoneNumber()
            // The description shows the SMS-sent text followed by the number, with one space
            // between them.
            requireView().findViewById<TextView>(ViewIds.tvDescription)
                .text = String.format("%s %s", this@EnterCodeFragment.getStringL(R.string.auth_sms_sent), phone)
        }
        setupButtons()
        setupCodeInput()
        observeCodeInput()
    }
}
