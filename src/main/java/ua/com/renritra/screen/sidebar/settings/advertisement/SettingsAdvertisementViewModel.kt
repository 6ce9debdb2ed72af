/*
 * Loads the user's preferences into a LiveData and writes single on/off choices for three update
 * types: discounts, news and partner offers. Each setter builds a ReportPreferenceUpdater.Param
 * and goes through one private save path. A separate call asks PreferencesSyncer to sync all
 * preferences. Load and save errors go to the base view model's defaultHandleException.
 */
package ua.com.renritra.screen.sidebar.settings.advertisement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.city2.UserPreferences
import app.userprefs.PreferencesSyncer
import app.userprefs.ReportPreferenceUpdater
import app.userprefs.SettingsFetcher
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class SettingsAdvertisementViewModel(
    private val getUserPreferencesUseCase: SettingsFetcher,
    private val updateUserPreferencesUseCase: PreferencesSyncer,
    private val saveShowAdvertisementToLocalUserPreferencesUseCase: ReportPreferenceUpdater
) : RiderBaseViewModel() {

    private val userPreferencesLiveData = MutableLiveData<UserPreferences>()

    /**
     * Each call starts a new fetch but returns the same LiveData instance, so observers get the
     * value when the fetch finishes.
     */
    fun getUserPreferences(): LiveData<UserPreferences> {
        loadUserPreferences()

        return userPreferencesLiveData
    }

    private fun loadUserPreferences() {
        val disposable = getUserPreferencesUseCase.fetchSettings()
            .ioToMainSingle()
            .subscribe({ userPreferencesLiveData.postValue(it) }, { defaultHandleException(it) })
        addDisposable(disposable)
    }

    /**
     * All three setters pass through here. Success needs no further action, and a failure goes
     * only to defaultHandleException.
     */
    private fun saveAdvertisementPreference(param: ReportPreferenceUpdater.Param) {
        val disposable = saveShowAdvertisementToLocalUserPreferencesUseCase.updatePreference(param)
            .ioToMainCompletable()
            .subscribe({}, { defaultHandleException(it) })
        addDisposable(disposable)
    }

    fun updateUserPreferences() {
        // Runs a full sync of all preferences. Success calls onPreferencesUpdated, and errors go
        // to the shared handler.
        updateUserPreferencesUseCase.syncAll()
            .ioToMainCompletable()
            .subscribe({ onPreferencesUpdated() }, { defaultHandleException(it) })
    }

    private fun onPreferencesUpdated() {
    }

    fun setDiscountsEnabled(enabled: Boolean) {
        // For example, setDiscountsEnabled(false) saves Param(false, DISCOUNTS).
        saveAdvertisementPreference(ReportPreferenceUpdater.Param(enabled, ReportPreferenceUpdater.UpdateType.DISCOUNTS))
    }

    fun setNewsEnabled(enabled: Boolean) {
        saveAdvertisementPreference(ReportPreferenceUpdater.Param(enabled, ReportPreferenceUpdater.UpdateType.NEWS))
    }

    fun setPartnersOffersEnabled(enabled: Boolean) {
        saveAdvertisementPreference(ReportPreferenceUpdater.Param(enabled, ReportPreferenceUpdater.UpdateType.PARTNERS_OFFERS))
    }

}
