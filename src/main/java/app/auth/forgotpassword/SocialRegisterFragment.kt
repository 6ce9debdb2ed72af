package app.auth.forgotpassword

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import ua.com.renritra.domain.util.error.ApiException
import auth.AuthFragment
import ua.com.renritra.util.autoCleared
import app.auth.entercode.EnterCodeFragment
import app.network.errors.isErrorCode4315
import app.network.errors.isErrorCode4409
import app.intent.provider
import app.intent.getToken
import app.intent.putProvider
import app.intent.putToken
import ua.com.renritra.uicomponents.util.cell.makeClearable
import ua.com.renritra.uicomponents.util.cell.enableButton
import app.localization.getScreenString
import app.di.ViewIds
import app.util3.addToComposite
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import app.ui.ext.focusEditText
import app.ui.ext.hideKeyboard
import com.jakewharton.rxbinding4.widget.textChanges
import app.ui.ext.setCapitalizeWordsInput

/**
 * UI component with a functionality to provide a user input of a data - a phone
 * and a social account token and provider to sign up via social. This method
 * acts like Sign Up but via social channels.
 */
class SocialRegisterFragment : AuthFragment(R.layout.fragment_auth_register_social) {

    private var etPhone: EditText by autoCleared()
    private var tvDialCode: TextView by autoCleared()
    /**
     * An absent argument becomes an empty string, which makes submitRegistration do nothing rather
     * than fail.
     */
    private val token: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getToken() ?: ""
    }

    private val provider: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.provider ?: ""
    }

    /**
     * Order matters: setupPhoneBlock assigns etPhone and tvDialCode, which setupTextWatchers then
     * reads; reversing them would hit unassigned delegates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        setupPhoneBlock()
        setupTextWatchers()
        observeViewModel()
    }

    private fun setupBackButton() {
        view?.findViewById<ImageButton>(ViewIds.ibToolbarBack)!!.apply {
            setImageResource(R.drawable.ic_arrow_left)
            setDebounceClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun setupPhoneBlock() {
        view?.findViewById<TripleModuleCellView>(ViewIds.tmPhone)!!.run {
            hideDivider()
            NumberPhoneEditCellView(context).run {
                dialCodeTextView.run {
                    // Initial dial code until dialCodeLiveData delivers one; setting it before the
                    // watchers are attached means this value triggers no validation.
                    text = "+380"
                    // Despite the name, tapping the dial code asks the auth listener to pick a
                    // dial code; no code is sent from here.
                    setDebounceClickListener {
                        hideKeyboard()
                        sendVerificationCode()
                    }
                    tvDialCode = this
                }

                phoneNumberEditCellView.run {
                    makeClearable()
                    editText.run {
                        inputType = InputType.TYPE_CLASS_PHONE
                        setHint(R.string.hint_who_ride_phone)
                        focusEditText(true)

                        etPhone = this
                    }
                }

                setMainBlock(this)
            }

            ButtonBlueCellView(context, getScreenString(R.string.auth_next)).run {
                // Starts disabled; refreshPhoneBlock enables it once the dial code and number pass
                // isPhoneValid.
                buttonEnabled = false
                setDebounceClickListener {
                    submitRegistration()
                }

                setRightBlock(this)
            }
        }
    }

    /**
     * Registers a new user account based on a social provider token and user phone
     */
    private fun submitRegistration() {
        // Without both a token and a provider the tap is silently ignored: no progress, no error
        // shown.
        if (token.isNotEmpty() && provider.isNotEmpty()) {
            val phone = buildFullPhone()
            etPhone.hideKeyboard()

            // Progress is hidden only on error; on success the screen is left via signInSuccess
            // with progress still shown.
            viewModel.registerSocial(token, provider, phone)
                .doOnSubscribe { showProgress2() }
                .doOnError { hideProgress2() }
                .subscribe(
                    { authListener.updateUserLocale2() },
                    { throwable -> handleSocialError(throwable, phone) }
                )
                .addToComposite(destroyDisposables)
        }
    }

    /**
     * Handle social registration error and execute one of the next steps
     *  1. Send user to enter phone confirmation code screen
     *  2. Show warning that social account already exists
     *  3. Show the error message of the API error
     * Any other error is shown as a generic error.
     */
    private fun handleSocialError(throwable: Throwable?, phone: String) {
        // Any provider other than "Facebook", including an empty one, falls back to the Google
        // registration state.
        val state = when (provider) {
            "Facebook" -> EnterCodeFragment.EnterCodeState.EnterCodeFacebookRegistration
            "GooglePlus" -> EnterCodeFragment.EnterCodeState.EnterCodeGoogleRegistration
            else -> EnterCodeFragment.EnterCodeState.EnterCodeGoogleRegistration
        }

        // Tracks whether a toast or navigation already reported the error, so the generic error is
        // shown only as a fallback.
        var isHandled = false
        if (throwable is ApiException && throwable.error != null) {
            when {
                // Error 4315 moves on to code entry with the full phone and the same token,
                // instead of showing an error.
                throwable.isErrorCode4315() -> {
                    isHandled = true
                    authListener.showSocialRegistration(phone, state, token)
                }
                throwable.isErrorCode4409() -> {
                    showToast(getScreenString(R.string.error_account_already_exists))
                    isHandled = true
                }
                else -> throwable.error?.message?.let { message ->
                    isHandled = true
                    showToast(message)
                }
            }
        }

        if (!isHandled && throwable != null) {
            showError(throwable)
        }
    }

    override fun showProgress2() {
        super.showProgress2()
        // Keeps the Next button disabled while a request runs to block duplicate submissions;
        // hideProgress2 re-enables it unconditionally, even if the phone is now invalid.
        view?.findViewById<TripleModuleCellView>(ViewIds.tmPhone)!!.enableButton(false)
    }

    override fun hideProgress2() {
        super.hideProgress2()
        view?.findViewById<TripleModuleCellView>(ViewIds.tmPhone)!!.enableButton(true)
    }

    private fun refreshPhoneBlock() {
        val isValid = viewModel.isPhoneValid(phone, phoneNumber)
        view?.findViewById<TripleModuleCellView>(ViewIds.tmPhone)!!.enableButton(isValid)
    }

    /**
     * Passes the current dial code to the auth listener
     */
    private fun sendVerificationCode() {
        authListener.showCodeScreen(phone)
    }

    private fun setupTextWatchers() {
        etPhone.watchTextChanges()
        tvDialCode.watchTextChanges()
    }

    /**
     * Re-validates the phone block on every text change
     */
    private fun TextView.watchTextChanges() {
        // Each emission, including any initial one on subscribe, re-runs phone validation; the
        // subscription lives only as long as the view.
        textChanges().subscribe {
            refreshPhoneBlock()
        }.addToViewDisposables()
    }

    /**
     * Puts the dial code from the view model into the dial code view
     */
    private fun observeViewModel() {
        viewModel.dialCode.observe(viewLifecycleOwner) { dialCode ->
            setPhoneText(dialCode)
        }
    }

    private fun setPhoneText(text: String) {
        // Changing the dial code text fires its watcher, so the Next button state is re-evaluated.
        tvDialCode.text = text
    }

    private val phone: String
        get() = tvDialCode.text.toString()

    private val phoneNumber: String
        get() = etPhone.text.toString()

    /**
     * Plain concatenation with no separator, e.g. "+380" + "501234567" gives "+380501234567".
     */
    private fun buildFullPhone(): String {
        return phone + phoneNumber
    }

    companion object Factory {

        /**
         * Creates a new instance with arguments.
         *
         * @param token the token as string from a provider
         * @param provider the name of a provider
         */
        fun newInstance(token: String, provider: String) = SocialRegisterFragment().apply {
            // Capacity 2 matches the two arguments stored.
            arguments = Bundle(2).apply {
                putToken(token)
                putProvider(provider)
            }
        }
    }

}
