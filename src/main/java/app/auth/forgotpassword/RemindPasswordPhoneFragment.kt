/*
 * Runs the password-recovery step where the user types the code or password sent to their login
 * and then signs in. onViewCreated reads the login from the arguments, shows a message, wires the
 * back, resend and Next buttons, and watches the password field. onActivityCreated runs after
 * that, so the lateinit login is already set when resendCode uses it. resendCode drives a
 * countdown stream that disables the resend button and shows the remaining time on it. Next sends
 * the login and typed password to viewModel.login and passes the result to
 * authListener.updateUserLocale2.
 */
package app.auth.forgotpassword

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import auth.AuthFragment
import com.google.android.material.textfield.TextInputEditText
import app.intent.authLogin
import app.intent.putAuthLogin
import app.localization.LocalizedStrings
import app.mapping.formatContentAndNumber
import app.util3.addToComposite
import com.jakewharton.rxbinding4.widget.textChanges
import ua.com.renritra.R
import ua.com.renritra.screen.auth.AuthViewModel
import ua.com.renritra.uicomponents.util.view.setInputTypePassword
import app.ui.ext.show
import app.di.ViewIds

class RemindPasswordPhoneFragment : AuthFragment(R.layout.fragment_auth_remind_password_phone) {

    override fun provideViewModelClass(): Class<AuthViewModel> = AuthViewModel::class.java

    private lateinit var login: String

    /**
     * Read from the field on every access, so it always reflects the current input; it throws if
     * the view is gone.
     */
    private val password: String
        get() = view?.findViewById<TextInputEditText>(ViewIds.etPassword)!!.text.toString()

    private fun setupBackButton() {
        val backButton = view?.findViewById<ImageButton>(ViewIds.ibBack)!!
        backButton.show()
        backButton.setImageResource(R.drawable.ic_arrow_left)
        backButton.setDebounceClickListener { activity?.onBackPressed() }

        val sendAgainButton = view?.findViewById<Button>(ViewIds.btSendAgain)!!
        sendAgainButton.show()
        sendAgainButton.text = LocalizedStrings.getScreenString(this, R.string.auth_send_again)
        sendAgainButton.setDebounceClickListener { resendCode() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        resendCode()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { args ->
            login = args.authLogin

            // Any login containing "@" is treated as an email and gets the plain SMS message;
            // otherwise the auth_check_sms text and the login are joined through the
            // format_string_space_string pattern, so login 0501234567 appears in the message.
            this.view?.findViewById<TextView>(ViewIds.tvMessage)!!.text =
                if (login.isEmail()) {
                    LocalizedStrings.getScreenString(
                        this,
                        R.string.auth_check_sms_on_your_phone
                    )
                } else {
                    String.format(
                        LocalizedStrings.getScreenString(this, R.string.format_string_space_string),
                        LocalizedStrings.getScreenString(this, R.string.auth_check_sms),
                        login
                    )
                }
        }
        setupBackButton()
        setupPasswordField()
        setupNextButton()
        observePasswordChanges()
    }

    private fun setupPasswordField() {
        view?.findViewById<EditText>(ViewIds.etPassword)!!.setInputTypePassword()
    }

    private fun observePasswordChanges() {
        view?.findViewById<TextView>(ViewIds.etPassword)!!.textChanges()
            .subscribe { onFormChanged() }
            .addToViewDisposables()
    }

    private fun setupNextButton() {
        view?.findViewById<View>(ViewIds.btNext)!!.setDebounceClickListener {
            submitLogin()
        }
    }

    // Continues a running countdown, otherwise requests a new code and starts the countdown.
    private fun resendCode() {
        (if (viewModel.remindTimerStarted) {
            viewModel.getRemindPasswordTimer()
        } else {
            viewModel.subscribeRemindTimer()
            viewModel.resetPasswordByPhoneOrEmail(login)
        })
            .doOnSubscribe { toggleResendButton(false) }
            .doFinally { toggleResendButton(true) }
            .subscribe({ setTimerValueField(it) }, { showError(it) }) { onTimerComplete() }
            .addToViewDisposables()
    }

    private fun toggleResendButton(enabled: Boolean) {
        view?.findViewById<Button>(ViewIds.btSendAgain)!!.isEnabled = enabled
    }

    private fun setTimerValueField(time: Long) {
        val sendAgainButton = view?.findViewById<Button>(ViewIds.btSendAgain)
        val format = getString(R.string.format_timer)
        sendAgainButton!!.text = time.formatContentAndNumber(
            format,
            LocalizedStrings.getScreenString(this, R.string.auth_send_again)
        )
    }

    private fun onTimerComplete() {
        view?.findViewById<Button>(ViewIds.btSendAgain)!!.text =
            LocalizedStrings.getScreenString(this, R.string.auth_send_again)
    }

    private fun onFormChanged() {
        // Next is enabled only while the password is non-empty; textChanges emits the current text
        // on subscribe, so this state is set as soon as the view is built.
        val value = password.isEmpty()
        view?.findViewById<Button>(ViewIds.btNext)!!.isEnabled = value.not()
    }

    private fun String.isEmail(): Boolean = contains("@", true)

    /**
     * Progress is hidden on error and again in doFinally. The subscription goes to stopDisposables
     * rather than the view disposables used elsewhere.
     */
    private fun submitLogin() {
        viewModel.login(login, password)
            .doOnSubscribe { showProgress2() }
            .doOnError { hideProgress2() }
            .doFinally { hideProgress2() }
            .subscribe(authListener::updateUserLocale2) { showError(it) }
            .addToComposite(stopDisposables)
    }

    companion object {
        /**
         * The login goes into a one-entry arguments Bundle that onViewCreated reads back through
         * authLogin.
         */
        fun newInstance(login: String) = RemindPasswordPhoneFragment().apply {
            arguments = Bundle(1).putAuthLogin(login)
        }
    }
}
