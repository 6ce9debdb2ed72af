/*
 * Shows a password screen for a login passed in the fragment's arguments and signs that login in
 * through the view model. onViewCreated reads the login into the header title, then wires the back
 * and remind-password header buttons, the password field and the next button. Each edit of the
 * field re-enables or disables next, and a click on next calls viewModel.login. On success it
 * tracks an event chosen by the login method from the arguments, then asks the auth listener to
 * update the user locale. The Factory puts both values into the arguments that these steps read.
 */
package app.auth.forgotpassword

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import auth.AuthFragment
import com.google.android.material.textfield.TextInputEditText
import app.intent.authLogin
import app.intent.enterPasswordState
import app.intent.putAuthLogin
import app.intent.putEnterPasswordState
import kotlinx.parcelize.Parcelize
import app.localization.getScreenString
import app.di.ViewIds
import app.util3.addToComposite
import ua.com.renritra.R
import ua.com.renritra.screen.auth.AuthViewModel
import app.ui.ext.focusEditText
import app.ui.ext.show
import com.jakewharton.rxbinding4.widget.textChanges

/**
 * The screen to provide password to particular user login
 */
class EnterPasswordFragment : AuthFragment(R.layout.fragment_auth_enter_password) {
    private var passwordInput: TextInputEditText? = null
    /**
     * Assigned only when arguments exist, so the fragment must be built with arguments, as the
     * Factory does, before the remind button or login2 reads it.
     */
    private lateinit var login: String
    /**
     * Falls back to SignInPhone when there are no arguments or no stored state; it is resolved on
     * first use, in onLoginSuccess.
     */
    private val loginMethod: LoginMethod by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.enterPasswordState ?: LoginMethod.SignInPhone
    }

    override fun provideViewModelClass(): Class<AuthViewModel> {
        return AuthViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            login = bundle.authLogin
            this.view?.findViewById<TextView>(ViewIds.tvHeaderTitle)!!.text = String.format(
                    "%s %s",
                    getScreenString(R.string.auth_set_password),
                    login
            )
        }

        setupButtons()
        setupPasswordField(view)
        setupNextButton()
    }

    private fun setupNextButton() {
        val nextView = view?.findViewById<View>(ViewIds.btNext)!!
        nextView.setDebounceClickListener {
            login2()
        }
    }

    private fun setupPasswordField(view: View) {
        val etPassword: TextInputEditText? = view.findViewById(R.id.etPassword)
        passwordInput = etPassword
        // Focus is posted to run 50 ms later rather than immediately.
        etPassword!!.postDelayed({ etPassword.focusEditText(true) }, 50)
        // RxBinding's textChanges emits the current text on subscribe, so the next button's state
        // is set once here and again on every edit.
        etPassword.textChanges()
                .subscribe { updateNextEnabled() }
                .addToViewDisposables()
    }

    private fun setupButtons() {
        view?.findViewById<ImageButton>(ViewIds.ibHeaderBack)!!.apply {
            show()
            setImageResource(R.drawable.ic_arrow_left)
            setDebounceClickListener {
                activity?.onBackPressed()
            }
        }

        view?.findViewById<Button>(ViewIds.btHeaderAction)!!.apply {
            show()
            text = getScreenString(R.string.auth_remind_password)
            setDebounceClickListener {
                viewModel.trackEvents("Phone Sign In Remind Password")
                authListener.showLoginCodeScreen(login)
            }
        }
    }

    private fun updateNextEnabled() {
        view?.findViewById<Button>(ViewIds.btNext)!!.run {
            // Any non-empty text enables next; there is no length or format check.
            isEnabled = password.isNotEmpty()
        }
    }

    /**
     * Progress appears on subscribe and is hidden here only on error; the subscription is disposed
     * with stopDisposables.
     */
    private fun login2() {
        viewModel.login(login, password)
                .doOnSubscribe { showProgress2() }
                .doOnError { hideProgress2() }
                .subscribe(
                        {
                            viewModel.trackSignEvent("Sign Up Sucess")
                            onLoginSuccess()
                        },
                        { throwable -> showError(throwable) }
                )
                .addToComposite(stopDisposables)
    }

    @Parcelize
    enum class LoginMethod : Parcelable {
        SignInPhone, SignInEmail
    }

    private fun onLoginSuccess() {
        // The tracked event name depends on the method given to createInstance.
        when (loginMethod) {
            LoginMethod.SignInPhone -> viewModel.trackEvents("Phone Sign In Success")
            LoginMethod.SignInEmail -> viewModel.trackEvents("Email Sign In Success")
        }

        authListener.updateUserLocale2()
    }

    /**
     * Read from the field on each access, so it always reflects the current text.
     */
    private val password: String
        get() = passwordInput?.text.toString()

    companion object Factory {
        fun createInstance(login: String, loginMethod: LoginMethod): EnterPasswordFragment {
            val fragment = EnterPasswordFragment()
            // Capacity 2 matches the login and login method stored below.
            val bundle = Bundle(2)

            bundle.putAuthLogin(login)
            bundle.putEnterPasswordState(loginMethod)

            fragment.arguments = bundle
            return fragment
        }
    }
}
