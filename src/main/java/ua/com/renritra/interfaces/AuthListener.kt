/*
 * Declares the navigation callbacks of the authentication steps, from email, code, socials or
 * password entry through to signInSuccess. Default arguments let callers leave out socialToken,
 * dialCode, and the phone and code of showTermOfUseRegister.
 */
package ua.com.renritra.interfaces

import app.auth.entercode.EnterCodeFragment
import app.auth.entercode.TermsOfUseFragment

interface AuthListener {

    fun showEnterEmail()
    fun showEnterCode(phone: String, state: EnterCodeFragment.EnterCodeState, socialToken: String = "")
    fun showEnterSocials(token: String, provider:String)
    fun showEnterSocialsProfileData()
    fun showEnterPassword(login: String)
    fun remindPassword(login: String)
    fun signInSuccess()
    fun selectDialCode(dialCode: String? = null)
    fun showTermOfUseRegister(phone: String = "", code: String = "", state: TermsOfUseFragment.RegisterMode)
}
