/*
 * Builds the phone sign-in screen with Facebook, Google and email entry points, and sends each
 * outcome to an authListener screen. onViewCreated sets up the buttons and the phone cell, then
 * listens to text changes in both the dial code and the phone field, so every edit rechecks the
 * Next button and looks for a test phone. onActivityCreated observes viewModel.dialCode, whose
 * values replace the dial code text and so run that check again. Phone, Facebook and Google
 * sign-in each subscribe to a view model Rx call and map its error codes to a password, code or
 * social registration screen, or to a toast or error. Google results come back through
 * onActivityResult under REQUEST_GOOGLE.
 */
package app.auth.forgotpassword

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import app.analytics3.TrackingHelper
import auth.AuthFragment
import app.auth.entercode.EnterCodeFragment
import ua.com.renritra.screen.debug.DebugUrlType
import app.di.ViewIds
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.uicomponents.util.cell.enableButton
import ua.com.renritra.uicomponents.util.cell.makeClearable
import app.localization.LocalizedStrings
import ua.com.renritra.util.getMsgIfGooglePlayErrorOccur
import app.navigation.ActivityNavigator
import app.ui.ext.clearText
import app.ui.ext.hide
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import app.ui.ext.showKeyboard
import com.jakewharton.rxbinding4.widget.textChanges
import app.util3.addToComposite
import app.utils.getAndroidId
import app.network.errors.isErrorCode4032Or4033
import app.network.errors.isErrorCode4315
import app.network.errors.isErrorCode4405
import app.network.errors.isErrorCode4410
import com.facebook.AccessToken
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.NumberPhoneEditCellView
import ua.com.renritra.screen.auth.AuthViewModel
import ua.com.renritra.util.autoCleared

class EnterPhoneFragment : AuthFragment(R.layout.fragment_auth_enter_phone) {

    /**
     * Both views are assigned inside setupPhoneBlock, so any code that reads them must run after
     * it.
     */
    private var etPhone: EditText by autoCleared()
    private var tvDialCode: TextView by autoCleared()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: bindTextWatchers reads etPhone and tvDialCode, which setupPhoneBlock
        // assigns, so swapping these calls would read them before they are set.
        setupSocialButtons()
        setupPhoneBlock()
        bindTextWatchers()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.phoneNumber = getAndroidId(requiredContext)

        // The observer is bound to viewLifecycleOwner, so it follows the view's lifecycle rather
        // than the fragment's.
        observeSignInEvents()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // viewModel.callbackManager receives every result before the request code is checked,
        // while this fragment itself handles only REQUEST_GOOGLE.
        viewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_GOOGLE -> handleGoogleResult(data)
        }
    }

    private fun setupSocialButtons() {
        // The Facebook button is shown only while viewModel.isRemoteFlagEnabled is true, and the
        // same view id is hidden otherwise. The Google and email buttons are shown in both cases.
        if (viewModel.isRemoteFlagEnabled) {
            requireView().findViewById<ImageButton>(ViewIds.ibLeftButton).apply {
                show()
                setImageResource(R.drawable.ic_fb)
                setDebounceClickListener {
                    viewModel.trackEvents("Facebook Sign In")
                    signInWithFacebook()
                }
            }
        } else requireView().findViewById<View>(ViewIds.ibLeftButton).hide()

        requireView().findViewById<ImageButton>(ViewIds.ibGoogleButton).apply {
            show()
            setImageResource(R.drawable.ic_google)
            setDebounceClickListener {
                viewModel.trackEvents("Google Sign In")
                signInWithGoogle()
            }
        }

        requireView().findViewById<Button>(ViewIds.btnEmailAuth).apply {
            show()

            text = LocalizedStrings.getScreenString(this@EnterPhoneFragment, R.string.auth_email_auth)
            setDebounceClickListener {
                authListener.showSignUpScreen()

                // One tap records two events: a sign event and a general event.
                viewModel.trackSignEvent("Sign in Email")
                viewModel.trackEvents("Email Sign In")
            }
        }
    }

    private fun setupPhoneBlock() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmPhone).apply {
            hideDivider()

            val phoneBlock = NumberPhoneEditCellView(context)

            phoneBlock.dialCodeTextView.apply {
                // Starts as "+380"; values from viewModel.dialCode can replace it later through
                // setPhoneText.
                text = "+380"
                // Tapping the dial code hides the keyboard and passes the current dial code text
                // to authListener.showCodeScreen.
                setDebounceClickListener {
                    hideKeyboard()
                    onEmailNextClick()
                }

                tvDialCode = this
            }

            phoneBlock.phoneNumberEditCellView.apply {
                makeClearable()
                iconImageView.hide()

                editText.apply {
                    inputType = InputType.TYPE_CLASS_PHONE
                    setHint(R.string.hint_who_ride_phone)
                    showKeyboard()

                    // The clipboard is tracked only when getClipboardText returns non-null; the
                    // field content itself is not read here.
                    onCopyPasted = {
                        TrackingHelper.getClipboardText(requireContext())?.let {
                            viewModel.trackPropertyEvent("copy_paste_phone", "phone_number", it)
                        }
                    }

                    etPhone = this
                }
            }

            setMainBlock(phoneBlock)

            setRightBlock(
                ButtonBlueCellView(context, LocalizedStrings.getScreenString(this@EnterPhoneFragment, R.string.auth_next)).apply {
                    // Next starts disabled, and updateNextButton enables it through tmPhone once
                    // isPhoneValid accepts the dial code and number.
                    buttonEnabled = false
                    setDebounceClickListener { signInWithPhone() }
                }
            )
        }
    }

    private fun bindTextWatchers() {
        watchTextChanges(etPhone)
        watchTextChanges(tvDialCode)
    }

    /**
     * rxbinding's textChanges emits the current text on subscribe, so onFormChanged runs once for
     * each watched view as soon as it is bound. The subscription is added to the view disposables.
     */
    private fun watchTextChanges(view: TextView) {
        view
            .textChanges()
            .subscribe { onFormChanged() }
            .addToViewDisposables()
    }

    private fun onFormChanged() {
        // Each edit in either field runs both the button check and the test phone check on the
        // same phone text.
        val phone = etPhone.text.toString()
        updateNextButton(tvDialCode.text.toString(), phone)
        checkPhoneAndProceed(phone)
    }

    private fun updateNextButton(dialCode: String, phone: String) {
        val valid = viewModel.isPhoneValid(dialCode, phone)

        // tmPhone is looked up again on each call rather than cached.
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmPhone).enableButton(valid)
    }

    private fun observeSignInEvents() {
        viewModel
            .dialCode
            .observe(viewLifecycleOwner) { setPhoneText(it) }
    }

    private fun onEmailNextClick() {
        authListener.showCodeScreen(tvDialCode.text.toString())
    }

    private fun signInWithPhone() {
        viewModel.trackSignEvent("Sign In")
        viewModel.trackEvents("Phone Sign In Next")

        // Next stays disabled during the request. doFinally turns it back on and hides progress on
        // both success and error, so on error hideProgress2 runs twice, once from doOnError.
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmPhone).enableButton(false)

        // The dial code and number are joined without a separator: "+380" and "12345" give
        // "+38012345". The same string goes to the next screen.
        val phone = "${tvDialCode.text}${etPhone.text}"
        viewModel
            .verifyPhone(phone)
            .doOnSubscribe { showProgress2() }
            .doOnError { hideProgress2() }
            .doFinally {
                requireView().findViewById<TripleModuleCellView>(ViewIds.tmPhone).enableButton(true)
                hideProgress2()
            }
            .subscribe(
                { authListener.showSocialRegistration(phone, EnterCodeFragment.EnterCodeState.EnterCode, "") },
                { throwable -> handleError(throwable, phone) }
            )
            .addToComposite(stopDisposables)
    }

    private fun handleError(throwable: Throwable, phone: String) {
        // A non-ApiException, or an ApiException whose error is null, goes to showError. Code 4410
        // opens the password screen for phone sign-in. Codes 4032 and 4033 open registration in
        // the too-many-requests state. Any other error shows its message as a toast, or goes to
        // showError if there is no message.
        when (val error = (throwable as? ApiException)?.error) {
            null -> showError(throwable)
            else -> when {
                error.isErrorCode4410() -> authListener.showPasswordScreen(phone, EnterPasswordFragment.LoginMethod.SignInPhone)
                error.isErrorCode4032Or4033() -> authListener.showSocialRegistration(phone, EnterCodeFragment.EnterCodeState.EnterCodeTooManyRequests, "")
                else -> error.message?.let { showToast(it) } ?: showError(throwable)
            }
        }
    }

    private fun setPhoneText(phone: String) {
        tvDialCode.text = phone
    }

    // A phone accepted as a test phone opens the debug screen
    private fun checkPhoneAndProceed(phone: String) {
        // Clearing etPhone fires textChanges again with empty text, so onFormChanged runs once
        // more and rechecks the button.
        if (viewModel.isTestPhoneAllowed(phone)) {
            etPhone.clearText()
            ActivityNavigator.openDebug(requiredContext, DebugUrlType.APP)
        }
    }

    /*_____________________________________________* SOCIAL *_____________________________________________*/

    private fun signInWithFacebook() {
        val accessToken = AccessToken.getCurrentAccessToken()

        // The cached Facebook token is reused unless it is missing or expired. Otherwise the view
        // model fetches a new one, progress is shown, and a failure goes to showError. This work
        // is tied to destroyDisposables, while phone sign-in uses stopDisposables.
        if (accessToken == null || accessToken.isExpired) {
            viewModel
                .getFacebookToken2(this)
                .doOnSubscribe { showProgress2() }
                .doFinally { hideProgress2() }
                .subscribe({ sendToken(it, "Facebook") }, { showError(it) })
                .addToComposite(destroyDisposables)
        } else {
            sendToken(accessToken.token, "Facebook")
        }
    }

    private fun signInWithGoogle() {
        val availabilityError = getMsgIfGooglePlayErrorOccur(requiredContext)
        // TextUtils.isEmpty treats null and "" the same, so sign-in starts in either case, and any
        // other message is shown as a toast.
        if (TextUtils.isEmpty(availabilityError)) {
            requestGoogleSignIn()
        } else {
            availabilityError?.let { showToast(it) }
        }
    }

    private fun requestGoogleSignIn() {
        // The options request an ID token, an id and an email. Only the ID token is used later, in
        // handleGoogleResult.
        val googleSignInOptions = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID")
            .requestId()
            .requestEmail()
            .build()

        val googleSignInIntent = GoogleSignIn.getClient(requiredContext, googleSignInOptions).signInIntent

        // The result returns to onActivityResult with REQUEST_GOOGLE.
        startActivityForResult(googleSignInIntent, REQUEST_GOOGLE)
    }

    private fun handleGoogleResult(data: Intent?) {
        // Any exception thrown while reading the result goes to showError. An account without an
        // ID token triggers no request and no message.
        try {
            GoogleSignIn
                .getSignedInAccountFromIntent(data)
                .getResult(ApiException::class.java)
                ?.let { it.idToken?.let { token -> sendToken(token, "GooglePlus") } }
        } catch (e: Exception) {
            showError(e)
        }
    }

    private fun sendToken(token: String, provider: String) {
        // The provider label is stored first, and it also chooses the code state in
        // handleSocialApiException. On success, sign-in is tracked and the user locale is updated.
        // With no doFinally here, this method hides progress only on error.
        viewModel.setCurrentProvider(provider)

        viewModel
            .socialSignIn(token)
            .doOnSubscribe { showProgress2() }
            .doOnError { hideProgress2() }
            .subscribe(
                {
                    viewModel.trackSignIn()
                    authListener.updateUserLocale2()
                },
                { throwable -> handleSocialApiException(throwable, token, provider) }
            )
            .addToComposite(destroyDisposables)
    }

    private fun handleSocialApiException(throwable: Throwable?, token: String, provider: String) {
        // Any provider other than "Facebook" or "GooglePlus" falls back to the Google code state.
        val type = when (provider) {
            "Facebook" -> EnterCodeFragment.EnterCodeState.EnterCodeFacebook
            "GooglePlus" -> EnterCodeFragment.EnterCodeState.EnterCodeGoogle
            else -> EnterCodeFragment.EnterCodeState.EnterCodeGoogle
        }

        // A null throwable or missing error reaches showError only when the throwable is non-null.
        // Code 4405 opens the social login screen with the token. Code 4315 opens registration
        // with an empty phone, the chosen state and the token. Any other error shows its message
        // as a toast, or goes to showError.
        when (val error = (throwable as? ApiException)?.error) {
            null -> throwable?.let { showError(it) }
            else -> when {
                error.isErrorCode4405() -> authListener.showSocialLoginScreen(token, provider)
                (throwable as ApiException).isErrorCode4315() -> authListener.showSocialRegistration("", type, token)
                else -> error.message?.let { showToast(it) } ?: throwable?.let { showError(it) }
            }
        }
    }

    companion object {
        /**
         * Sent with the Google sign-in intent and matched in onActivityResult.
         */
        private const val REQUEST_GOOGLE = 1000
    }
}
