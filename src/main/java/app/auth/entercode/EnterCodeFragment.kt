/*
 * Runs the screen where the user enters a one-time confirmation code after a phone, email,
 * Facebook or Google sign-in or registration step. The fragment arguments carry the phone, an
 * EnterCodeState and an optional social token, and the state chooses the subtitle, the sign-in
 * call and the analytics events. On the first activity creation it asks the view model to send a
 * code and start a countdown that drives the resend button label. The code comes from the user's
 * typing or from an SMS receiver that is registered only between onStart and onStop; either path
 * ends in submitCode. Server errors are routed by code to the verification screen, a toast, a
 * message or the generic error display.
 */
package app.auth.entercode

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import auth.AuthFragment
import ua.com.renritra.util.autoCleared
import ua.com.renritra.domain.util.error.ApiException
import app.intent.getAuthPhoneNumber
import app.intent.getEnterCodeState
import app.intent.getToken
import app.intent.putAuthPhoneNumber
import app.intent.putEnterCodeState
import app.intent.putToken
import app.localization.getStringL
import ua.com.renritra.util.setTimerValue
import app.navigation.ActivityNavigator
import app.network.errors.isErrorCode4033
import app.network.errors.isErrorCode4316
import app.network.errors.isErrorCode4405
import app.notice.PushRideRating
import notification2.NotificationClassHolder
import sms.SmsReceiverRegistry
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.ui.ext.focusEditText
import app.ui.ext.setCapitalizeWordsInput
import app.ui.ext.setMaxLength
import app.ui.ext.show
import app.util3.addToComposite
import com.jakewharton.rxbinding4.widget.textChanges
import ua.com.renritra.R
import ua.com.renritra.base.uicomponents.views.custom.CopyPasteMonitoringEditText
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.screen.auth.AuthViewModel
import java.lang.ref.WeakReference

class EnterCodeFragment : AuthFragment(R.layout.fragment_auth_enter_code), SmsReceiverRegistry.SmsCodeListener {
    companion object {
        /**
         * The three arguments written here are the only values onViewCreated and the state getter
         * read back, so a caller must go through this factory.
         */
        fun newInstance(phone: String, state: EnterCodeState, socialToken: String): EnterCodeFragment {
            val fragment = EnterCodeFragment()
            val args = Bundle(3)

            args.putAuthPhoneNumber(phone)
            args.putEnterCodeState(state)
            args.putToken(socialToken)

            fragment.arguments = args
            return fragment
        }
    }

    enum class EnterCodeState : Parcelable {
        EnterCode,
        EnterCodeTooManyRequests,
        EnterCodeFacebook,
        EnterCodeGoogle,
        EnterCodeFacebookRegistration,
        EnterCodeGoogleRegistration,
        EnterCodeEmail,
        EnterCodeEmailTooManyRequests;

        override fun describeContents() = 0

        /**
         * Only the constant name is written, and createFromParcel rebuilds the value with valueOf,
         * so renaming a constant breaks values that were already parceled. A null string throws at
         * the !! operator.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<EnterCodeState> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<EnterCodeState>(size)
        }
    }

    /**
     * The fragment instance outlives view recreation, so this flag limits the automatic first send
     * to one per instance. It is not saved in the instance state, so an instance recreated from
     * saved state sends again.
     */
    private var firstActivityCreate = true
    /**
     * Holds the receiver created in onStart so that onStop can detach and unregister that same
     * object.
     */
    private var smsListener: SmsReceiverRegistry? = null

    private lateinit var phone: String
    private lateinit var token: String

    private lateinit var resendButton: Button

    private var etCode: EditText by autoCleared()

    // Falls back to the phone flow when no state was passed in the arguments
    private val stateLazy by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getEnterCodeState() ?: EnterCodeState.EnterCode
    }

    override fun provideViewModelClass() = AuthViewModel::class.java

    /**
     * The order of these steps matters. phone must be assigned before initState formats it, and
     * setupToolbar assigns resendButton before onActivityCreated reaches startResendTimer.
     * setupCodeField assigns etCode before observeCodeInput subscribes to it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // phone is lateinit, so without arguments any later read of it throws. An absent token
        // becomes an empty string, and signInSocial treats that as nothing to send.
        arguments?.let {
            phone = it.getAuthPhoneNumber()
            token = it.getToken().orEmpty()
        }

        initState()

        setupToolbar()
        setupCodeField()
        observeCodeInput()

        viewModel.trackEvents("Phone Sign Up Confirm Number Screen")

        startSmsRetriever()
    }

    private fun observeCodeInput() {
        // RxBinding's textChanges emits the current text on subscribe, so the Next button state is
        // set at once as well as after each edit.
        etCode.textChanges()
                .subscribe { onFormChanged() }
                .addToViewDisposables()
    }

    override fun onStart() {
        super.onStart()
        registerSmsListener()
    }

    override fun onStop() {
        unregisterSmsListener()
        super.onStop()
    }

    override fun onDestroyView() {
        notificator.post(NotificationClassHolder(PushRideRating::class.java))
        super.onDestroyView()
    }

    private fun getEnteredCode(): String =
            etCode.text.toString()

    private fun startSmsRetriever() {
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
    }

    /**
     * The four Facebook and Google states use the social token. Every other state, including both
     * too-many-requests states and EnterCodeEmail, logs in with phone and the code.
     */
    private fun submitCode() {
        viewModel.trackSignEvent("Sign Up Code")
        viewModel.trackEvents("Phone Sign Up Confirm Number Next")

        val code = getEnteredCode()

        if (state == EnterCodeState.EnterCodeFacebookRegistration ||
                state == EnterCodeState.EnterCodeGoogleRegistration ||
                state == EnterCodeState.EnterCodeFacebook ||
                state == EnterCodeState.EnterCodeGoogle) {

            signInSocial(code)
        } else {
            signIn(code)
        }
    }

    private fun signIn(code: String) {
        // On error the progress is hidden and handleAuthError receives phone and code, which
        // become the number and comment on the verification screen for the 4405 case.
        viewModel.login(phone, code)
                .doOnSubscribe { showProgress2() }
                .doOnError { hideProgress2() }
                .subscribe({ signInSuccess() }, { handleAuthError(it, phone, code) })
                .addToViewDisposables()
    }

    private fun signInSocial(code: String) {
        // Subscribed with destroyDisposables rather than the view disposables used by the other
        // calls here.
        if (token.isNotEmpty()) {
            viewModel.socialSignIn(token, code)
                    .doOnSubscribe { showProgress2() }
                    .doFinally { hideProgress2() }
                    .subscribe(
                            {

                                // The registration states open the verification screen with an
                                // empty number and comment in the matching social mode. Plain
                                // Facebook and Google sign-ins finish through signInSuccess.
                                when (state) {
                                    EnterCodeState.EnterCodeFacebookRegistration -> {
                                        viewModel.trackEvents("Facebook Sign In Entered Code", "Facebook Sign In Success")
                                        authListener.showVerificationScreen("", "", TermsOfUseFragment.RegisterMode.RegisterSocialFacebook)
                                    }
                                    EnterCodeState.EnterCodeGoogleRegistration -> {
                                        viewModel.trackEvents("Google Sign In Entered Code", "Google Sign In Success")
                                        authListener.showVerificationScreen("", "", TermsOfUseFragment.RegisterMode.RegisterSocialGoogle)
                                    }
                                    else -> signInSuccess()
                                }
                            },
                            this::showError
                    )
                    .addToComposite(destroyDisposables)
        }
    }

    /**
     * Logs a pair of events for the four plain sign-in states only and then asks the auth listener
     * to update the user locale. The registration and too-many-requests states log nothing.
     */
    private fun signInSuccess() {
        when (state) {
            EnterCodeState.EnterCode -> viewModel.trackEvents("Phone Sign In Entered Code", "Phone Sign In Success")
            EnterCodeState.EnterCodeEmail -> viewModel.trackEvents("Email Sign In Entered Code", "Email Sign In Success")
            EnterCodeState.EnterCodeFacebook -> viewModel.trackEvents("Facebook Sign In Entered Code", "Facebook Sign In Success")
            EnterCodeState.EnterCodeGoogle -> viewModel.trackEvents("Google Sign In Entered Code", "Google Sign In Success")
            else -> {
            }
        }

        authListener.updateUserLocale2()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (firstActivityCreate) {
            firstActivityCreate = false
            sendCode(false)
        }
    }

    /**
     * isResend is true only when the call comes from the resend button, and only then is the
     * resend event tracked.
     */
    private fun sendCode(isResend: Boolean) {
        // Starts the shared countdown; while one is still running it keeps that one, so the button
        // never shows two.
        viewModel.subscribeEnterCodeTimer()
        startResendTimer(isResend)

        if (isResend) {
            viewModel.trackEvents("Phone Sign Up Confirm Number Resend Code")
        }
    }

    private fun registerSmsListener() {
        val receiver = SmsReceiverRegistry()
        // The receiver holds the fragment through a WeakReference, so a receiver that is still
        // registered does not keep the fragment alive.
        receiver.setListener(WeakReference(this))

        ActivityNavigator.SmsReceiverRegistrar.registerSmsReceiver(requiredContext, receiver)
        smsListener = receiver
    }

    private fun unregisterSmsListener() {
        // Clearing the listener first means an SMS that arrives during unregistration is not
        // delivered to a stopped fragment.
        smsListener?.let {
            it.setListener(null)
            ActivityNavigator.SmsReceiverRegistrar.unregisterSmsReceiver(requiredContext, it)
        }
    }

    /**
     * The code is submitted straight away without waiting for Next. setText also fires
     * textChanges, so the Next button is updated as well.
     */
    override fun onSmsCodeReceived(smsCode: String) {
        etCode.setText(smsCode)
        submitCode()
    }

    private fun startResendTimer(isResend: Boolean) {
        // The button is disabled for as long as the countdown runs. doFinally re-enables it on
        // completion, on error or on disposal. Each emitted Long updates the label, and completion
        // restores the plain resend text.
        viewModel.sendCodeAndStartTimer(isResend, phone)
                .doOnSubscribe { toggleResendButton(false) }
                .doFinally { toggleResendButton(true) }
                .subscribe(
                        ::updateResendTimer,
                        ::onResendError,
                        ::onResendComplete
                )
                .addToViewDisposables()
    }

    private fun toggleResendButton(enabled: Boolean) {
        resendButton.isEnabled = enabled
    }

    private fun onResendError(e: Throwable) {
        handleAuthError(e)
    }

    private fun onResendComplete() {
        resendButton.text = getStringL(R.string.auth_send_again)
    }

    private fun updateResendTimer(timer: Long) {
        // Passes the countdown value together with the timer format and the plain resend label to
        // setTimerValue, which builds the button text.
        resendButton.text = setTimerValue(
                timer,
                getString(R.string.format_timer),
                getStringL(R.string.auth_send_again)
        )
    }

    /**
     * Used only on the 4405 path, where the sign-in did not complete, so only the entered-code
     * event is logged.
     */
    private fun logEnteredCodeAnalytics() {
        when (state) {
            EnterCodeState.EnterCode -> viewModel.trackEvents("Phone Sign In Entered Code")
            EnterCodeState.EnterCodeEmail -> viewModel.trackEvents("Email Sign In Entered Code")
            else -> {
            }
        }
    }

    private fun initState() {
        // The plain phone state and both registration states show the SMS-sent text followed by
        // the phone. The email and social sign-in states and both too-many-requests states show
        // the email text, and the too-many-requests states also post a PushRideRating notice.
        when (state) {
            EnterCodeState.EnterCode,
            EnterCodeState.EnterCodeFacebookRegistration,
            EnterCodeState.EnterCodeGoogleRegistration -> {
                requireView().findViewById<TextView>(R.id.tv_phone_sub_title).text = String.format("%s %s", getStringL(R.string.auth_sms_sent), phone)
            }
            EnterCodeState.EnterCodeEmail,
            EnterCodeState.EnterCodeFacebook,
            EnterCodeState.EnterCodeGoogle -> {
                requireView()
                        .findViewById<TextView>(R.id.tv_phone_sub_title)
                        .text = getStringL(R.string.auth_sms_sent_email)
            }
            EnterCodeState.EnterCodeTooManyRequests,
            EnterCodeState.EnterCodeEmailTooManyRequests -> {
                requireView()
                        .findViewById<TextView>(R.id.tv_phone_sub_title)
                        .text = getStringL(R.string.auth_sms_sent_email)
                notificator.post(PushRideRating(requireContext()))
            }
        }
    }

    /**
     * Any throwable that is not an ApiException, or that carries no error, goes to showError. When
     * this is called from onResendError, number and comment keep their empty defaults.
     */
    private fun handleAuthError(e: Throwable, number: String = "", comment: String = "") {
        val error = (e as? ApiException)?.error
        when {
            error == null -> showError(e)
            error.isErrorCode4405() -> {
                logEnteredCodeAnalytics()
                authListener.showVerificationScreen(
                        number,
                        comment,
                        TermsOfUseFragment.RegisterMode.RegisterPhoneOrEmail
                )
            }
            error.isErrorCode4316() -> showToast(getStringL(R.string.error_phone_not_approved))
            error.isErrorCode4033() -> showMessage(R.string.error_common_4033)
            else -> showError(e)
        }
    }

    private fun setupToolbar() {
        requireView().apply {
            findViewById<ImageButton>(R.id.ib_left).apply {
                show()
                setImageResource(R.drawable.ic_arrow_left)
                setDebounceClickListener {
                    requireActivity().onBackPressed()
                }
            }

            // Each tap starts a new send through sendCode(true). While a countdown runs, the
            // button is disabled by toggleResendButton.
            resendButton = findViewById<Button>(R.id.btRight).apply {
                show()
                text = getStringL(R.string.auth_send_again)
                setDebounceClickListener {
                    sendCode(true)
                }
            }
        }
    }

    private fun setupCodeField() {
        requireView().apply {
            findViewById<TripleModuleCellView>(R.id.tr_enter_code).apply {
                hideDivider()

                setMainBlock(EditTextCellView(context).apply {
                    editText.apply {
                        // The field is capped at 6 characters, so an SMS code longer than that is
                        // cut to its first six characters by setText.
                        setMaxLength(6)
                        setCapitalizeWordsInput()
                        setHint(R.string.auth_confirmation_code)

                        // Focusing is posted rather than run inline, so it happens after this
                        // setup finishes. The runnable is a static nested class, so it captures
                        // only the edit text and not the fragment.
                        postDelayed(ShowKeyboardRunnable(editText), 50)

                        onCopyPasted = {
                            viewModel.trackEvents("copy_paste_otp")
                        }
                    }

                    // etCode is the only handle to the field that getEnteredCode and
                    // observeCodeInput use.
                    setCodeField(editText)
                })

                setRightBlock(ButtonBlueCellView(context, getStringL(R.string.auth_next)).apply {
                    // The button starts disabled, and onFormChanged enables it once any text is
                    // present.
                    buttonEnabled = false
                    setDebounceClickListener {
                        submitCode()
                    }
                })
            }
        }
    }

    private fun setCodeField(editText: EditText) {
        etCode = editText
    }

    private class ShowKeyboardRunnable(
            private val editText: CopyPasteMonitoringEditText
    ) : Runnable {
        override fun run() {
            editText.focusEditText(true)
        }
    }

    private fun onFormChanged() {
        // The right block is looked up and cast on every change, so it must stay a
        // ButtonBlueCellView. For example, "12" enables the button and an empty field disables it.
        val cellView: ButtonBlueCellView = requireView().findViewById<TripleModuleCellView>(R.id.tr_enter_code).rightBlock as ButtonBlueCellView
        cellView.buttonEnabled = getEnteredCode().isNotEmpty()
    }

    /**
     * Delegates to stateLazy, so the arguments are read once, on the first access.
     */
    private val state get() = stateLazy
}
