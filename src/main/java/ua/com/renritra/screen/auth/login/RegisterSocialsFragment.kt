/*
 * Collects a phone number to finish a social-login registration, using the token and provider
 * passed in the fragment arguments. onViewCreated builds a phone cell (dial code view, number
 * field and next button), then subscribes to text changes of both views so each edit revalidates
 * the phone through the view model and toggles the button. Dial code updates come from the view
 * model's dialCode LiveData. Submitting calls registerSocial and routes errors to the enter-code
 * screen, a toast or the generic error display. initPhoneInput must run before
 * bindPhoneTextChanges and observeDialCode, because it assigns etPhone and tvDialCode.
 */
package ua.com.renritra.screen.auth.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.Observer

import com.jakewharton.rxbinding2.widget.RxTextView

import ua.com.renritra.R
import ua.com.renritra.data.util.errorSocialUserAlreadyExist
import ua.com.renritra.data.util.errorUserAlreadyExisted
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.screen.auth.BaseAuthFragment
import ua.com.renritra.screen.auth.registration.EnterCodeFragment
import ua.com.renritra.uicomponents.util.cell.enableButton
import ua.com.renritra.uicomponents.util.cell.numberInputType
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import ua.com.renritra.util.autoCleared
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.bundle.provider
import ua.com.renritra.util.bundle.token
import ua.com.renritra.util.bundle.setProvider
import ua.com.renritra.util.bundle.setToken
import ua.com.renritra.util.rx.addTo

class RegisterSocialsFragment : BaseAuthFragment(R.layout.fragment_auth_register_social) {

    companion object {
        /**
         * Stores token and provider in a two-entry Bundle; the lazy token and provider properties
         * read them back.
         */
        fun newInstance(token: String, provider: String): RegisterSocialsFragment {
            return RegisterSocialsFragment().apply {
                arguments = Bundle(2).apply {
                    setToken(token)
                    setProvider(provider)
                }
            }
        }
    }

    /**
     * Assigned only inside initPhoneInput; the later onViewCreated steps and every listener read
     * them after that.
     */
    private var etPhone by autoCleared<EditText>()
    private var tvDialCode by autoCleared<TextView>()

    /**
     * Missing arguments yield an empty string, which makes submitRegistration return without
     * sending anything.
     */
    private val token: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.token ?: ""
    }
    private val provider: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.provider ?: ""
    }

    private fun setDialCode(text: String) {
        tvDialCode.text = text
    }

    private fun subscribeToTextChanges(view: TextView) {
        RxTextView.textChanges(view)
                .subscribe { updatePhoneValidation() }
                .addToViewSubscriptions()
    }

    private fun getPhoneNumber(): String = etPhone.text.toString()

    private fun getDialCode(): String = tvDialCode.text.toString()

    /**
     * The parts are joined with no separator, e.g. "+380" and "501234567" give "+380501234567".
     */
    private fun getFullPhone(): String = getDialCode() + getPhoneNumber()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        initPhoneInput()
        bindPhoneTextChanges()
        observeDialCode()
    }

    private fun observeDialCode() {
        // Each emitted code replaces the dial code text, which fires that view's text-change
        // subscription and revalidates the phone.
        viewModel.dialCode.observe(viewLifecycleOwner, Observer { setDialCode(it) })
    }

    private fun setupCloseButton() {
        view!!.findViewById<ImageButton>(R.id.ibClose).apply {
            setImageResource(R.drawable.ic_arrow_left)
            setDebounceClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun initPhoneInput() {
        view!!.findViewById<TripleModuleCellView>(R.id.tmPhone).run {
            hideDivider()
            mainBlock = NumberPhoneEditCellView(context).apply {
                dialCodeTextView.apply {
                    // Shown until viewModel.dialCode emits a value.
                    text = "+380"
                    setDebounceClickListener {
                        hideKeyboard()
                        // Passes the currently shown code to the callback so the picker can start
                        // from it.
                        onDialCodeSelected()
                    }
                }.also { tvDialCode = it }
                phoneNumberEditCellView.run {
                    makeSingleLine()
                    editText.apply {
                        numberInputType()
                        setHint(R.string.hint_who_ride_phone)
                        startEdit(true)
                    }
                }.also { etPhone = it }
            }
            rightBlock = ButtonBlueCellView(context, getStringL(R.string.auth_next)).apply {
                // Stays disabled until updatePhoneValidation finds a valid phone, or hideProgress
                // runs.
                setButtonEnabled(false)
                setDebounceClickListener { submitRegistration() }
            }
        }
    }

    private fun submitRegistration() {
        // Without both a token and a provider the request is not sent, and no error is shown.
        if (token.isEmpty() || provider.isEmpty()) return
        val fullPhone = getFullPhone()
        etPhone.hideKeyboard()
        // Progress is hidden only on error; on success it stays shown while callback.signInSuccess
        // takes over. The subscription is disposed with onDestroyDisposable.
        viewModel.registerSocial(token, provider, fullPhone)
                .doOnSubscribe { showProgress() }
                .doOnError { hideProgress() }
                .subscribe(
                        { callback.signInSuccess() },
                        { onRegisterSocialError(it, fullPhone) })
                .addTo(onDestroyDisposable)
    }

    private fun onRegisterSocialError(throwable: Throwable, fullPhone: String) {
        // A throwable other than ApiException goes straight to showError.
        val apiException = throwable as? ApiException ?: return showError(throwable)
        // Errors without an API error or without a message fall back to the generic error display
        apiException.error?.let { error ->
            when {
                // An already registered phone moves to code entry in social-registration mode,
                // keeping the same full phone and token.
                apiException.errorUserAlreadyExisted() -> callback.showEnterCode(
                        fullPhone, EnterCodeFragment.EnterCodeState.EnterCodeSocialRegistration, token)
                apiException.errorSocialUserAlreadyExist() ->
                    showToast(getStringL(R.string.error_account_already_exists))
                else -> error.message?.let { showToast(it) }
            }
        } ?: showError(throwable)
    }

    /**
     * RxTextView.textChanges emits the current text on subscribe, so this runs once at binding
     * time as well as on every edit.
     */
    private fun updatePhoneValidation() {
        view!!.findViewById<TripleModuleCellView>(R.id.tmPhone).enableButton(
                viewModel.phoneIsValid(getDialCode(), getPhoneNumber()))
    }

    internal fun onDialCodeSelected() {
        callback.selectDialCode(getDialCode())
    }

    override fun showProgress() {
        super.showProgress()
        view!!.findViewById<TripleModuleCellView>(R.id.tmPhone).enableButton(false)
    }

    override fun hideProgress() {
        super.hideProgress()
        // Re-enables the button so the user can retry after a failed request.
        view!!.findViewById<TripleModuleCellView>(R.id.tmPhone).enableButton(true)
    }

    private fun bindPhoneTextChanges() {
        subscribeToTextChanges(etPhone)
        // Both views are watched, so changing either the dial code or the number revalidates the
        // phone.
        subscribeToTextChanges(tvDialCode)
    }

}
