package callbacks

import app.auth.entercode.EnterCodeFragment
import app.auth.entercode.TermsOfUseFragment
import app.auth.forgotpassword.EnterPasswordFragment

/**
 * The sign-in screen's steps, as the sign-in activity opens them for its fragments.
 */
interface AuthScreenCallbacks {

    /** The rider is signed in: the app language is synced, then the main screen opens. */
    fun updateUserLocale2()

    /** Sign-in by e-mail. */
    fun showSignUpScreen()

    /** The dial code list, with the current code selected. */
    fun showCodeScreen(code: String?)

    /** The terms of use, before a registration finishes. */
    fun showVerificationScreen(login: String, code: String, state: TermsOfUseFragment.RegisterMode)

    /** A social account that still needs its password. */
    fun showSocialLoginScreen(token: String, provider: String)

    /** The password of an existing account. */
    fun showPasswordScreen(login: String, state: EnterPasswordFragment.LoginMethod)

    /** A forgotten password: a code is sent to the phone instead. */
    fun showLoginCodeScreen(login: String)

    /** The code sent by SMS or e-mail (also for a social registration). */
    fun showSocialRegistration(login: String, state: EnterCodeFragment.EnterCodeState, socialToken: String)
}
