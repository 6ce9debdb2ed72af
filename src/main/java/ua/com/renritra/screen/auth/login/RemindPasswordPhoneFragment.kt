/*
 * Shows the screen where the user types the password sent by SMS, signs in with it and can ask for
 * it to be sent again after a countdown. The login comes in through the arguments set by
 * newInstance and is read in onViewCreated, which the fragment lifecycle runs before
 * onActivityCreated starts the resend timer that needs it. The view model holds the timer state,
 * so a countdown that is already running is joined again rather than restarted.
 */
package ua.com.renritra.screen.auth.login

import android.os.Bundle
import android.view.View

import com.jakewharton.rxbinding2.widget.RxTextView

import kotlinx.android.synthetic.main.fragment_auth_remind_password_phone.view.*

import ua.com.renritra.R
import ua.com.renritra.screen.auth.AuthViewModel
import ua.com.renritra.screen.auth.BaseAuthFragment
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setTimerValue
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.bundle.login
import ua.com.renritra.util.bundle.setLogin

class RemindPasswordPhoneFragment : BaseAuthFragment(R.layout.fragment_auth_remind_password_phone) {

    /**
     * Set only from the arguments in onViewCreated; reading it before then throws.
     */
    private lateinit var login: String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        startResendTimer()
    }

    override fun provideViewModelClass(): Class<AuthViewModel> = AuthViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            login = getLogin()

            this@RemindPasswordPhoneFragment.view!!.tvDescription.text =
                if (isEmailLogin(login)) getStringL(R.string.auth_check_sms_on_your_phone)
                else String.format(getStringL(R.string.format_check_sms), getStringL(R.string.auth_check_sms), login)
        }
        setupButtons()
        startPasswordEdit()
        bindNextButton()
        observePasswordInput()
    }

    private fun setupButtons() {
        view!!.ibLeftButton.apply {
            visible()
            setImageResource(R.drawable.ic_arrow_left)
            setDebounceClickListener { activity?.onBackPressed() }
        }

        view!!.btRight.apply {
            visible()
            text = getStringL(R.string.auth_send_again)
            // The button is disabled while a countdown is subscribed and enabled again when it
            // ends or fails.
            setDebounceClickListener { startResendTimer() }
        }
    }

    private fun startPasswordEdit() {
        view!!.etPassword.startEdit()
    }

    private fun bindNextButton() {
        view!!.btNext.setDebounceClickListener { submitLogin() }
    }

    private fun submitLogin() {
        // Progress shows on subscribe and hides on error and in doFinally; on success the result
        // goes to callback.signInSuccess.
        viewModel.login(login, getPassword())
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .doFinally { hideProgress() }
            .subscribe(callback::signInSuccess, { showError(it) })
            .addTo(onStopDisposable)
    }

    private fun getPassword() = view!!.etPassword.text.toString()

    private fun observePasswordInput() {
        RxTextView.textChanges(view!!.etPassword)
            .subscribe { updateNextButtonState() }
            .addToViewSubscriptions()
    }

    private fun updateNextButtonState() {
        val isEmpty = getPassword().isEmpty()

        // Next is enabled only when the password field is not empty.
        view!!.btNext.isEnabled = !isEmpty
    }

    private fun startResendTimer() {
        // Joins the running countdown; otherwise it marks the timer as started and asks for a new
        // password for this login.
        val timerObservable = if (viewModel.remindPasswordTimerRunning) {
            viewModel.subscribeRemindPasswordTimer()
        } else {
            viewModel.startResendTimerPassword()
            viewModel.resendPasswordTimer(login)
        }

        timerObservable
            .doOnSubscribe { setResendEnabled(false) }
            .doFinally { setResendEnabled(true) }
            .subscribe({ setTimerValueField(it) }, { showError(it) }, ::onTimerComplete)
            .addToViewSubscriptions()
    }

    private fun setResendEnabled(isEnabled: Boolean) {
        view!!.btRight.isEnabled = isEnabled
    }

    private fun setTimerValueField(timerValue: Long) {
        view!!.btRight.text =
            timerValue.setTimerValue(getString(R.string.format_timer), getStringL(R.string.auth_send_again))
    }

    private fun onTimerComplete() {
        view!!.btRight.text = getStringL(R.string.auth_send_again)
    }

    private fun isEmailLogin(login: String) = login.contains(EMAIL_LOGIN_TOKEN, true)

    companion object {
        fun newInstance(login: String): RemindPasswordPhoneFragment =
            RemindPasswordPhoneFragment().apply {
                // The bundle is sized for its one entry, the login.
                arguments = Bundle(1).setLogin(login)
            }

        private const val EMAIL_LOGIN_TOKEN = "@"
    }
}
