/*
 * Lets the user enter an email to sign in, and lets them request a password reminder. The Next
 * button sends the email to the view model for verification. On success it moves to code entry; on
 * failure, the API error code decides between the password screen, a too-many-requests code state,
 * a message or a generic error. The right button opens a reminder dialog, which calls back into
 * onRemindRequested. From then on a countdown from the view model drives that button's label and
 * keeps it disabled until the countdown completes.
 */
package app.auth.forgotpassword

import android.os.Bundle
import android.view.View
import app.network.errors.isErrorCode4032Or4033
import app.network.errors.isErrorCode4316
import app.network.errors.isErrorCode4410
import auth.AuthFragment
import bq.RemindPasswordListener
import app.auth.entercode.EnterCodeFragment
import ua.com.renritra.domain.util.error.ApiException
import com.jakewharton.rxbinding4.widget.textChanges
import ua.com.renritra.util.setTimerValue
import app.analytics3.TrackingHelper
import app.intent.getLoginCorporate
import app.intent.putLoginCorporate
import app.localization.getStringL
import app.ui.ext.focusEditText
import app.ui.ext.hideKeyboard
import app.ui.ext.show
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_auth_enter_email.*
import ua.com.renritra.R
import ua.com.renritra.screen.auth.AuthViewModel
import app.util3.addToComposite

class EnterEmailFragment : AuthFragment(
    R.layout.fragment_auth_enter_email
), RemindPasswordListener {

    /**
     * Assigned only in the remind button's click handler. The timer callbacks read it only when an
     * email was passed, so the resume path in onActivityCreated, which passes none, never touches
     * it.
     */
    private lateinit var remindPasswordDialog: PasswordRemindDialog

    companion object {
        fun newInstance(isCorporate: Boolean): EnterEmailFragment {
            val instance = EnterEmailFragment()
            // Sized for the single corporate flag that hasArgumentFlag reads back.
            val args = Bundle(1).putLoginCorporate(isCorporate)
            instance.arguments = args
            return instance
        }
    }

    override fun provideViewModelClass(): Class<AuthViewModel> = AuthViewModel::class.java

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation, a countdown the view model already runs is reattached without an
        // email. That makes no reset request and leaves the dialog alone.
        if (viewModel.emailTimerStarted) {
            startResendTimer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        updateTitle()
        setupEmailPaste()
        setupNextButton()
        observeEmailInput()
    }

    override fun onRemindRequested(email: String) {
        // Progress shown here is hidden by the first timer tick or by onResendError.
        showProgress2()
        viewModel.subscribeEmailTimer()
        startResendTimer(email)
    }

    override fun fillEmailIfEmpty(email: String) {
        // Whitespace-only input counts as empty, so text the user typed is never overwritten.
        if (etEmail.text.trim().isEmpty()) {
            etEmail.setText(email)
        }
    }

    private fun setupEmailPaste() {
        with (etEmail) {
            onCopyPasted = {
                TrackingHelper.getClipboardText(requireContext())?.let {
                    viewModel.trackPropertyEvent("copy_paste_email", "email", it)
                }
            }
            // Posting defers focus to a later pass of the UI message queue instead of doing it
            // during view setup.
            post { focusEmailField() }
        }
    }

    // The corporate flow closes the screen instead of going back.
    private fun isCorporateFlow(): Boolean = hasArgumentFlag() && !viewModel.isAuthSectionEnabled

    private fun getNavIconRes(): Int = if (isCorporateFlow()) R.drawable.ic_close_dark else R.drawable.ic_arrow_left

    private fun setupButtons() {
        val leftActionImageView = ibLeft
        leftActionImageView.show()
        leftActionImageView.setImageResource(getNavIconRes())
        leftActionImageView.setDebounceClickListener {
            leftActionImageView.hideKeyboard()
            activity?.onBackPressed()
        }

        val remindPassButton = btRight
        remindPassButton.show()
        remindPassButton.setText(getStringL(R.string.auth_remind_password))
        remindPassButton.setDebounceClickListener {
            // Each click builds a new dialog, prefilled with the current field text, and replaces
            // the previous reference.
            remindPasswordDialog = PasswordRemindDialog.newInstance(emailText).apply {
                setCallback(this@EnterEmailFragment)
            }
            // The dialog is shown only while the fragment is attached to an activity.
            activity?.supportFragmentManager?.let {
                remindPasswordDialog.show(it, null)
            }
        }
    }

    private fun updateTitle() {
        tvTitle.setText(if (isCorporateFlow()) R.string.auth_corp_sign_in else R.string.auth_sign_in)
    }

    private fun setupNextButton() {
        btNext.setDebounceClickListener { sendEmailVerification() }
    }

    private fun onSendStarted(disposable: Disposable) {
        showProgress2()
    }

    private fun onSendError(error: Throwable) {
        hideProgress2()
    }

    private fun onSendFinally() {
        hideProgress2()
    }

    private fun onEmailCodeSent(email: String) {
        authListener.showSocialRegistration(email, EnterCodeFragment.EnterCodeState.EnterCodeEmail, "")
    }

    private fun onEmailCodeError(email: String, error: Throwable) {
        handleError(error, email)
    }

    private fun handleError(error: Throwable, email: String) {
        // Errors that are not ApiException, or that carry a null error, fall through to showError.
        val apiError = (error as? ApiException)?.error
        if (apiError != null) {
            when {
                // Checks run in order, so the first matching code decides the route.
                apiError.isErrorCode4410() ->
                    authListener.showPasswordScreen(email, EnterPasswordFragment.LoginMethod.SignInEmail)
                apiError.isErrorCode4032Or4033() ->
                    authListener.showSocialRegistration(email, EnterCodeFragment.EnterCodeState.EnterCodeEmailTooManyRequests, "")
                apiError.isErrorCode4316() -> showMessage(R.string.error_phone_not_approved)
                else -> showError(error)
            }
        } else {
            showError(error)
        }
    }

    private fun sendEmailVerification() {
        // Captured once so both callbacks use the address that was sent, even if the field changes
        // meanwhile.
        val email = emailText
        viewModel.verifyEmail(email)
                .doOnSubscribe(this::onSendStarted)
                .doOnError(this::onSendError)
                .doFinally(this::onSendFinally)
                .subscribe({ onEmailCodeSent(email) }, { throwable -> onEmailCodeError(email, throwable) })
                .addToComposite(stopDisposables)
    }

    private fun startResendTimer(email: String? = null) {
        (if (email != null) viewModel.resetPasswordAndStartEmailTimer(email) else viewModel.getEmailTimer())
                .doOnError(this::onResendError)
                .doOnComplete { onResendComplete(email) }
                .subscribe({
                    onResendTimerTick(email, it)
                }, this::onResendFailure, this::onResendFinished)
                .addToComposite(stopDisposables)
    }

    private fun onResendTimerTick(email: String?, timeLeft: Long) {
        // Every tick disables the button and rewrites its label with the remaining time.
        hideProgress2()
        btRight.text = setTimerValue(
                timeLeft,
                getString(R.string.format_timer),
                getStringL(R.string.auth_send_again))
        toggleResendButton(false)
        if (email != null) {
            remindPasswordDialog.showEmailSentState()
        }
    }

    private fun onResendComplete(email: String?) {
        if (email != null) {
            remindPasswordDialog.showEmailSentState()
        }
        toggleResendButton(true)
    }

    private fun onResendFailure(error: Throwable) {
        showError(error)
    }

    private fun onResendFinished() {
        btRight.text = getStringL(R.string.auth_send_again)
    }

    private fun onResendError(error: Throwable) {
        hideProgress2()
        toggleResendButton(true)
    }

    private fun toggleResendButton(enabled: Boolean) {
        // Skips the write when the button is already in the requested state.
        if (btRight.isEnabled == enabled) {
            return
        }
        btRight.isEnabled = enabled
    }

    private fun focusEmailField() {
        etEmail.focusEditText(true)
    }

    private fun observeEmailInput() {
        // Tied to the view's disposables rather than stopDisposables, so the text subscription
        // follows the view's lifetime.
        etEmail.textChanges().subscribe(this::onEmailChanged).addToViewDisposables()
    }

    private fun onFormChanged() {
        // Next is enabled only for non-empty text that the view model accepts as an email; each
        // text change re-runs this.
        btNext.isEnabled = emailText.isNotEmpty() && viewModel.isValidEmail(emailText)
    }

    private val emailText: String
        get() = etEmail.text.toString()

    private fun onEmailChanged(text: CharSequence) {
        onFormChanged()
    }

    /**
     * Missing arguments or a missing flag count as not corporate.
     */
    private fun hasArgumentFlag(): Boolean = arguments?.getLoginCorporate() ?: false
}
