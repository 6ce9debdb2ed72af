/*
 * Shows the terms-of-use agreement as the last sign-up step and, on Continue, finishes
 * registration in one of three modes read from its arguments. newInstance packs phone, code and
 * mode into the arguments bundle, and onViewCreated reads phone and code back and wires the back
 * and continue buttons. Phone mode first asks the view model to register, with progress shown
 * during the request. It then records an event and updates the user locale. The two social modes
 * skip the request and go straight to that last step.
 */
package app.auth.entercode

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.di.ViewIds
import app.intent.getAuthCode
import app.intent.getAuthPhoneNumber
import app.intent.getThermsOfUseState
import app.intent.putAuthCode
import app.intent.putAuthPhoneNumber
import app.intent.putThermsOfUseState
import app.ui.hideKeyboard
import app.views.setHtmlText
import auth.AuthFragment
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.parcelize.Parcelize
import ua.com.renritra.R

class TermsOfUseFragment: AuthFragment(R.layout.fragment_auth_term_of_use) {
    /**
     * Read once on first use. A null from either the arguments or the stored mode falls back to
     * phone-or-email registration.
     */
    private val screenState by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.run {
            getThermsOfUseState()
        } ?: RegisterMode.RegisterPhoneOrEmail
    }

    /**
     * Set only in onViewCreated, and only when arguments exist. registerByPhone reads both, so the
     * fragment has to be built through newInstance.
     */
    private lateinit var code: String
    private lateinit var phone: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            phone = getAuthPhoneNumber()
            code = getAuthCode()
        }
        setupBackButton()
        setupAgreementText()
        setupContinueButton()
    }

    private fun setupAgreementText() {
        view!!.findViewById<TextView>(ViewIds.tvAgreement)
            .setHtmlText(R.string.accept_terms_and_policies_HTML_description)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before the layout is inflated, so the keyboard closes as soon as the fragment
        // is created.
        requireActivity().hideKeyboard()
    }

    private fun setupContinueButton() {
        view!!.findViewById<Button>(ViewIds.btnContinue).setOnClickListener { onActionClicked(it) }
    }

    private fun setupBackButton() {
        view!!.findViewById<ImageButton>(ViewIds.btnBack).setOnClickListener { onBackClicked(it) }
    }


    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.onBackPressed()
    }

    private fun onActionClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        when (screenState) {
            RegisterMode.RegisterPhoneOrEmail -> registerByPhone()
            RegisterMode.RegisterSocialFacebook -> completeSignUp("Facebook Sign Up")
            RegisterMode.RegisterSocialGoogle -> completeSignUp("Google Sign Up")
        }
    }

    private fun registerByPhone() {
        // Progress is shown on subscription and hidden by doOnError, which runs before showError
        // receives the same error. On success, completeSignUp does the rest.
        viewModel
            .registerWithPhone(phone, code)
            .doOnSubscribe(this::onSignUpSubscribed)
            .doOnError(this::onSignUpError)
            .subscribe(this::onSignUpSuccess, this::showError)
            .addToViewDisposables()
    }

    private fun onSignUpSubscribed(@Suppress("UNUSED_PARAMETER") disposable: Disposable) {
        showProgress2()
    }

    private fun onSignUpError(@Suppress("UNUSED_PARAMETER") e: Throwable) {
        hideProgress2()
    }

    private fun onSignUpSuccess() {
        completeSignUp("Phone Sign Up Success")
    }

    private fun completeSignUp(eventName: String) {
        viewModel.trackEvents(eventName)
        authListener.updateUserLocale2()
    }

    companion object Factory {
        fun newInstance(phone: String, code: String, state: RegisterMode) = TermsOfUseFragment().apply {
           // Capacity 3 matches the three entries put below.
           arguments = Bundle(3)
                .putAuthPhoneNumber(phone)
                .putAuthCode(code)
                .putThermsOfUseState(state)
        }

    }

    @Parcelize
    enum class RegisterMode : Parcelable {
        RegisterPhoneOrEmail,
        RegisterSocialFacebook,
        RegisterSocialGoogle,
    }
}
