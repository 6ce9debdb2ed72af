/*
 * Password-entry screen for a login handed in through the fragment arguments, ending in a sign-in
 * call on the view model. newInstance stores the login, and onViewCreated reads it into the login
 * field before the buttons are wired, since the remind-password button and signIn both use it.
 * Text changes in the password input toggle the next button. Sign-in shows progress when it
 * starts, hides it on error and passes success to the callback.
 */
package ua.com.renritra.screen.auth.login

import android.os.Bundle
import android.view.View

import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding2.widget.RxTextView

import kotlinx.android.synthetic.main.fragment_auth_enter_password.*

import ua.com.renritra.R
import ua.com.renritra.screen.auth.AuthViewModel
import ua.com.renritra.screen.auth.BaseAuthFragment
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.bundle.login
import ua.com.renritra.util.bundle.setLogin
import ua.com.renritra.util.rx.addTo

class EnterPasswordFragment : BaseAuthFragment<AuthViewModel>(R.layout.fragment_auth_enter_password) {
    companion object {
        fun newInstance(login: String) = EnterPasswordFragment().apply {
            // The bundle is sized for its single login entry.
            arguments = Bundle(1).setLogin(login)
        }
    }

    private var passwordInput: TextInputEditText? = null

    /**
     * Assigned only when arguments are present, so reading it without them throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var login: String

    override fun provideViewModelClass(): Class<AuthViewModel> = AuthViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            login = it.login
            tvDescription.text = String.format("%s %s", getStringL(R.string.auth_set_password), login)
        }
        setupToolbarButtons()
        setupPasswordInput(view)
        setupNextButton()
    }

    private fun setupToolbarButtons() {
        ibLeftButton.run {
            visible()
            setImageResource(R.drawable.ic_arrow_left)
            setDebounceClickListener { activity?.onBackPressed() }
        }
        btRight.run {
            visible()
            text = getStringL(R.string.auth_remind_password)
            setDebounceClickListener {
                viewModel.evrivelAnalyticsAuthEvent("Phone Sign In Remind Password")
                callback.remindPassword(login)
            }
        }
    }

    private fun setupNextButton() {
        btNext.setDebounceClickListener { signIn() }
    }

    private fun setupPasswordInput(view: View) {
        passwordInput = view.findViewById(R.id.textInputSet)
        passwordInput!!.run {
            startEdit(autoShowEdit = true)
            // textChanges emits the current text on subscribe, so the next button's state is set
            // at once, not just after the first keystroke.
            RxTextView.textChanges(this)
                .subscribe { updateNextButtonState() }
                .addToViewSubscriptions()
        }
    }

    private fun signIn() {
        viewModel.signEvent("Sign Up Sucess")
        // The subscription is disposed with onStopDisposable, so a login still running when the
        // fragment stops delivers no result.
        viewModel.login(login, password)
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .subscribe(::signInSuccess, ::showError)
            .addTo(onStopDisposable)
    }

    private val password
        get() = passwordInput?.text.toString()

    private fun updateNextButtonState() {
        // For example, an empty input disables the button and one typed character enables it.
        btNext.isEnabled = password.isNotEmpty()
    }

    private fun signInSuccess() {
        viewModel.evrivelAnalyticsAuthEvent("Phone Sign In Success")
        callback.signInSuccess()
    }
}
