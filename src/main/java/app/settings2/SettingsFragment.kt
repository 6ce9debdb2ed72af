/*
 * Builds the settings screen from TripleModuleCellView rows. Each row is configured once when the
 * view is created, and its click is routed to progressCallback, ActivityNavigator or the view
 * model. LiveData observers then fill the rows with the user, the user details, the preferences
 * and the blacklist count. Rx subscriptions are tied to the view through addToViewDisposables.
 * Account deletion is a loop: the delete row asks the view model for a warning, the warning
 * LiveData opens a dialog, and the dialog answers through the DeleteAccountCallback overrides. The
 * resulting deletion states end in logout and an app restart.
 */
package app.settings2

import app.deleteaccount.DeleteAccountCallback
import app.deleteaccount.DeleteAccountResult
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.ScrollView
import androidx.core.view.isVisible
import uj.BaseBottomSheet
import app.layout.applyTextState
import app.layout.asCaptionTextCell
import cells.asContentView
import app.layout.asDescriptionTextCell
import app.layout.asLeftIcon
import app.layout.asRightToggleButtonCell
import cells.setupBlacklistCell
import cells.setupCaptionCell
import cells.setupIconCell
import cells.setupTextCell
import cells.setupVibrationCell
import app.layout.tintIcon
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.mapping.OrderTimeFormatter
import order.flow.BackPressHandlerFragment
import io.reactivex.rxjava3.core.Single
import app.ui.observeInFragment
import app.ui.observeNonNullInFragment
import app.localization.LocaleCatalog
import app.localization.LocalizedStrings
import app.address.StoreLink
import app.navigation.ActivityNavigator
import app.navigation.ActivityNavigator.DialogNavigator
import org.kodein.di.generic.instance
import app.support.SupportBottomSheetHelper
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.domain.models.DenialStatistic
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import app.city2.User
import app.city2.UserDetails
import app.city2.UserPreferences
import app.additionalinfo.ui.AdditionalUserInfoSheet
import app.views.ViewUtils
import ua.com.renritra.uicomponents.util.view.setVisibility
import app.ui.ext.show

/**
 * The fragment acts as the back-press handler and as the delete-account callback. It passes itself
 * to DialogNavigator.showSelectionDialog, so the dialog's choices come back to the overrides
 * further down.
 */
class SettingsFragment :
    BaseViewModelFragment(R.layout.fragment_settings),
    BackPressHandlerFragment,
    DeleteAccountCallback {

    /**
     * Resolved through Kodein's instance() delegate. It is read only by currentLanguageName to
     * find the locale that is active now.
     */
    private val appLocaleProvider: AppLocaleProvider by instance()

    /**
     * Holds the bottom sheet opened most recently. It is replaced each time the support messengers
     * sheet or an AdditionalUserInfoSheet opens.
     */
    private var bottomSheet: BaseBottomSheet? = null

    /**
     * Called from onViewCreated, because every lookup goes through requireView() and would throw
     * before the view exists. Cells are only styled and wired here; the text that depends on data
     * is filled later by the LiveData observers.
     */
    private fun bindSettingsItems() {
        val svSettings = requireView().findViewById<ScrollView>(R.id.svSettings)
        val llSettingsHeader = requireView().findViewById<View>(R.id.llSettingsHeader)
        ViewUtils.attachHeader(svSettings, llSettingsHeader)

        // The debug row is a standalone block with both corners rounded. Whether it shows is
        // decided asynchronously by bindVisibility at the end of this method.
        requireView().findViewById<TripleModuleCellView>(R.id.tmDebugMenu).apply {
            setupIconCell(R.drawable.ic_info_circle_red, LocalizedStrings.getScreenString(this@SettingsFragment,R.string.custom_debug_menu), isBottomCorners = true, isTopCorners = true)
            asContentView().setOnClickListener(this@SettingsFragment::onDebugMenuClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.vNavigationFeedback).apply {
            setupIconCell(R.drawable.ic_write_feedback_circle, LocalizedStrings.getScreenString(this@SettingsFragment,R.string.setting_send_feedback), isBottomCorners = false, isTopCorners = true)
            asContentView().setOnClickListener(this@SettingsFragment::onSendFeedbackClick)
        }

        // Personal-data rows start with an icon and a hint string only. setUser later fills their
        // text through applyTextState.
        requireView().findViewById<TripleModuleCellView>(R.id.tmUserName).apply {
            setupIconCell(R.drawable.ic_person, hintText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_account_empty_name))
            asLeftIcon().tintIcon(true)
            asContentView().setOnClickListener(this@SettingsFragment::onAccountClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmDateOfBirth).apply {
            setupIconCell(R.drawable.ic_calendar, hintText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_account_empty_date_of_birth))
            asLeftIcon().tintIcon(true)
            asContentView().setOnClickListener(this@SettingsFragment::onDateOfBirthClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmGender).apply {
            setupIconCell(R.drawable.ic_gender, hintText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_account_empty_gender))
            asLeftIcon().tintIcon(true)
            asContentView().setOnClickListener(this@SettingsFragment::onGenderClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmPhoneNumber).apply {
            // The phone row gets no hint, unlike the other account rows.
            setupIconCell(R.drawable.ic_number)
            asLeftIcon().tintIcon(true)
            asContentView().setOnClickListener(this@SettingsFragment::onChangePhoneClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmEmail).apply {
            // The bottom corners close the account group here. setUser toggles this row's divider
            // depending on whether the user is corporate.
            setupIconCell(R.drawable.ic_email_dark, hintText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_account_empty_email), isBottomCorners = true)
            asLeftIcon().tintIcon(true)
            asContentView().setOnClickListener(this@SettingsFragment::onEmailClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmBlacklist).apply {
            val blackListTitle = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.black_list_title)
            // The description is formatted with 0 as its argument, so the row shows a count before
            // any denial statistic arrives. setBlacklistedDriversInfo later reformats it with the
            // real amount.
            val blackListDescEmpty = String.format(
                LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_black_list_card_description),
                0
            )

            setupBlacklistCell(
                leftIconId = R.drawable.ic_settings_blacklist,
                title = blackListTitle,
                description = blackListDescEmpty,
                isBottomCorners = false,
                hintColor = R.color.uk_subtitle,
                maxLines = 1
            )
            asLeftIcon().tintIcon(false)
            // The click only matters once the row is enabled. That happens only when the
            // blacklisted driver count is above zero.
            asContentView().setOnClickListener { progressCallback.openAboutScreen() }
            // Starts disabled until setBlacklistedDriversInfo decides, so a rider with no
            // blacklisted drivers cannot open it.
            isEnabled = false
        }

        // The captions of the children, car and pets rows are filled by setUserDetails. Each click
        // opens an AdditionalUserInfoSheet for that one flag.
        requireView().findViewById<TripleModuleCellView>(R.id.tmChildren).apply {
            setupTextCell(mainText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_children_title), isBottomCorners = true, hintColor = R.color.uk_subtitle, maxLines = 1)
            asContentView().setOnClickListener(this@SettingsFragment::onChildrenClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmOwnCar).apply {
            setupTextCell(mainText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_own_car_title),isBottomCorners = true, hintColor = R.color.uk_subtitle, maxLines = 1)
            asContentView().setOnClickListener(this@SettingsFragment::onOwnCarClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmPets).apply {
            setupTextCell(mainText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_pets_title), isBottomCorners = false, hintColor = R.color.uk_subtitle, maxLines = 1)
            asContentView().setOnClickListener(this@SettingsFragment::onPetsClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.vNavigationChangePassword).apply {
            setupIconCell(R.drawable.ic_password_dark, LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_change_password_title))
            asContentView().setOnClickListener(this@SettingsFragment::onChangePasswordClick)
        }

        requireView().findViewById<TripleModuleCellView>(R.id.tmDeleteAccount).apply {
            setupIconCell(R.drawable.ic_delete, LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_delete_account), isBottomCorners = false)
            // The dialog is not opened directly. The view model emits a RiderWarning through the
            // LiveData observed in onCreate, and showDeleteAccountWarning chooses the dialog from
            // it.
            asContentView().setOnClickListener { viewModel.showDeleteAccountWarning() }
        }

        requireView().findViewById<TripleModuleCellView>(R.id.vLogout).apply {
            setupIconCell(R.drawable.ic_exit, LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_logout_title), isBottomCorners = false)
            asContentView().setOnClickListener(this@SettingsFragment::onLogoutClick)
        }

        bindTripReportsCell()
        bindVibrationCell()
        bindAdvertisementCell()
        bindCityCell()
        bindCityPreferencesCell()
        bindLanguageCell()

        // The Single decides visibility only when it emits. Until then the row keeps the
        // visibility it has in the layout.
        bindVisibility(viewModel.shouldShowDebugMenu(), requireView().findViewById(R.id.tmDebugMenu))
    }

    /**
     * Click handlers take a View so they can be passed as method references to setOnClickListener.
     */
    private fun onChangePasswordClick(view: View) = progressCallback.openAccountSettings()

    private fun bindAdvertisementCell() {
        requireView().findViewById<TripleModuleCellView>(R.id.vAdvertisement).apply {
            setupTextCell(
                mainText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_advertisement_enabled_description),
                hintText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_advertisement_enabled_title),
                isBottomCorners = true,
                hintColor = R.color.uk_subtitle,
                maxLines = 1
            )
            asContentView().setOnClickListener(this@SettingsFragment::onAdvertisementClick)
        }
    }

    private fun bindTripReportsCell() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmDefaultOrderEmailReport).apply {
            setupCaptionCell(
                caption = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_trip_reports_description),
                hintText =  LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_trip_reports_title),
                hintColor = R.color.uk_subtitle
            )
            // Two listeners split the work. A toggle click with an empty user name shows the
            // name-required dialog and forces the switch back off. The check-change handler saves
            // the value only when a name exists. Example: with name null, tapping the switch calls
            // showNameRequiredDialog and setChecked(false), and onDefaultOrderEmailChecked skips
            // setAutoSendRideReport.
            asRightToggleButtonCell().setOnToggleClickListener { onDefaultOrderEmailToggle(this, it) }
            asRightToggleButtonCell().setOnCheckChangeListener(this@SettingsFragment::onDefaultOrderEmailChecked)
        }
    }

    /**
     * Loads the support links for the contact-support choice of the delete dialog. Success opens
     * the messengers sheet, and errors go to defaultErrorHandle.
     */
    private fun showSupportMessengers() {
        viewModel.getSupportSocialNetworksItems()
            .subscribe({
                handleMessengers(it)
            }, {
                defaultErrorHandle(it)
            })
            .addToViewDisposables()
    }

    /**
     * Created with the fragment and shared by every messengers sheet. A selected link goes to
     * handleDeleteAccountAction.
     */
    private val messengerListener = object : SupportBottomSheetHelper.SupportListener {
        override fun onItemSelected(item: StoreLink) = handleDeleteAccountAction(item)
    }

    /**
     * The sheet is attached to the fragment's root view, started, then expanded, and kept in
     * bottomSheet.
     */
    private fun handleMessengers(value: List<StoreLink>) {
        val messengersBottomSheetHelper = SupportBottomSheetHelper(requireView(), value, messengerListener)
        messengersBottomSheetHelper.start()
        messengersBottomSheetHelper.expand()

        bottomSheet = messengersBottomSheetHelper
    }

    /**
     * Each link type opens its target and logs its own analytics event name. Link types not listed
     * here are ignored without logging.
     */
    private fun handleDeleteAccountAction(value: StoreLink) {
        when (value) {
            is StoreLink.CustomerServiceLink -> {
                ActivityNavigator.dialPhone(requireContext(), value.customerServiceNumber)
                viewModel.logEvent("settings.delete_account.bottom_sheet.call")
            }
            is StoreLink.ViberLink -> {
                val phone = viewModel.me.phone
                // The rider's phone is appended directly to the link URL. The app URL and web URL
                // are passed as fallbacks.
                ActivityNavigator.openUrlWithFallback(requireContext(), value.url + phone, value.appUrl, value.webUrl)
                viewModel.logEvent("settings.delete_account.bottom_sheet.viber")
            }
            is StoreLink.MessengerLink -> {
                ActivityNavigator.openUrlWithFallback(requireContext(), value.url, value.appUrl, value.webUrl)
                viewModel.logEvent("settings.delete_account.bottom_sheet.fb")
            }
            is StoreLink.TelegramLink -> {
                ActivityNavigator.openUrlWithFallback(requireContext(), value.url, value.appUrl, value.webUrl)
                viewModel.logEvent("settings.delete_account.bottom_sheet.tg")
            }
            else -> Unit
        }
    }

    /**
     * Makes the back button visible and sends it through the activity's back handling, the same
     * path as the system back key.
     */
    private fun bindBackButton() {
        requireView().findViewById<ImageButton>(R.id.vBack).apply {
            show()
            setOnClickListener(this@SettingsFragment::onBackButtonClick)
        }
    }

    private fun bindCityCell() {
        requireView().findViewById<TripleModuleCellView>(R.id.tmCity).apply {
            setupTextCell(
                mainText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_city_title),
                isBottomCorners = true,
                hintColor = R.color.uk_subtitle,
                maxLines = 1
            )
            // The caption showing the city name is set in setUser from user.city.name.
            asContentView().setOnClickListener(this@SettingsFragment::onCityClick)
        }
    }

    private fun bindCityPreferencesCell() {
        requireView().findViewById<TripleModuleCellView>(R.id.vCityPreferences).apply {
            setupTextCell(
                hintText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_city_preferences_description),
                mainText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_city_preferences_title),
                isBottomCorners = true,
                hintColor = R.color.uk_subtitle,
                maxLines = 1
            )
            asContentView().setOnClickListener(this@SettingsFragment::onCityPreferencesClick)
        }
    }

    private fun bindLanguageCell() {
        requireView().findViewById<TripleModuleCellView>(R.id.vLanguage).apply {
            setupTextCell(
                mainText = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_language_title),
                isBottomCorners = false,
                hintColor = R.color.uk_subtitle,
                maxLines = 1
            )
            // The caption is set only when the cell is bound, so it shows the locale that was
            // active when the view was created.
            asCaptionTextCell().setText(currentLanguageName())
            asContentView().setOnClickListener(this@SettingsFragment::onLanguageClick)
        }
    }

    private fun bindVibrationCell() {
        requireView().findViewById<TripleModuleCellView>(R.id.vVibration).apply {
            // Visibility comes from a synchronous flag in the view model, not from a Single as the
            // debug row does.
            setVisibility(viewModel.isVibrationOnStatusChangedOptionEnabled())
            setupVibrationCell(
                text = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_vibration_when_status_changed_title),
                hint = LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_vibration_when_status_changed_description),
                hintColor = R.color.uk_subtitle
            )
            asRightToggleButtonCell().apply {
                // Compared with true so that a null result leaves the switch unchecked. The state
                // is set before the listener is attached, so this first setChecked does not reach
                // onVibrationChecked.
                setChecked(viewModel.isVibrationOnOrderEnabled() == true)
                setOnCheckChangeListener(this@SettingsFragment::onVibrationChecked)
            }
        }
    }

    /**
     * Shows or hides the given view once the Single emits. Errors go to handleNonFatalError and
     * leave the view as it is.
     */
    private fun bindVisibility(visibleSingle: Single<Boolean>, view: View) {
        visibleSingle
            .subscribe(
                { view.setVisibility(it) },
                { handleNonFatalError(it) }
            )
            .addToViewDisposables()
    }

    /**
     * A null preferences value is ignored, and the switch keeps whatever state it has.
     */
    private fun setUserPreferences(userPreferences: UserPreferences?) {
        if (userPreferences != null) {
            requireView().findViewById<TripleModuleCellView>(R.id.tmDefaultOrderEmailReport).apply {
                asRightToggleButtonCell().setChecked(userPreferences.autosendRideReport)
            }
        }
    }

    /**
     * Both warnings open the same selection dialog. Only the driver-account warning also passes
     * DeleteAccountResult.Status.Done.Success to it.
     */
    private fun showDeleteAccountWarning(value: RiderWarning) {
        when (value) {
            RiderWarning.DEFAULT_WARNING -> DialogNavigator.showSelectionDialog(requireActivity(), this)
            RiderWarning.RIDER_HAS_DRIVER_ACCOUNT_WARNING -> DialogNavigator.showSelectionDialog(
                requireActivity(),
                this,
                DeleteAccountResult.Status.Done.Success
            )
        }
    }

    /**
     * Fed by getErrorLiveData. Loading shows progress. Success hides it and logs out with the
     * account-deleted notification flag. Error hides it and shows the exception. Any other status
     * is ignored.
     */
    private fun handleUserAccountDeletionState(value: DeleteAccountResult) {
        when (value) {
            DeleteAccountResult.Status.Loading -> showProgress2()
            DeleteAccountResult.Status.Done.Success -> {
                hideProgress2()
                logout(true)
            }
            is DeleteAccountResult.Status.Done.Error -> {
                hideProgress2()
                showError(value.exception)
            }
            else -> Unit
        }
    }

    private fun onBackButtonClick(view: View) = requireActivity().onBackPressed()

    /**
     * These three overrides receive the choices of the selection dialog, which was given this
     * fragment in showDeleteAccountWarning.
     */
    override fun onBackClicked(hasPositiveDriverBalance: Boolean) = viewModel.onBackClick(hasPositiveDriverBalance)

    override fun onDeleteAccountClicked() = viewModel.deleteAccount()

    /**
     * The event is logged before the support links are requested.
     */
    override fun onContactSupportClicked() {
        viewModel.logEvent("settings.delete_account.is_driver.tap_connect")
        showSupportMessengers()
    }

    /**
     * Public, and also called by onBackPress, so preferences are sent when the screen is left.
     */
    fun updateUserPreferences() = viewModel.updateUserPreferences()

    /** Leaving the settings uploads what the rider switched here (the trip reports by e-mail). */
    override fun onBackPress() = updateUserPreferences()

    private fun onAccountClick(view: View) = progressCallback.openNotificationSettings()

    /**
     * Uses let rather than ?.let, so the picker is still called with null when there is no user or
     * no birth date.
     */
    private fun onDateOfBirthClick(view: View) {
        viewModel.getMeValue()
            ?.birthDate
            .let(progressCallback::showBirthDatePicker)
    }

    private fun onGenderClick(view: View) {
        viewModel.getMeValue()
            ?.gender
            .let(progressCallback::showGenderPicker)
    }

    private fun onEmailClick(view: View) = progressCallback.openDocuments()

    /**
     * Falls back to the literal "+380" when the user, the city or its callingCode is null.
     */
    private fun onChangePhoneClick(view: View) {
        progressCallback.openNewPhoneScreen(
            viewModel.getMeValue()
                ?.city
                ?.callingCode
                ?: "+380"
        )
    }

    /**
     * The children, car and pets sheets share infoCardListener. Each sheet gets its current flag
     * from the user details, which is null when no details are loaded.
     */
    private fun onChildrenClick(view: View) {
        AdditionalUserInfoSheet(
            titleRes = R.string.settings_children_info_card_title,
            listener = infoCardListener,
            value = viewModel.getUserDetailsValue()?.hasChildren,
            view = requireView()
        ).run {
            start()
            expand()
            bottomSheet = this
        }
    }

    private fun onOwnCarClick(view: View) {
        AdditionalUserInfoSheet(
            titleRes = R.string.settings_car_info_card_title,
            listener = infoCardListener,
            value = viewModel.getUserDetailsValue()?.hasCar,
            view = requireView()
        ).run {
            start()
            expand()
            bottomSheet = this
        }
    }

    private fun onPetsClick(view: View) {
        AdditionalUserInfoSheet(
            titleRes = R.string.settings_pets_info_card_title,
            listener = infoCardListener,
            value = viewModel.getUserDetailsValue()?.hasPets,
            view = requireView()
        ).run {
            start()
            expand()
            bottomSheet = this
        }
    }

    /**
     * Runs on a toggle click before the check-change listener saves anything. It only resets the
     * switch when no user name is available.
     */
    private fun onDefaultOrderEmailToggle(tripReportsEmail: TripleModuleCellView, view: View) {
        if (viewModel.getUserName().isNullOrEmpty()) {
            showNameRequiredDialog()

            tripReportsEmail.asRightToggleButtonCell().setChecked(false)
        }
    }

    /**
     * Without a name the change is dropped, which matches the reset done in
     * onDefaultOrderEmailToggle.
     */
    private fun onDefaultOrderEmailChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        if (!viewModel.getUserName().isNullOrEmpty()) {
            viewModel.setAutoSendRideReport(isChecked)
        }
    }

    private fun showNameRequiredDialog() {
        DialogNavigator.showWeekDialog(requireActivity())
    }

    /**
     * Stops services, then signs out, in sequence. Progress is shown on subscribe and hidden in
     * doFinally on both success and error. The flag is true only on the account-deletion path, so
     * a plain logout restarts without the deletion notification.
     */
    private fun logout(shouldShowAccountSuccessfullyDeletedNotification: Boolean = false) {
        viewModel.stopServices()
            .andThen(viewModel.signOut())
            .doOnSubscribe { showProgress2() }
            .doFinally { hideProgress2() }
            .subscribe(
                { logoutSuccess(shouldShowAccountSuccessfullyDeletedNotification) },
                this::showError
            )
            .addToViewDisposables()
    }

    /**
     * Restarts the app through ActivityNavigator and passes the deletion-notification flag through
     * unchanged.
     */
    private fun logoutSuccess(shouldShowAccountSuccessfullyDeletedNotification: Boolean) =
        ActivityNavigator.restartApp(requireActivity(), shouldShowAccountSuccessfullyDeletedNotification)

    private fun onLogoutClick(view: View) = logout()

    private fun onSendFeedbackClick(view: View) = progressCallback.sendFeedback()

    private fun onDebugMenuClick(view: View) = progressCallback.openHelpCenter()

    private fun onAdvertisementClick(view: View) = progressCallback.openProfileScreen()

    private fun onCityClick(view: View) = ActivityNavigator.openCityList(activity as Activity)

    private fun onCityPreferencesClick(view: View) = progressCallback.openPhoneEditor()

    private fun onLanguageClick(view: View) = progressCallback.openLanguageSettings()

    /**
     * Forwards every change of the vibration switch to the view model. The first state set in
     * bindVibrationCell does not reach here because it is applied before the listener exists.
     */
    private fun onVibrationChecked(checkBox: CompoundButton, isChecked: Boolean) {
        viewModel.setVibrationOnOrderEnabled(isChecked)
    }

    /**
     * A null user leaves the rows untouched. Only the name row passes true as the third
     * applyTextState argument.
     */
    private fun setUser(user: User?) {
        if (user != null) {
            requireView().findViewById<TripleModuleCellView>(R.id.tmUserName).applyTextState(user.firstName, user.corporate, true)
            // The birth date is applied only when present, so the row keeps its earlier text or
            // hint otherwise.
            user.birthDate?.let {
                requireView().findViewById<TripleModuleCellView>(R.id.tmDateOfBirth).applyTextState(OrderTimeFormatter.formatBirthDate(it), user.corporate, false)
            }
            requireView().findViewById<TripleModuleCellView>(R.id.tmGender).applyTextState(user.gender.genderLabel(), user.corporate, false)
            requireView().findViewById<TripleModuleCellView>(R.id.tmPhoneNumber).applyTextState(user.phone, user.corporate, false)
            requireView().findViewById<TripleModuleCellView>(R.id.tmEmail).applyTextState(user.email, user.corporate, false)
            requireView().findViewById<TripleModuleCellView>(R.id.tmCity).asCaptionTextCell().setText(user.city.name)
            // The divider is made visible first and hidden again below for corporate users. A
            // later non-corporate user therefore gets it back.
            requireView().findViewById<TripleModuleCellView>(R.id.tmEmail).setDividerVisibility(View.VISIBLE)
            requireView().findViewById<TripleModuleCellView>(R.id.tmBlacklist).isVisible = !user.corporate
            // Corporate users cannot edit phone or email and do not see the delete row. Their
            // blacklist row is hidden just above.
            if (user.corporate) {
                requireView().findViewById<TripleModuleCellView>(R.id.tmPhoneNumber).asContentView().isEnabled = false
                requireView().findViewById<TripleModuleCellView>(R.id.tmEmail).asContentView().isEnabled = false
                requireView().findViewById<TripleModuleCellView>(R.id.tmDeleteAccount).isVisible = false
                requireView().findViewById<TripleModuleCellView>(R.id.tmEmail).setDividerVisibility(View.GONE)
            }
        }
    }

    /**
     * A null userDetails makes all three captions show the select-an-answer string, through
     * yesNoText's else branch.
     */
    private fun setUserDetails(userDetails: UserDetails?) {
        requireView().findViewById<TripleModuleCellView>(R.id.tmChildren).asCaptionTextCell().setText(userDetails?.hasChildren.yesNoText())
        requireView().findViewById<TripleModuleCellView>(R.id.tmOwnCar).asCaptionTextCell().setText(userDetails?.hasCar.yesNoText())
        requireView().findViewById<TripleModuleCellView>(R.id.tmPets).asCaptionTextCell().setText(userDetails?.hasPets.yesNoText())
    }

    /**
     * A null statistic is ignored. For an amount of 3 the description is formatted with 3 and the
     * row is enabled. For 0 the row stays disabled and its main text is also given the disabled
     * color.
     */
    private fun setBlacklistedDriversInfo(denialStatistic: DenialStatistic?) {
        if (denialStatistic != null) {
            val blacklistedDriversAmount = denialStatistic.blacklistedDriversAmount

            requireView().findViewById<TripleModuleCellView>(R.id.tmBlacklist).asDescriptionTextCell().setDescription(
                String.format(
                    LocalizedStrings.getScreenString(this,R.string.settings_black_list_card_description),
                    denialStatistic.blacklistedDriversAmount
                )
            )

            requireView().findViewById<TripleModuleCellView>(R.id.tmBlacklist).apply {
                isEnabled = blacklistedDriversAmount > 0
                if (blacklistedDriversAmount <= 0) requireView().findViewById<TripleModuleCellView>(R.id.tmBlacklist).asDescriptionTextCell().setMainTextColor(R.color.uk_disabled_text)
            }
        }
    }

    /**
     * Maps a three-state flag to text: true gives yes, false gives no, and null gives the prompt
     * to select an answer.
     */
    private fun Boolean?.yesNoText(): String {
        return when (this) {
            true -> LocalizedStrings.getScreenString(this@SettingsFragment,R.string.common_yes)
            false -> LocalizedStrings.getScreenString(this@SettingsFragment,R.string.common_no)
            else -> LocalizedStrings.getScreenString(this@SettingsFragment,R.string.settings_personal_info_select_an_answer)
        }
    }

    /**
     * Known gender codes map to string resources. Null or any other value gives an empty label.
     */
    private fun String?.genderLabel(): String {
        return when (this) {
            "male" -> getString(R.string.male)
            "female" -> getString(R.string.female)
            "other" -> getString(R.string.other)
            else -> ""
        }
    }

    /**
     * These two observers are registered once per fragment instance, unlike the view observers
     * added in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeNonNullInFragment(viewModel.getDeleteAccountWarningLiveData(), ::showDeleteAccountWarning)
        observeNonNullInFragment(viewModel.getErrorLiveData(), ::handleUserAccountDeletionState)
    }

    /**
     * Each resume calls getDenialStatistic again and observes the result, so
     * setBlacklistedDriversInfo runs with whatever it delivers.
     */
    override fun onResume() {
        super.onResume()

        observeInFragment(viewModel.getDenialStatistic(), ::setBlacklistedDriversInfo)
    }

    /**
     * Cells are bound before the observers are registered, so setUser and the other setters always
     * find rows that are already configured.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindSettingsItems()
        bindBackButton()

        observeInFragment(viewModel.getMeLiveData(), ::setUser)
        observeInFragment(viewModel.getUserDetailsLiveData(), ::setUserDetails)
        observeInFragment(viewModel.getUserPreferencesLiveData(), ::setUserPreferences)
    }

    /**
     * Each callback passes only the flag that changed and leaves the other two null.
     */
    private val infoCardListener = object : AdditionalUserInfoSheet.Listener {
        override fun onChildrenChanged(isChecked: Boolean) = updateUserDetails(hasChildren = isChecked)
        override fun onPetsChanged(isChecked: Boolean) = updateUserDetails(hasPets = isChecked)
        override fun onCarChanged(isChecked: Boolean) = updateUserDetails(hasCar = isChecked)
    }

    /**
     * Example: turning pets on calls the view model with hasCar null, hasPets true and hasChildren
     * null. Progress shows on subscribe and is hidden on both outcomes, and an error is also
     * shown.
     */
    private fun updateUserDetails(hasCar: Boolean? = null, hasPets: Boolean? = null, hasChildren: Boolean? = null) {
        viewModel.updateUserDetails(hasCar, hasPets, hasChildren)
            .doOnSubscribe {
                showProgress2()
            }
            .subscribe(
                {
                    hideProgress2()
                },
                {
                    hideProgress2()
                    showError(it)
                }
            )
            .addToViewDisposables()
    }

    /**
     * Looks up the title of the current app locale in LocaleCatalog.localeTitles. A locale missing
     * from the map shows the literal text "null".
     */
    private fun currentLanguageName(): String {
        return LocaleCatalog.localeTitles[appLocaleProvider.provideCurrentAppLocale()] ?: "null"
    }
}
