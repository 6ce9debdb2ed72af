/*
 * Collects a phone number with its dial code and starts phone verification, or signs the user in
 * through Facebook, Google or email. onViewCreated wires the social buttons, builds the phone cell
 * and then attaches text watchers, and that order matters because the watchers read the views
 * captured while the cell is built. Each edit of the number or dial code re-validates it to toggle
 * the Next button and checks for the debug-menu trigger. Phone verification and social sign-in
 * both pass any ApiException body through a chain of checks that picks the next screen, a toast or
 * a generic error.
 */
package ua.com.renritra.screen.auth.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer

import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.jakewharton.rxbinding2.widget.RxTextView

import kotlinx.android.synthetic.main.fragment_auth_enter_phone.*

import ua.com.renritra.R
import ua.com.renritra.data.util.errorUserAlreadyExisted
import ua.com.renritra.data.util.isUserExists
import ua.com.renritra.data.util.isUserNotExists
import ua.com.renritra.data.util.tooManyRequests
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.screen.auth.BaseAuthFragment
import ua.com.renritra.screen.auth.registration.EnterCodeFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.debug.DebugUrlType
import ua.com.renritra.uicomponents.util.cell.enableButton
import ua.com.renritra.uicomponents.util.cell.numberInputType
import ua.com.renritra.uicomponents.util.view.clear
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import ua.com.renritra.uicomponents.util.view.showKeyboard
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import ua.com.renritra.util.autoCleared
import ua.com.renritra.util.getMsgIfGooglePlayErrorOccur
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.PhoneUtil
import ua.com.renritra.util.rx.addTo

class EnterPhoneFragment : BaseAuthFragment(R.layout.fragment_auth_enter_phone) {
    /**
     * Both views are assigned inside setupPhoneCell, so any code that reads them must run after
     * onViewCreated has built the cell.
     */
    private var etPhone: EditText by autoCleared()
    private var tvDialCode: TextView by autoCleared()

    private fun showDialCode(dialCode: String) {
        tvDialCode.text = dialCode
    }

    /**
     * RxTextView.textChanges emits the current text as soon as it is subscribed, so
     * onPhoneTextChanged also runs once per field at setup and sets the Next button's initial
     * state.
     */
    private fun TextView.bindTextChanges() {
        RxTextView.textChanges(this).subscribe {
            onPhoneTextChanged()
        }.addToViewSubscriptions()
    }

    /**
     * The dial code starts as "+380" and is replaced whenever the view model's dialCode LiveData
     * emits, through showDialCode.
     */
    private fun setupPhoneCell() {
        tmPhone.hideDivider()
        val phoneBlock = NumberPhoneEditCellView(tmPhone.context).apply {
            dialCodeTextView.apply {
                text = "+380"
                setDebounceClickListener {
                    hideKeyboard()
                    openDialCodeSelector()
                }
                tvDialCode = this
            }
            phoneNumberEditCellView.apply {
                makeSingleLine()
                iconImageView.gone()
                editText.apply {
                    numberInputType()
                    setHint(R.string.hint_who_ride_phone)
                    showKeyboard()
                    etPhone = this
                }
            }
        }
        tmPhone.setMainBlock(phoneBlock)
        // Next starts disabled and is only enabled by updateNextButtonState once the view model
        // accepts the number.
        ButtonBlueCellView(tmPhone.context, getStringL(R.string.auth_next)).apply {
            setButtonEnabled(false)
            setDebounceClickListener { requestPhoneVerification() }
        }.let { tmPhone.setRightBlock(it) }
    }

    private fun setupSocialButtons() {
        ibLeftButton.apply {
            visible()
            setImageResource(R.drawable.ic_fb)
            setDebounceClickListener {
                signInWithFacebook()
            }
        }
        ibMiddleButton.apply {
            visible()
            setImageResource(R.drawable.ic_google)
            setDebounceClickListener {
                signInWithGoogle()
            }
        }
        btRight.apply {
            visible()
            text = getStringL(R.string.auth_email_auth)
            setDebounceClickListener {
                callback.showEnterEmail()
                viewModel.signEvent("Sign in Email")
                viewModel.evrivelAnalyticsAuthEvent("Email Sign In")
            }
        }
    }

    /**
     * An unexpired cached Facebook token is reused directly; otherwise the view model fetches one
     * with progress shown, and the request is disposed when the fragment is destroyed.
     */
    private fun signInWithFacebook() {
        val token = AccessToken.getCurrentAccessToken()
        if (token != null && !token.isExpired) {
            signInSocial(token.token, "Facebook")
        } else {
            viewModel.getFbToken(this)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe({
                    signInSocial(it, "Facebook")
                }, ::showError).addTo(onDestroyDisposable)
        }
    }

    private fun signInWithGoogle() {
        val errorMessage = forceContext.getMsgIfGooglePlayErrorOccur()
        // TextUtils.isEmpty treats null as empty, so sign-in starts when the check returns either
        // null or "".
        if (TextUtils.isEmpty(errorMessage)) {
            startGoogleSignIn()
        } else {
            errorMessage?.let { showToast(it) }
        }
    }

    /**
     * The Next button is disabled for the request and re-enabled in doFinally on success and
     * failure alike; the subscription is disposed on stop.
     */
    private fun requestPhoneVerification() {
        viewModel.signEvent("Sign In")
        viewModel.evrivelAnalyticsAuthEvent("Phone Sign In Next")
        tmPhone.enableButton(false)
        // The dial code text and the typed digits are joined, e.g. "+380" and "501234567" give
        // "+380501234567".
        val phone = getFullPhone()
        viewModel.phoneVerification(phone)
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .doFinally {
                tmPhone.enableButton(true)
                hideProgress()
            }
            .subscribe({
                callback.showEnterCode(phone, EnterCodeFragment.EnterCodeState.EnterCode)
            }) {
                // Only an ApiException carries an error body; any other exception type goes
                // straight to showError.
                val apiException = it as? ApiException
                val error = apiException?.error
                if (error != null) {
                    val message = error.message
                    // An existing user goes to the password screen, too many requests goes to the
                    // code screen in its rate-limited state, and any other error with a message
                    // becomes a toast; everything else falls through to showError.
                    if (error.isUserExists()) {
                        callback.showEnterPassword(phone)
                        return@subscribe
                    } else if (error.tooManyRequests()) {
                        callback.showEnterCode(phone, EnterCodeFragment.EnterCodeState.EnterCodeTooManyRequests)
                        return@subscribe
                    } else if (message != null) {
                        showToast(message)
                        return@subscribe
                    }
                }
                showError(it)
            }.addTo(onStopDisposable)
    }

    private fun onPhoneTextChanged() {
        // Despite its name, this holds only the edit text contents; the dial code is passed
        // separately.
        val fullPhone = etPhone.text.toString()
        updateNextButtonState(tvDialCode.text.toString(), fullPhone)
        handleDebugMenuTrigger(fullPhone)
    }

    private fun openDialCodeSelector() {
        callback.selectDialCode(tvDialCode.text.toString())
    }

    private fun initTextWatchers() {
        etPhone.bindTextChanges()
        tvDialCode.bindTextChanges()
    }

    private fun startGoogleSignIn() {
        // The request asks for an ID token, account id and email; the resulting intent returns
        // through onActivityResult under REQUEST_CODE_SIGN_IN_GOOGLE.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestId()
            .requestEmail()
            .build()
        val googleSignInIntent = GoogleSignIn.getClient(forceContext, gso).signInIntent
        startActivityForResult(googleSignInIntent, REQUEST_CODE_SIGN_IN_GOOGLE)
    }

    private fun observeDialCode() {
        viewModel.dialCode.observe(viewLifecycleOwner, Observer { showDialCode(it) })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The device id is stored on the view model before the dial code observer is attached.
        viewModel.deviceId = PhoneUtil.getDeviceId(forceContext)
        observeDialCode()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the Facebook callback manager first, so the Facebook login flow
        // receives its response; only the Google request code is then handled here.
        viewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SIGN_IN_GOOGLE) handleGoogleSignInResult(data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupSocialButtons()
        setupPhoneCell()
        initTextWatchers()
    }

    private fun handleDebugMenuTrigger(fullPhone: String) {
        // When the typed text matches the view model's debug trigger, the field is cleared and the
        // debug menu opens; clearing fires another text change with empty input.
        if (viewModel.shouldShowDebugMenu(fullPhone)) {
            etPhone.clear()
            Launcher.startDebugMenu(forceContext, DebugUrlType.APP)
        }
    }

    private fun updateNextButtonState(dialCode: String, fullPhone: String) {
        val isPhoneValid = viewModel.phoneIsValid(dialCode, fullPhone)
        tmPhone.enableButton(isPhoneValid)
    }

    private fun handleGoogleSignInResult(data: Intent?) {
        try {
            // Any failure while reading the account is caught and shown; a null account or ID
            // token ends the flow without a message.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java)
            account?.idToken?.let {
                signInSocial(it, "GooglePlus")
            }
        } catch (e: Exception) {
            showError(e)
        }
    }

    private fun getFullPhone(): String {
        return tvDialCode.text.toString() + etPhone.text.toString()
    }

    private fun signInSocial(socialToken: String, provider: String) {
        // The provider name is stored on the view model before the token is sent, and the same
        // name is passed on if the user must finish registration.
        viewModel.provider = provider
        viewModel.signInSocial(socialToken)
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .subscribe({
                viewModel.signInSocialEvent()
                callback.signInSuccess()
            }) { throwable ->
                val apiException = throwable as? ApiException
                val error = apiException?.error
                if (error != null) {
                    val message = error.message
                    // An unknown social user goes to the socials entry screen with the token; an
                    // already existing user goes to the code screen in its social state with an
                    // empty phone; any other error with a message becomes a toast, and the rest go
                    // to showError.
                    if (error.isUserNotExists()) {
                        callback.showEnterSocials(socialToken, provider)
                        return@subscribe
                    } else if (apiException?.errorUserAlreadyExisted() == true) {
                        callback.showEnterCode("", EnterCodeFragment.EnterCodeState.EnterCodeSocial, socialToken)
                        return@subscribe
                    } else if (message != null) {
                        showToast(message)
                        return@subscribe
                    }
                }
                showError(throwable)
            }.addTo(onDestroyDisposable)
    }

    companion object {
        /**
         * This request code lets onActivityResult pick out the Google sign-in result from other
         * activity results.
         */
        private const val REQUEST_CODE_SIGN_IN_GOOGLE = 1000
    }
}
