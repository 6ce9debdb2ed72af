/*
 * Lists what settings screens ask of their host: open the next settings or phone step, a web page
 * or feedback, show a gender or birth-date picker, pass on a dial code, or finish with an OK
 * result.
 */
package progress

import java.util.Date
import ua.com.renritra.screen.base.ProgressableView

/**
 * The settings screens' host (SettingsActivity): each call opens the next settings step.
 */
interface ProgressCallback : ProgressableView {
    fun openPhoneEditor()
    fun openLanguageSettings()
    fun openNewPhoneScreen(cityCallingCode: String)
    fun onEmailSaved(email: String)
    fun openPhoneCodeScreen(phone: String)
    fun finishWithResultOk()
    fun openAccountSettings()
    fun openNotificationSettings()
    fun openProfileScreen()
    fun openWebPage(url: String)
    fun sendFeedback()
    fun openDocuments()
    fun openAboutScreen()
    fun openHelpCenter()
    fun removeNewPhoneFragment()
    fun showGenderPicker(selectedGender: String?)
    fun showBirthDatePicker(birthDate: Date?)
    fun selectDialCode(dialCode: String)
}
