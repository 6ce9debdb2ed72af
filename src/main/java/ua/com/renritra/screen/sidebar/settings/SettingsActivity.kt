/*
 * Hosts a settings flow in one frame container: on first creation it adds SettingsFragment, and
 * the overridden callbacks swap other screens into the same container with replaceFragment or
 * start outside screens through ActivityNavigator. SettingsViewModel holds the shared state, such
 * as the user read by getMeValue and the chosen dial code, and runs the profile updates. Gender
 * and birth date are picked in platform dialogs, then sent to the view model as Rx streams that
 * show progress while they run. Back navigation first goes to the fragment currently in the
 * container and then to the default activity handling.
 */
package ua.com.renritra.screen.sidebar.settings

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import advertisement.SettingsAdvertisementFragment
import order.flow.BackPressHandlerFragment
import ui.base2.ViewModelActivity
import app.blacklist.ui.BlacklistFragment
import app.mapping.OrderTimeFormatter as UiDateUtil
import countrylist2.CountryCode
import dialcode.DialCodeListener
import settings.screens.EnterNewEmailFragment
import settings.screens.RemindPasswordDialog
import app.order.text.addFragment
import ua.com.renritra.util.removeFragmentFromStack
import java.util.Calendar
import java.util.Date
import app.locale.LocaleFragment
import app.localization.LocalizedStrings
import app.navigation.ActivityNavigator
import ui.password.ChangePasswordFragment
import ui.phone.EnterCodeFragment
import ui.phone.EnterNewPhoneFragment
import progress.ProgressCallback
import app.settings2.SettingsFragment
import settingsname.EnterNameFragment
import app.settings.trips.SettingsTripsFragment
import ua.com.renritra.R
import ua.com.renritra.R.id.flContainer
import fragments.replaceFragment
import web.SettingsWebFragment

class SettingsActivity :
        ViewModelActivity<SettingsViewModel>(R.layout.activity_frame_container),
        ProgressCallback,
        DialCodeListener {

    override fun provideViewModelClass() = SettingsViewModel::class.java

    /**
     * Logs the click through the view model before showing SettingsTripsFragment, so the event is
     * recorded even if the fragment fails to open.
     */
    override fun openPhoneEditor() {
        viewModel.logDefaultConditionsClick()
        supportFragmentManager.replaceFragment(SettingsTripsFragment(), flContainer)
    }

    override fun openLanguageSettings() {
        supportFragmentManager.replaceFragment(LocaleFragment(), flContainer)
    }

    override fun openNewPhoneScreen(cityCallingCode: String) {
        supportFragmentManager.replaceFragment(EnterNewPhoneFragment.newInstance(cityCallingCode), flContainer)
    }

    /**
     * Goes back first to leave the email screen, then shows the dialog with the saved address over
     * whatever screen is now visible.
     */
    override fun onEmailSaved(email: String) {
        onBackPressed()
        showEmailDialog(email)
    }

    override fun openPhoneCodeScreen(phone: String) {
        supportFragmentManager.replaceFragment(EnterCodeFragment.newInstance(phone), flContainer)
    }

    /**
     * RESULT_OK must be set before going back, because the default back handling can finish the
     * activity and the caller then receives this result.
     */
    override fun finishWithResultOk() {
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    override fun openAccountSettings() {
        supportFragmentManager.replaceFragment(ChangePasswordFragment.newInstance(), flContainer)
    }

    override fun openNotificationSettings() {
        supportFragmentManager.replaceFragment(EnterNameFragment(), flContainer)
    }

    override fun openProfileScreen() {
        supportFragmentManager.replaceFragment(SettingsAdvertisementFragment(), flContainer)
    }

    override fun openWebPage(url: String) {
        supportFragmentManager.replaceFragment(SettingsWebFragment.newInstance(url), flContainer)
    }

    /**
     * If the fragment in the container implements BackPressHandlerFragment, it gets the event
     * first, but super.onBackPressed still runs after it: it pops the back stack or finishes the
     * activity.
     */
    override fun onBackPressed() {
        (supportFragmentManager.findFragmentById(flContainer) as? BackPressHandlerFragment)?.handleBackPress()
        super.onBackPressed()
    }

    override fun sendFeedback() {
        // Does nothing when the view model has no user value yet, so no email is started without
        // user data.
        viewModel.getMeValue()?.let {
            val city = it.city
            ActivityNavigator.sendSupportEmailForUser(this, LocalizedStrings.getLocalizedString(this, R.string.feedback_mail_title), it, city)
        }
    }

    override fun openDocuments() {
        supportFragmentManager.replaceFragment(EnterNewEmailFragment(), flContainer)
    }

    override fun openAboutScreen() {
        supportFragmentManager.replaceFragment(BlacklistFragment(), flContainer)
    }

    override fun openHelpCenter() {
        ActivityNavigator.openServiceMenu(this)
    }

    /**
     * The fragment is found by its class's simple name, not by an instance.
     */
    override fun removeNewPhoneFragment() {
        supportFragmentManager.removeFragmentFromStack(EnterNewPhoneFragment::class.java.simpleName)
    }

    override fun selectDialCode(dialCode: String) {
        supportFragmentManager.replaceFragment(CountryCode.newInstance(dialCode), flContainer)
    }

    /**
     * Stores the code in the view model before going back, so the previous screen can read it when
     * it returns.
     */
    override fun onDialCodeSelected(dialCode: String) {
        viewModel.setDialCode(dialCode)
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base onCreate may already have finished the activity, so the rest of the setup is
        // skipped.
        if (isFinishing) {
            return
        }
        supportActionBar?.hide()
        // On recreation the fragment manager restores its own fragments, so the root screen is
        // added only on first creation to avoid a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.addFragment(SettingsFragment(), flContainer, false)
        }
    }

    private fun showEmailDialog(email: String) {
        RemindPasswordDialog().showWithEmail(supportFragmentManager, email)
    }

    override fun showGenderPicker(selectedGender: String?) {
        val options = arrayOf(
                LocalizedStrings.getLocalizedString(this, R.string.male),
                LocalizedStrings.getLocalizedString(this, R.string.female),
                LocalizedStrings.getLocalizedString(this, R.string.other))
        var checkedItem = 0
        // A null gender counts as "male". A value other than the three known strings checks item 0
        // but keeps its own value until the user picks an item. For example, "female" checks item
        // 1, and Done without a new pick sends "female".
        var gender = selectedGender ?: "male"
        when (gender) {
            "male" -> checkedItem = 0
            "female" -> checkedItem = 1
            "other" -> checkedItem = 2
        }
        // Taps only change the local choice. Nothing is saved until the positive button calls
        // updateGender.
        val listener = DialogInterface.OnClickListener { _, index ->
            gender = when (index) {
                0 -> "male"
                1 -> "female"
                else -> "other"
            }
        }

        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle(R.string.settings_account_empty_gender)
                .setSingleChoiceItems(options, checkedItem, listener)
                .setPositiveButton(R.string.common_done) { _, _ -> updateGender(gender) }
                .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    override fun showBirthDatePicker(birthDate: Date?) {
        val listener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth -> updateBirthDate(year, monthOfYear, dayOfMonth) }
        // With no stored date the picker opens on today. Calendar months start at 0, the same base
        // DatePickerDialog expects and returns.
        val calendar = Calendar.getInstance().apply { time = birthDate ?: Date() }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(this, listener, year, month, day)
        // Birth date cannot lie in the future
        dialog.datePicker.apply {
            minDate = UiDateUtil.getMinBirthDateMillis()
            maxDate = System.currentTimeMillis()
        }
        dialog.show()
    }

    /**
     * monthOfYear is zero-based as it comes from DatePickerDialog, so January arrives as 0 and is
     * passed on unchanged.
     */
    private fun updateBirthDate(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val birthDate = UiDateUtil.createMidnightDate(year, monthOfYear, dayOfMonth)
        // Progress shows when the update is subscribed and hides on success or error. On error,
        // showError gets the throwable.
        val subscription = viewModel.updateBirthDate(birthDate)
                .doOnSubscribe { showProgress() }
                .subscribe({ hideProgress() }, {
                    hideProgress()
                    showError(it)
                })
        // The subscription is handed to addToDisposables so the activity keeps a reference to the
        // running update.
        addToDisposables(subscription)
    }

    /**
     * The gender update follows the same progress and error handling as the birth date update.
     */
    private fun updateGender(gender: String) {
        val subscription = viewModel.updateGender(gender)
                .doOnSubscribe { showProgress() }
                .subscribe({ hideProgress() }, {
                    hideProgress()
                    showError(it)
                })
        addToDisposables(subscription)
    }
}
