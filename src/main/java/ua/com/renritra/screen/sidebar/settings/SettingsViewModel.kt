/*
 * Backs the settings screen by wrapping many use cases and exposing their results as LiveData or
 * as Rx streams for the view to subscribe to. Getters such as getMeLiveData start a load on each
 * call and return the shared LiveData, which the load's success handler fills through postValue.
 * Profile update methods return Completables that reload the user from the remote provider once
 * they complete. Account deletion results, successful or failed, arrive through errorLiveData. The
 * code-resend countdown is one shared, replayed stream that emits nothing until connectResendTimer
 * connects it.
 */
package ua.com.renritra.screen.sidebar.settings

import usecase.LogoutUseCase
import usecase.UpdateBirthDateUseCase
import usecase.UpdateEmailUseCase
import usecase.UpdateGenderUseCase
import usecase.UpdateNameUseCase
import usecase.VerifyPhoneUseCase as UpdatePhoneUseCase
import app.analytics5.MapEventTracker
import app.analytics5.ScreenTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.home.CitySettingsSource
import app.home.ShortcutsClearer
import resource.DataWrapper
import app.deleteaccount.DeleteAccountResult
import app.settings2.RiderWarning
import app.ride2.RiderAccountDeleter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import java.util.concurrent.TimeUnit
import ua.com.renritra.domain.models.user.AppLocale
import app.city2.User
import app.city2.UserDetails
import app.city2.UserPreferences
import ua.com.renritra.domain.util.error.ApiException
import app.phone.PhoneCountry
import app.userprefs.AutosendFlagReader
import app.userprefs.AutosendRideReportSetter
import app.userprefs.PreferenceFlagSetter
import app.userprefs.PreferencesSyncer
import app.userprefs.SettingsFetcher
import app.user.sections.RemoteUserProvider
import app.user.sections.UserProfileProvider
import app.user.sections.UserProvider
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import app.rx.schedulers.ioToMainObservable
import app.order.RemoteConfigUseCase
import app.usecase.ChangePasswordUseCase
import app.usecase.OrderCleaner
import app.usecase.RiderWarningResolver
import app.settings.ChangeLocaleUseCase
import app.settings.DebugMenuChecker
import app.settings.DenialStatisticLoader
import app.settings.LocalesLoader
import navigation.CityItemsSource
import ua.com.renritra.domain.models.DenialStatistic
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import user.preferences.UserPreferencesUpdater
import user.preferences.UserSectionReader
import app.auth.verification.PhoneVerifier

class SettingsViewModel(
    private val getMeUseCase: UserProvider,
    private val getMeRemoteUseCase: RemoteUserProvider,
    private val getUserPreferencesUseCase: SettingsFetcher,
    private val updateUserPreferencesUseCase: PreferencesSyncer,
    private val saveAutoSendRideReportToLocalUserPreferencesUseCase: AutosendRideReportSetter,
    private val logoutUseCase: LogoutUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val authInputVerificationUseCase: PhoneVerifier,
    private val updatePhoneUseCase: UpdatePhoneUseCase,
    private val updateNameUseCase: UpdateNameUseCase,
    private val updateGenderUseCase: UpdateGenderUseCase,
    private val updateBirthDateUseCase: UpdateBirthDateUseCase,
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val shouldShowDebugMenuUseCase: DebugMenuChecker,
    private val stopServicesUseCase: OrderCleaner,
    private val getLocaleListUseCase: LocalesLoader,
    private val changeLocaleUseCase: ChangeLocaleUseCase,
    private val analyticsEventUseCase: ScreenTracker,
    private val analyticsEventUseCaseWithParams: MapEventTracker,
    private val deleteRiderAccountUseCase: RiderAccountDeleter,
    private val getSupportSocialNetworksItemsUseCase: CityItemsSource,
    private val getCitySettingsUseCase: CitySettingsSource,
    private val clearAppShortcutsUseCase: ShortcutsClearer,
    private val getMeLocalUseCase: UserProfileProvider,
    private val getDeleteAccountWarningUseCase: RiderWarningResolver,
    private val getRemoteUserDetailsUseCase: UserSectionReader,
    private val updateUserDetailsUseCase: UserPreferencesUpdater,
    private val isVibrationOnOrderEnabledUseCase: AutosendFlagReader,
    private val saveVibrationOnOrderEnabledUseCase: PreferenceFlagSetter,
    private val isVibrationOnStatusChangedOptionEnabledUseCase: RemoteConfigUseCase,
    private val getDenialStatisticUseCase: DenialStatisticLoader,
) : RiderBaseViewModel() {

    // Counts down the seconds left until a code can be resent; starts once connected.
    private val timerObservable = Observable.intervalRange(0, RESEND_INTERVAL, 0, 1, TimeUnit.SECONDS)
        .map { RESEND_INTERVAL - it }
        .replay(1)

    // Holds the email of the most recently loaded user, not a name, and stays null until the first
    // successful user load.
    private var userName: String? = null

    private val meLiveData = MutableLiveData<User>()
    private val userDetailsLiveData = MutableLiveData<UserDetails>()
    private val userPreferencesLiveData = MutableLiveData<UserPreferences>()
    // Carries both the success result and the error results of account deletion, despite its name.
    private val errorLiveData = MutableLiveData<DeleteAccountResult>()
    private val deleteWarningLiveData = MutableLiveData<RiderWarning>()
    private val denialStatisticLiveData = MutableLiveData<DenialStatistic>()

    // Created on first access, through either setDialCode or dialCodeLive.
    private val dialCodeLiveData by lazy { MutableLiveData<String>() }

    // This and loadMeRemote both end in onMeLoaded, so whichever load finishes last sets
    // meLiveData and userName.
    private fun loadMe() = getMeUseCase.getUsers()
        .ioToMainSingle()
        .subscribe(::onMeLoaded, ::defaultHandleException)
        .addDisposable()

    private fun loadUserPreferences() = getUserPreferencesUseCase.fetchSettings()
        .ioToMainSingle()
        .subscribe(::onUserPreferencesLoaded, ::defaultHandleException)
        .addDisposable()

    private fun onAccountDeleted() {
        analyticsEventUseCase.trackScreen("main_page.delete_account.delete_successful")
        errorLiveData.postValue(DeleteAccountResult.Status.Done.Success)
    }

    private fun onMeLoaded(user: User) {
        userName = user.email
        meLiveData.postValue(user)
    }

    // Returns the Completable unsubscribed, so the locale changes only when the caller subscribes
    // to it; the same holds for every method here that returns a Completable or Single.
    fun changeLocale(appLocale: AppLocale) = changeLocaleUseCase.changeLocale(appLocale).ioToMainCompletable()

    // The reload runs only if the caller subscribes and the update completes; an error skips it,
    // and meLiveData keeps its old value.
    fun updateName(name: String) = updateNameUseCase.updateName(UpdateNameUseCase.Param(name))
        .ioToMainCompletable()
        .doOnComplete(::refreshMeAfterName)

    fun changePassword(newPassword: String) =
        changePasswordUseCase.changePassword(ChangePasswordUseCase.Param(newPassword))
            .ioToMainCompletable()

    // Subscribes internally instead of returning a stream, so callers learn the outcome only
    // through errorLiveData.
    fun deleteAccount() {
        analyticsEventUseCase.trackScreen("settings.delete_account.delete.tap")
        deleteRiderAccountUseCase.deleteAccount().ioToMainCompletable()
            .subscribe(::onAccountDeleted, ::handleDeleteAccountException)
            .addDisposable()
    }

    fun updatePhone(phone: String, code: String) = updatePhoneUseCase
        .verifyPhone(UpdatePhoneUseCase.Param(phone, code))
        .ioToMainCompletable()
        .doOnComplete(::refreshMeAfterPhone)

    // Each call starts a new load, and observers get a value only when that load yields non-null
    // data.
    fun getDenialStatistic(): MutableLiveData<DenialStatistic> {
        loadDenialStatistic()
        return denialStatisticLiveData
    }

    // Null arguments go into the Param unchanged; once the update completes, the details are
    // reloaded through loadUserDetails.
    fun updateUserDetails(
        autoSendRideReport: Boolean?,
        saveCardAfterPayment: Boolean?,
        allowReceiveMarketing: Boolean?
    ) = updateUserDetailsUseCase.update(
        UserPreferencesUpdater.Param(autoSendRideReport, saveCardAfterPayment, allowReceiveMarketing)
    )
        .ioToMainCompletable()
        .doOnComplete(::refreshUserDetailsAfterUpdate)

    // Success is ignored through noOp, and a failure goes to defaultHandleException.
    fun updateUserPreferences() {
        updateUserPreferencesUseCase.syncAll()
            .ioToMainCompletable()
            .subscribe(::noOp, ::defaultHandleException)
    }

    fun getLocaleList() = getLocaleListUseCase.loadLocales().ioToMainSingle()

    // Repeated calls start overlapping loads, and each posts its own result, so observers may see
    // several updates.
    fun getMeLiveData(): LiveData<User> {
        loadMe()
        return meLiveData
    }

    fun getUserDetailsLiveData(): LiveData<UserDetails> {
        loadUserDetails()
        return userDetailsLiveData
    }

    fun getUserPreferencesLiveData(): LiveData<UserPreferences> {
        loadUserPreferences()
        return userPreferencesLiveData
    }

    // Public so the view can refresh details directly; it is also the reload step after
    // updateUserDetails completes.
    fun loadUserDetails() = getRemoteUserDetailsUseCase.load()
        .ioToMainSingle()
        .subscribe(::onUserDetailsLoaded, ::defaultHandleException)
        .addDisposable()

    // The screen event is tracked as soon as this is called, even if the returned Completable is
    // never subscribed. Shortcuts are cleared only after logout completes, so a failed logout
    // leaves them in place.
    fun signOut(): Completable {
        analyticsEventUseCase.trackScreen("SettingsScreenSignOutButtonClick")
        return logoutUseCase.logout()
            .andThen(clearAppShortcutsUseCase.clearShortcuts())
            .ioToMainCompletable()
    }

    fun sendVerificationCode(phone: String) =
        authInputVerificationUseCase.verifyContact(PhoneVerifier.Param(phone))
            .ioToMainCompletable()

    // Values flow only after connectResendTimer has connected the shared countdown. Because it
    // replays one value, a subscriber joining mid-countdown gets the current remaining seconds at
    // once.
    fun getResendTimer(sendRequest: Boolean, phone: String): Observable<Long> {
        val flow = when {
            // The countdown is subscribed only after the code request completes; a failed request
            // ends the stream with that error and shows no countdown.
            sendRequest -> authInputVerificationUseCase.verifyContact(PhoneVerifier.Param(phone))
                .andThen(timerObservable)
            else -> timerObservable
        }
        return flow.ioToMainObservable()
    }

    fun setAutoSendRideReport(autosendRideReport: Boolean) {
        saveAutoSendRideReportToLocalUserPreferencesUseCase.setAutosendRideReport(autosendRideReport)
            .ioToMainCompletable()
            .subscribe()
            .addDisposable()
        // The analytics event is sent right away with the requested state, whatever the outcome of
        // the save.
        analyticsEventUseCaseWithParams.send(
            MapEventTracker.MapParams("settings_email_order_reports", mapOf("state" to autosendRideReport))
        )
    }

    fun shouldShowDebugMenu() = shouldShowDebugMenuUseCase.shouldShowDebugMenu().ioToMainSingle()

    fun showDeleteAccountWarning() {
        // Uses setValue rather than postValue, so LiveData requires this call to run on the main
        // thread.
        deleteWarningLiveData.value = getDeleteAccountWarningUseCase.resolveWarning()
        analyticsEventUseCase.trackScreen("settings.delete_account.tap")
    }

    fun stopServices() = stopServicesUseCase.clearOrders().ioToMainCompletable()

    fun updateBirthDate(birthDate: Date) = updateBirthDateUseCase
        .updateBirthDate(UpdateBirthDateUseCase.Param(birthDate))
        .ioToMainCompletable()
        .doOnComplete(::refreshMeAfterBirthDate)

    fun updateEmail(email: String) = updateEmailUseCase.updateEmail(UpdateEmailUseCase.Param(email))
        .ioToMainCompletable()
        .doOnComplete(::refreshMeAfterEmail)

    fun updateGender(gender: String) = updateGenderUseCase.updateGender(gender)
        .ioToMainCompletable()
        .doOnComplete(::refreshMeAfterGender)

    // This and the other onXLoaded handlers use postValue, so getMeValue or getUserDetailsValue
    // can return the previous value briefly after a load finishes.
    private fun onUserDetailsLoaded(userDetails: UserDetails) {
        userDetailsLiveData.postValue(userDetails)
    }

    // The five refreshMeAfter helpers do the same thing: reload the user from the remote provider.
    private fun refreshMeAfterName() {
        loadMeRemote()
    }

    private fun refreshMeAfterBirthDate() {
        loadMeRemote()
    }

    private fun refreshMeAfterGender() {
        loadMeRemote()
    }

    private fun refreshMeAfterPhone() {
        loadMeRemote()
    }

    private fun refreshMeAfterEmail() {
        loadMeRemote()
    }

    private fun refreshUserDetailsAfterUpdate() {
        loadUserDetails()
    }

    private fun onUserPreferencesLoaded(userPreferences: UserPreferences) {
        userPreferencesLiveData.postValue(userPreferences)
    }

    fun getDeleteAccountWarningLiveData() = deleteWarningLiveData

    fun getErrorLiveData() = errorLiveData

    // Reading this property creates the lazy LiveData if setDialCode has not done so yet.
    val dialCodeLive: MutableLiveData<String> get() = dialCodeLiveData

    fun getUserName() = userName

    fun setVibrationOnOrderEnabled(value: Boolean) {
        saveVibrationOnOrderEnabledUseCase.setFlag(value)
    }

    // Computed anew on every read by calling getProfile; nothing is cached.
    val me get() = getMeLocalUseCase.getProfile()

    fun getSupportSocialNetworksItems() = getSupportSocialNetworksItemsUseCase.observeItems()

    // Null until the first user load has delivered a value.
    fun getMeValue(): User? = meLiveData.value

    fun getUserDetailsValue(): UserDetails? = userDetailsLiveData.value

    fun isVibrationOnOrderEnabled() = isVibrationOnOrderEnabledUseCase.getAutosendFlag()

    fun isVibrationOnStatusChangedOptionEnabled() =
        isVibrationOnStatusChangedOptionEnabledUseCase.isRemoteFlagEnabled()

    private fun loadDenialStatistic() = getDenialStatisticUseCase.loadDenialStatistics()
        .ioToMainSingle()
        .subscribe(::handleBlackListedDriversAmount, ::defaultHandleException)
        .addDisposable()

    // When the wrapped data is null, nothing is posted and observers keep the previous statistic.
    private fun handleBlackListedDriversAmount(dataWrapper: DataWrapper<DenialStatistic>) {
        if (dataWrapper.data != null) {
            denialStatisticLiveData.postValue(dataWrapper.data)
        }
    }

    // A blank phone fails before any country check; for example, dial code "+44" with phone " "
    // gives false. Otherwise the two strings are joined without a separator and validated
    // together.
    fun isValidPhone(dialCode: String, phone: String) =
        !phone.isBlank() && PhoneCountry.isValid(dialCode + phone)

    fun setDialCode(dialCode: String) {
        dialCodeLiveData.postValue(dialCode)
    }

    // The connection's disposable goes into the view model's disposables, so the countdown stops
    // when they are cleared.
    fun connectResendTimer() {
        timerObservable.connect {
            disposables.add(it)
        }
    }

    // Success callback for updateUserPreferences, where completion needs no action.
    private fun noOp() = Unit

    // The pasted text is sent unchanged as the "name" parameter.
    fun logCopyPastedName(copyPastedText: String) {
        analyticsEventUseCaseWithParams.track("copy_paste_name", mapOf("name" to copyPastedText))
    }

    // Chooses one of two event names by whether the driver app is in use, then tracks it through
    // logEvent.
    fun onBackClick(isDriverApp: Boolean) = logEvent(
        when {
            isDriverApp -> "settings.delete_account.is_driver.back.tap"
            else -> "settings.delete_account.back.tap"
        }
    )

    fun logEvent(eventName: String) {
        analyticsEventUseCase.trackScreen(eventName)
    }

    fun logDefaultConditionsClick() {
        analyticsEventUseCase.trackScreen("default_settings_conditions")
    }

    // Only ApiException failures are reported to analytics, but every failure is posted to
    // errorLiveData.
    private fun handleDeleteAccountException(throwable: Throwable) {
        if (throwable is ApiException) {
            val serverError = throwable.error
            val eventParams = when {
                // Missing fields get defaults, so a null subCode with message "x" sends error_code
                // 0 and error_description "x". An ApiException without an error body sends the
                // event with no parameters.
                serverError != null -> mapOf(
                    "error_code" to (serverError.subCode ?: 0),
                    "error_description" to (serverError.message ?: "")
                )
                else -> emptyMap()
            }
            analyticsEventUseCaseWithParams.send(
                MapEventTracker.MapParams("main_page.delete_account.error", eventParams)
            )
        }
        errorLiveData.postValue(DeleteAccountResult.error(throwable))
    }

    // Used only by the refresh helpers after an update completes, so edits show the server's copy
    // of the user.
    private fun loadMeRemote() = getMeRemoteUseCase.getRemoteUsers()
        .ioToMainSingle()
        .subscribe(::onMeLoaded, ::defaultHandleException)
        .addDisposable()

    companion object {
        // intervalRange emits 0 through 59, and mapping by 60 minus each value gives 60, 59, down
        // to 1; zero itself is never emitted.
        private const val RESEND_INTERVAL = 60L
    }
}
