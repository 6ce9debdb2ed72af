/*
 * Handles the sign-in email step: Next stays enabled while the field has text and sends the email
 * to phoneVerification. Success opens code entry, and API error codes route to password entry,
 * code entry, a toast or a generic error. The right button opens a remind-password dialog, whose
 * send starts a reset request and a countdown drawn on that button. The countdown state lives in
 * the shared view model, so a recreated fragment picks it up again in onActivityCreated. Requests
 * and timers are added to onStopDisposable.
 */
package ua.com.renritra.screen.auth.login

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.fragment_auth_enter_email.*
import ua.com.renritra.R
import ua.com.renritra.data.util.errorAuthPhoneNotApproved
import ua.com.renritra.data.util.isUserExists
import ua.com.renritra.data.util.tooManyRequests
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.interfaces.OnRemindPasswordDialogListener
import ua.com.renritra.screen.auth.AuthViewModel
import ua.com.renritra.screen.auth.BaseAuthFragment
import ua.com.renritra.screen.auth.registration.EnterCodeFragment
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.bundle.isLoginCorporate
import ua.com.renritra.util.bundle.setLoginCorporate
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.setTimerValue

class AuthEnterEmailFragment : BaseAuthFragment(R.layout.fragment_auth_enter_email),
    OnRemindPasswordDialogListener {

    companion object {

        /**
         * The corporate flag travels in the arguments, so the mode survives recreation;
         * setLoginCorporate returns the bundle it filled.
         */
        fun newInstance(isCorporateLogin: Boolean): AuthEnterEmailFragment {
            return AuthEnterEmailFragment().apply {
                val args = Bundle(1)
                arguments = args.setLoginCorporate(isCorporateLogin)
            }
        }
    }

    /**
     * Assigned only when the remind button is clicked, so it may only be read after that;
     * startResendTimer touches it only for a non-null email.
     */
    private lateinit var remindPasswordDialog: RemindPasswordDialog

    override fun provideViewModelClass(): Class<AuthViewModel> {
        return AuthViewModel::class.java
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing null reattaches to the running countdown instead of sending a new reset request,
        // and leaves the dialog alone.
        if (viewModel.enterEmailTimerRunning) {
            startResendTimer(null)
        }
    }

    override fun onSuccessfullDismiss(email: String) {
        // Fills the field only when it is blank, so an email the user typed is never overwritten.
        if (etEmail.text.trim().isEmpty()) {
            etEmail.setText(email)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initButtons()
        updateTitle()
        focusEmailField()
        initNextButton()
        observeEmailInput()
    }

    override fun send(email: String) {
        showProgress()
        viewModel.startResendTimerEmail()
        startResendTimer(email)
    }

    private fun isLoginCorporate(): Boolean {
        return arguments?.isLoginCorporate ?: false
    }

    /**
     * For example, a corporate-login flag of true while the view model is not yet corporate gives
     * true, which selects the close icon and the corporate title.
     */
    private fun isCorporateMode(): Boolean {
        return isLoginCorporate() && !viewModel.isCorporate()
    }

    private fun getNavigationIconRes(): Int {
        return if (isCorporateMode()) {
            R.drawable.ic_close_dark
        } else {
            R.drawable.ic_arrow_left
        }
    }

    private fun updateTitle() {
        tvAuthEmailTitle.setText(
            if (isCorporateMode()) R.string.auth_corp_sign_in else R.string.auth_sign_in
        )
    }

    private fun updateNextButtonState() {
        // The text is not trimmed here, so a lone space still enables the button.
        btNext.isEnabled = getEnteredEmail().isNotEmpty()
    }

    private fun requestEmailCode() {
        val email = getEnteredEmail()
        // Progress is hidden whether the request succeeds or fails, and success hands the same
        // email to code entry.
        viewModel.phoneVerification(email)
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .doFinally { hideProgress() }
            .subscribe({
                callback.showEnterCode(email, EnterCodeFragment.EnterCodeState.EnterCodeEmail)
            }, {
                handleRequestError(it, email)
            })
            .addTo(onStopDisposable)
    }

    private fun initNextButton() {
        btNext.setDebounceClickListener { requestEmailCode() }
    }

    private fun observeEmailInput() {
        // RxTextView.textChanges also emits the current text on subscribe, so the button state is
        // right from the start.
        addToViewSubscriptions(RxTextView.textChanges(etEmail).subscribe {
            updateNextButtonState()
        })
    }

    private fun initButtons() {
        ibLeftButton
            .visible()
            .also { it.setImageResource(getNavigationIconRes()) }
            .setDebounceClickListener {
                it.hideKeyboard()
                activity?.onBackPressed()
            }
        btRight
            .visible()
            .also { it.setText(this.getStringL(R.string.auth_remind_password)) }
            .setDebounceClickListener {
                remindPasswordDialog = RemindPasswordDialog.newInstance(getEnteredEmail())
                    .apply { setCallback(this@AuthEnterEmailFragment) }
                // The dialog is shown only while an activity is attached.
                activity?.supportFragmentManager?.let { remindPasswordDialog.show(it, null) }
            }
    }

    private fun focusEmailField() {
        // Posting waits until the view is attached before focusing and starting the edit.
        etEmail.post { etEmail.startEdit(true) }
    }

    private fun getEnteredEmail() = etEmail.text.toString()

    private fun handleRequestError(error: Throwable, email: String) {
        // The error is cast to ApiException, so any other throwable type throws here, and a null
        // code falls through to showError.
        val code = (error as ApiException).error
        if (code != null) {
            when {
                code.isUserExists() -> callback.showEnterPassword(email)
                code.tooManyRequests() -> callback.showEnterCode(
                    email,
                    EnterCodeFragment.EnterCodeState.EnterCodeEmailTooManyRequests
                )
                code.errorAuthPhoneNotApproved() -> showToast(R.string.error_phone_not_approved)
                else -> showError(error)
            }
        } else {
            showError(error)
        }
    }

    private fun setResendButtonEnabled(isEnabled: Boolean) {
        // Writes only on change, because each timer tick calls this again.
        if (btRight.isEnabled == isEnabled) return
        btRight.isEnabled = isEnabled
    }

    /**
     * A non-null email starts resetPasswordEmail; null resubscribes to the timer already running.
     * Each tick hides progress, shows the formatted remaining time and disables the button, while
     * completion or an error enables it again.
     */
    private fun startResendTimer(email: String? = null) {
        (email?.let { (viewModel as AuthViewModel).resetPasswordEmail(it) }
            ?: (viewModel as AuthViewModel).subscribeEnterEmailTimer())
            .doOnError {
                hideProgress()
                setResendButtonEnabled(true)
            }
            .doOnComplete {
                if (email != null) remindPasswordDialog.setCompletedState()
                setResendButtonEnabled(true)
            }
            .subscribe({
                hideProgress()
                btRight.text = it.setTimerValue(
                    getString(R.string.format_timer),
                    this.getStringL(R.string.auth_send_again)
                )
                setResendButtonEnabled(false)
                if (email != null) remindPasswordDialog.setCompletedState()
            }, {
                showError(it)
            }, {
                // On completion the label returns to the plain resend text once the ticks stop.
                btRight.text = this.getStringL(R.string.auth_send_again)
            })
            .addTo(onStopDisposable)
    }
}
