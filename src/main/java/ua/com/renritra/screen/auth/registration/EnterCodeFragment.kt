/*
 * Shows a confirmation-code screen for phone, email and social sign-in or registration, and
 * chooses its text and sign-in path from a state enum passed in the arguments. The phone, social
 * token and state are read from the arguments. When the activity is first created, a resend timer
 * starts and locks the "send again" button until the timer ends. The SMS Retriever and a broadcast
 * receiver, registered only between onStart and onStop, can fill in the code and submit it without
 * user input. Sign-in errors become toasts, a move to the terms-of-use screen, or a generic error.
 */
package ua.com.renritra.screen.auth.registration

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding2.widget.RxTextView

import java.lang.ref.WeakReference

import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_auth_enter_code.*

import ua.com.renritra.R
import ua.com.renritra.broadcast.SmsBroadcastReceiver
import ua.com.renritra.data.util.errorAuthPhoneNotApproved
import ua.com.renritra.data.util.errorLimitReached
import ua.com.renritra.data.util.isUserNotExists
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.screen.auth.AuthViewModel
import ua.com.renritra.screen.auth.BaseAuthFragment
import ua.com.renritra.screen.auth.registration.EnterCodeFragment.EnterCodeState.*
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.uicomponents.util.cell.numberInputType
import ua.com.renritra.uicomponents.util.view.setMaxLength
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.ButtonBlueCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.util.autoCleared
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setTimerValue
import ua.com.renritra.util.bundle.enterCodeState
import ua.com.renritra.util.bundle.phoneNumber
import ua.com.renritra.util.bundle.token
import ua.com.renritra.util.bundle.setEnterCodeState
import ua.com.renritra.util.bundle.setPhoneNumber
import ua.com.renritra.util.bundle.setToken
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.view.notification.CancelNotification
import ua.com.renritra.view.notification.notifications.ConfirmationCodeAlreadySentNotification

/**
 * Implements the SMS listener so that the receiver registered in onStart can hand it the code it
 * has read.
 */
class EnterCodeFragment : BaseAuthFragment(R.layout.fragment_auth_enter_code), SmsBroadcastReceiver.SmsReceivedListener {

    private lateinit var phone: String
    private lateinit var token: String
    private var etCode: EditText by autoCleared()
    private lateinit var resendButton: Button
    private var smsReceiver: SmsBroadcastReceiver? = null
    /**
     * Never reset after the first call, so the first resend timer starts only once for each
     * fragment instance, even if onActivityCreated runs again.
     */
    private var initialResendPending = true
    /**
     * Built lazily without locking, and falls back to EnterCode when there are no arguments or no
     * stored state.
     */
    private val state by lazy(LazyThreadSafetyMode.NONE) { arguments?.enterCodeState ?: EnterCodeState.EnterCode }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (initialResendPending) {
            initialResendPending = false
            // This runs after onViewCreated, so phone and resendButton are already set. Passing
            // false skips the resend analytics event that a button tap would log.
            resendCode(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // phone and token are lateinit, so the arguments set by newInstance must be present before
        // the later steps read them.
        arguments?.run {
            phone = getPhoneNumber()
            // A missing token becomes empty, and signInWithSocial then does nothing.
            token = getToken().orEmpty()
        }
        // Must follow the argument reads, because the description text includes phone.
        initState()
        setupHeaderButtons()
        setupCodeField()
        observeCodeChanges()
        viewModel.evrivelAnalyticsAuthEvent("Phone Sign Up Confirm Number Screen")
        // Play Services starts listening for a matching SMS, and the receiver registered in
        // onStart delivers the code to onSmsReceived.
        startSmsRetriever()
    }

    override fun onStart() {
        super.onStart()
        registerSmsReceiver()
    }

    override fun onStop() {
        unregisterSmsReceiver()
        super.onStop()
    }

    override fun provideViewModelClass() = AuthViewModel::class.java

    private fun initState() {
        // For example, in EnterCode the text is the "sms sent" string, a space, then the phone
        // number. The too-many-requests states also post a notification, which onDestroyView
        // cancels.
        when (state) {
            EnterCode, EnterCodeSocialRegistration ->
                tvEnterCodeDescription.text = "%s %s".format(getStringL(R.string.auth_sms_sent), phone)
            EnterCodeTooManyRequests, EnterCodeEmailTooManyRequests -> {
                tvEnterCodeDescription.text = getStringL(R.string.auth_sms_sent_email)
                notificator.send(ConfirmationCodeAlreadySentNotification(requireContext()))
            }
            EnterCodeEmail, EnterCodeSocial ->
                tvEnterCodeDescription.text = getStringL(R.string.auth_sms_sent_email)
        }
    }

    /**
     * SMS
     */
    private fun startSmsRetriever() {
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
    }

    private fun registerSmsReceiver() {
        smsReceiver = SmsBroadcastReceiver().apply {
            // A WeakReference is used so the receiver does not hold the fragment;
            // unregisterSmsReceiver clears it.
            setSmsReceivedListener(WeakReference(this@EnterCodeFragment))
            Launcher.BroadcastReceivers.registerSmsBroadcastReceiver(getForceContext(), this)
        }
    }

    private fun unregisterSmsReceiver() {
        smsReceiver?.apply {
            setSmsReceivedListener(null)
            Launcher.BroadcastReceivers.unregisterSmsBroadcastReceiver(getForceContext(), this)
        }
    }

    /**
     * Setting the text also updates the Next button through the text-change stream. The code is
     * then submitted at once, without waiting for a tap.
     */
    override fun onSmsReceived(code: String) {
        etCode.setText(code)
        submitCode()
    }

    /**
     * Components init
     */
    private fun setupHeaderButtons() {
        ibLeftButton.apply {
            visible()
            setImageResource(R.drawable.ic_arrow_left)
            setDebounceClickListener { requireActivity().onBackPressed() }
        }
        btRight.apply {
            // Kept so the timer subscription can rewrite its label and enabled state.
            resendButton = this
            visible()
            text = getStringL(R.string.auth_send_again)
            setDebounceClickListener { resendCode(true) }
        }
    }

    private fun resendCode(startTimer: Boolean) {
        viewModel.startResendTimerCode()
        subscribeResendTimer(startTimer)
        if (startTimer) {
            viewModel.evrivelAnalyticsAuthEvent("Phone Sign Up Confirm Number Resend Code")
        }
    }

    private fun subscribeResendTimer(start: Boolean) {
        // The button is disabled on subscribe and enabled again by doFinally, whether the timer
        // completes, fails or is disposed. Each tick writes the remaining time into the label, and
        // completion restores the plain label. Errors go to handleAuthError with empty phone and
        // code.
        viewModel.resendTimer(start, phone)
            .doOnSubscribe { setResendEnabled(false) }
            .doFinally { setResendEnabled(true) }
            .subscribe({ time ->
                resendButton.text = setTimerValue(time, getString(R.string.format_timer),
                        getStringL(R.string.auth_send_again))
            }, { handleAuthError(it) }, {
                resendButton.text = getStringL(R.string.auth_send_again)
            })
            .addToViewSubscriptions()
    }

    private fun setResendEnabled(enable: Boolean) {
        resendButton.isEnabled = enable
    }

    private fun setupCodeField() {
        tmCode.apply {
            hideDivider()
            setMainBlock(EditTextCellView(context).apply {
                // etCode is auto-cleared, so it is valid only while this view exists.
                etCode = editText
                editText.apply {
                    // Limited to six digits on a numeric keyboard. Focus is posted so it is
                    // requested after the view is laid out.
                    setMaxLength(6)
                    numberInputType()
                    setHint(R.string.auth_confirmation_code)
                    post { editText.startEdit(true) }
                }
            })
            setRightBlock(ButtonBlueCellView(context, getStringL(R.string.auth_next)).apply {
                // Starts disabled; updateSubmitState enables it once any text is entered.
                setButtonEnabled(false)
                setDebounceClickListener { submitCode() }
            })
        }
    }

    private fun observeCodeChanges() {
        // The RxBinding text stream also emits the current text on subscribe, so the button state
        // is set right away.
        RxTextView.textChanges(etCode)
            .subscribe { updateSubmitState() }
            .addToViewSubscriptions()
    }

    private fun updateSubmitState() {
        tmCode.rightBlock.run {
            (this as ButtonBlueCellView).setButtonEnabled(code.isNotEmpty())
        }
    }

    private fun submitCode() {
        viewModel.signEvent("Sign Up Code")
        viewModel.evrivelAnalyticsAuthEvent("Phone Sign Up Confirm Number Next")
        // Only the two social states use the token. Every other state, including the email ones,
        // logs in with phone and code.
        when (state) {
            EnterCodeSocialRegistration, EnterCodeSocial -> signInWithSocial(code)
            else -> signInWithPhone(code)
        }
    }

    private fun signInWithPhone(code: String) {
        // Progress is hidden here only on error. On success the flow moves on through
        // completeSignIn.
        viewModel.login(phone, code)
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .subscribe({ onSignInSuccess() }) { error ->
                handleAuthError(error, phone, code)
            }
            .addToViewSubscriptions()
    }

    /**
     * The cast treats every error as an ApiException. Checks run in order; if the error body or
     * its message is null, control falls through to showError.
     */
    private fun handleAuthError(error: Throwable, phone: String = "", code: String = "") {
        (error as ApiException).error?.run {
            when {
                isUserNotExists -> {
                    // An unknown user is sent to registration with the phone and code just
                    // entered. When the error comes from the timer, both are empty.
                    callback.showTermOfUseRegister(phone, code, TermOfUseFragment.ThermsOfUseState.RegisterPhoneOrEmail)
                    return
                }
                errorAuthPhoneNotApproved() -> {
                    showToast(getStringL(R.string.error_phone_not_approved))
                    return
                }
                errorLimitReached() -> {
                    showToast(R.string.error_common_4033)
                    return
                }
                else -> message?.apply {
                    showToast(this)
                    return
                }
            }
        }
        showError(error)
    }

    private fun signInWithSocial(code: String) {
        if (token.isNotEmpty()) {
            // With an empty token nothing runs and no progress is shown. The result is tied to
            // onDestroyDisposable rather than the view subscriptions.
            viewModel.signInSocial(token, code)
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe({
                    // Social registration still needs terms accepted; plain social sign-in
                    // finishes at once.
                    if (state == EnterCodeSocialRegistration) {
                        callback.showTermOfUseRegister(state = TermOfUseFragment.ThermsOfUseState.RegisterSocial)
                    } else {
                        completeSignIn()
                    }
                }, ::showError)
                .addTo(onDestroyDisposable)
        }
    }

    private fun onSignInSuccess() {
        completeSignIn()
    }

    private fun completeSignIn() {
        // Analytics are sent for only three states; the other states still reach signInSuccess.
        when (state) {
            EnterCode -> viewModel.evrivelAnalyticsAuthEvent("Phone Sign In Success")
            EnterCodeEmail -> viewModel.evrivelAnalyticsAuthEvent("Email Sign In Success")
            EnterCodeSocial -> viewModel.evrivelAnalyticsAuthEvent("Social Sign In Success")
            else -> Unit
        }
        callback.signInSuccess()
    }

    /**
     * Read fresh from the field each time, so it reflects autofilled text too.
     */
    private val code: String get() = etCode.text.toString()

    private fun logoutSuccess() {
        Launcher.startAuthActivity(activity as Activity)
    }

    override fun onDestroyView() {
        // Removes the "code already sent" notification that initState may have shown.
        notificator.send(CancelNotification(ConfirmationCodeAlreadySentNotification::class.java))
        super.onDestroyView()
    }

    companion object {

        fun newInstance(phone: String, state: EnterCodeState = EnterCode, socialToken: String = ""): EnterCodeFragment =
            EnterCodeFragment().apply {
                // The capacity of three matches the three values stored.
                arguments = Bundle(3).apply {
                    setPhoneNumber(phone)
                    setEnterCodeState(state)
                    setToken(socialToken)
                }
            }
    }

    /**
     * Parcelize makes the enum Parcelable so it can be stored in the argument Bundle.
     */
    @Parcelize
    enum class EnterCodeState : Parcelable {
        EnterCode,
        EnterCodeTooManyRequests,
        EnterCodeSocial,
        EnterCodeSocialRegistration,
        EnterCodeEmail,
        EnterCodeEmailTooManyRequests
    }
}
