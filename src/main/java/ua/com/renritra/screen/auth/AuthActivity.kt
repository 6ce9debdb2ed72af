/*
 * Hosts the sign-in and sign-up flow in one frame container and swaps a fragment into flContainer
 * each time AuthScreenCallbacks asks for a step. On a fresh start it tracks that the login screen
 * was shown and adds the phone entry screen. On recreation the view model restores its saved state
 * instead. Once the locale update completes, the activity records sign-in success, opens the main
 * screen and finishes itself. It also adds the ride rating and ride waiting push types to the base
 * notificationTypes.
 */
package ua.com.renritra.screen.auth

import ui.base2.ViewModelActivity
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import callbacks.AuthScreenCallbacks
import countrylist.CountryListFragment
import dialcode.DialCodeListener
import viewutils.replaceOrAddFragment
import app.intent.getShowAccountSuccessfullyDeletedNotification
import app.navigation.ActivityNavigator
import app.notice.PushRideRating
import app.notice.PushRideWaiting
import app.auth.forgotpassword.EnterEmailFragment
import app.auth.forgotpassword.EnterPasswordFragment
import app.auth.forgotpassword.EnterPhoneFragment
import app.auth.forgotpassword.RemindPasswordPhoneFragment
import app.auth.forgotpassword.SocialRegisterFragment
import ua.com.renritra.R
import app.auth.entercode.EnterCodeFragment
import app.auth.entercode.TermsOfUseFragment

@StabilityInferred(parameters = 0)
open class AuthActivity : ViewModelActivity<AuthViewModel>(R.layout.activity_frame_container),
    AuthScreenCallbacks, DialCodeListener {

    /**
     * Never set to true in this class, so isUserLoggedOutCheck always returns false unless a subclass
     * changes it.
     */
    private var signInRequested: Boolean = false

    override val notificationTypes get() = super.notificationTypes + listOf(
        PushRideRating::class.java,
        PushRideWaiting::class.java
    )

    override fun updateUserLocale2() {
        // Progress is shown when the update is subscribed. Success goes to onSignInSuccess and
        // errors go to showError, and the subscription is kept in the activity's disposables.
        addToDisposables(
            viewModel.updateRemoteLocale()
                .doOnSubscribe { showProgress() }
                .subscribe(::onSignInSuccess, ::showError)
        )
    }

    private fun onSignInSuccess() {
        viewModel.trackSignEvent("Sign In Success")
        ActivityNavigator.openMain(this)
        // Finishing removes this activity from the back stack, so pressing back on the main screen
        // does not return to authentication.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate can leave the activity finishing, and returning early then skips
        // adding fragments and tracking for a screen that is closing.
        if (isFinishing) return

        supportActionBar?.hide()
        // Only a fresh start adds the first fragment. After recreation the fragment manager
        // restores its fragments itself, so adding one again would create a duplicate.
        if (savedInstanceState == null) {
            viewModel.trackEvents("LoginScreenShown")
            supportFragmentManager.replaceOrAddFragment(EnterPhoneFragment(), R.id.flContainer, false)
        } else {
            viewModel.restoreState(savedInstanceState)
        }

        val intent = intent
        // When the launching intent carries the account-deleted flag, a PushRideWaiting
        // notification is posted.
        if (intent.getShowAccountSuccessfullyDeletedNotification())
            notificator.post(PushRideWaiting(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // This pairs with restoreState in onCreate, and the view model writes into the same bundle
        // before the base class saves its state.
        viewModel.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun showSignUpScreen() {
        supportFragmentManager.replaceOrAddFragment(EnterEmailFragment(), R.id.flContainer)
    }

    override fun showCodeScreen(code: String?) {
        supportFragmentManager.replaceOrAddFragment(CountryListFragment.newInstance(code), R.id.flContainer)
    }

    override fun onDialCodeSelected(dialCode: String) {
        // Picking a dial code only returns to the previous screen, and the code itself is not used
        // here.
        onBackPressed()
    }

    override fun showVerificationScreen(login: String, code: String, state: TermsOfUseFragment.RegisterMode) {
        supportFragmentManager.replaceOrAddFragment(TermsOfUseFragment.newInstance(login, code, state), R.id.flContainer)
    }

    override fun showSocialLoginScreen(token: String, provider: String) {
        supportFragmentManager.replaceOrAddFragment(SocialRegisterFragment.newInstance(token, provider), R.id.flContainer)
    }

    override fun showPasswordScreen(login: String, state: EnterPasswordFragment.LoginMethod) {
        supportFragmentManager.replaceOrAddFragment(EnterPasswordFragment.createInstance(login, state), R.id.flContainer)
    }

    override fun showLoginCodeScreen(login: String) {
        supportFragmentManager.replaceOrAddFragment(RemindPasswordPhoneFragment.newInstance(login), R.id.flContainer)
    }

    override fun showSocialRegistration(login: String, state: EnterCodeFragment.EnterCodeState, socialToken: String) {
        supportFragmentManager.replaceOrAddFragment(EnterCodeFragment.newInstance(login, state, socialToken), R.id.flContainer)
    }

    override fun provideViewModelClass() = AuthViewModel::class.java

    override fun isUserLoggedOutCheck() = signInRequested

}
