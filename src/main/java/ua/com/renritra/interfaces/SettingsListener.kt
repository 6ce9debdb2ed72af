/*
 * Declares the navigation callbacks a settings screen must handle, from changing email, name,
 * password or phone to choosing locale or dial code; it also extends ProgressableView.
 */
package ua.com.renritra.interfaces

import ua.com.renritra.screen.base.ProgressableView

interface SettingsListener : ProgressableView {
    fun showChangeEmail()

    fun writeFeedback()

    fun showEnterName()

    fun showEnterNewPassword()

    fun showEnterNewPhone()

    fun selectLocale()

    fun showEnterCode(phone: String)

    fun returnToSettingsFromEmail(email: String)

    fun returnToSettingsFromPhone()

    fun showServiceMenu()

    fun showWhatsNew()

    /**
     * dialCode defaults to null, so callers may omit it.
     */
    fun selectDialCode(dialCode: String? = null)

    fun onNameChanged()
}
