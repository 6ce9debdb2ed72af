/*
 * Loads the user's ride-condition preferences, shows them through LiveData and keeps a local list
 * of selected condition keys. Each toggle flips one key, sends an analytics event for known keys
 * and saves the whole list locally. savePreferences then pushes the stored choices to the server.
 * getPreferences should run first, because the selection list starts empty and is only filled from
 * a loaded result.
 */
package ua.com.renritra.screen.sidebar.settings.trips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.MapEventTracker
import app.city2.UserCityPreferences
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.userprefs.ItemsSaver
import app.userprefs.PreferenceFetcher
import app.userprefs.PreferencesSyncer
import app.util.replaceContents

class SettingsTripsViewModel(
    private val getUserCityPreferencesUseCase: PreferenceFetcher,
    private val updateUserCityPreferencesUseCase: PreferencesSyncer,
    private val saveLocalUserCityPreferencesUseCase: ItemsSaver,
    private val analyticsEventParamsUseCase: MapEventTracker
) : RiderBaseViewModel() {

    private val preferencesLiveData = MutableLiveData<UserCityPreferences>()
    /**
     * Starts empty, so before a load completes, the first toggle of any key adds it.
     */
    private var selectedPreferences = mutableListOf<String>()

    /**
     * Only "silence" and "non_smoker" have event names; any other key returns null, and
     * logPreferenceEvent then sends nothing.
     */
    private fun conditionFor(preference: String): String? {
        return when (preference) {
            "silence" -> "default_settings_conditions_silence"
            "non_smoker" -> "default_settings_conditions_nonsmoker"
            else -> null
        }
    }

    private fun loadPreferences() {
        addDisposable(
            getUserCityPreferencesUseCase.fetchPreference()
                .ioToMainSingle()
                .subscribe(this::onUserPreferencesLoaded, this::defaultHandleException)
        )
    }

    private fun onUserPreferencesLoaded(preferences: UserCityPreferences) {
        // The preselected conditions from the loaded result become the base for later toggles.
        selectedPreferences.replaceContents(preferences.preselectedRideConditions)
        preferencesLiveData.postValue(preferences)
    }

    /**
     * Each call starts a new fetch but returns the same LiveData, so observers also receive the
     * results of later calls.
     */
    fun getPreferences(): LiveData<UserCityPreferences> {
        loadPreferences()
        return preferencesLiveData
    }

    fun togglePreference(preference: String) {
        // Computed before the list changes so the event reports the new state; for example,
        // toggling an absent "silence" logs state true.
        val enabled = !selectedPreferences.contains(preference)
        logPreferenceEvent(conditionFor(preference), enabled)
        // remove returns false when the key is absent, so one call flips membership either way.
        if (!selectedPreferences.remove(preference)) {
            selectedPreferences.add(preference)
        }
        // Only local storage is updated here; the server sees the change only after
        // savePreferences.
        saveLocalUserCityPreferencesUseCase.saveItems(selectedPreferences)
    }

    fun savePreferences() {
        updateUserCityPreferencesUseCase.syncAll()
            .ioToMainCompletable()
            .subscribe(::noOp, this::defaultHandleException)
    }

    private fun noOp() {}

    private fun logPreferenceEvent(preference: String?, enabled: Boolean) {
        preference?.let {
            analyticsEventParamsUseCase.send(
                MapEventTracker.MapParams(it, mapOf("state" to enabled))
            )
        }
    }
}
