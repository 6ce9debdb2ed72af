package ua.com.renritra.screen.sidebar.settings.blacklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import blacklist.BlacklistedDriver
import app.blacklist.ui.BlacklistState
import blacklist.blacklistCleared
import app.blacklist.ui.enterRemoveMode
import app.blacklist.ui.exitRemoveMode
import blacklist.driverRemovedFromBlacklist
import blacklist.failedToClearBlacklist
import blacklist.failedToLoadBlacklist
import blacklist.newItems
import blacklist.loading
import app.drivers.blacklist.ClearDriverBlacklist
import drivers.RemoveDriverFromBlacklistUseCase
import app.usecase.BlacklistedDriversMapper
import app.userprefs.PreferencesSyncer
import util.doOnIOSubscribeOnMain
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class BlacklistScreenViewModel(
    private val getBlacklistedDriversUseCase: BlacklistedDriversMapper,
    private val updateUserPreferencesUseCase: PreferencesSyncer,
    private val clearDriversBlacklistUseCase: ClearDriverBlacklist,
    private val removeDriverFromBlacklistUseCase: RemoveDriverFromBlacklistUseCase
) : RiderBaseViewModel() {

    /**
     * Seeded with the initial state so the screen has a value before the first load finishes.
     */
    private val blacklistScreenStateLiveData = MutableLiveData(BlacklistState.initial())

    // Applies the given transformation to the current state and publishes the result
    private fun emitNewState(reduce: BlacklistState.() -> BlacklistState) {
        val newState = currentState().reduce()
        blacklistScreenStateLiveData.postValue(newState)
    }

    fun removeDriverFromBlacklist(id: String) {
        // doOnSubscribe sits above the scheduler switch, so the loading state is emitted as soon
        // as the chain is subscribed, before the removal runs.
        val disposable = removeDriverFromBlacklistUseCase.execute(RemoveDriverFromBlacklistUseCase.Param(id))
            .doOnSubscribe { setRemovingState() }
            .doOnIOSubscribeOnMain()
            .subscribe({ onDriverRemoved(id) }, { onRemoveDriverFailed(it) })
        addDisposable(disposable)
    }

    fun observeBlacklist(): LiveData<BlacklistState> {
        // Every call starts a new load, and its result replaces the items in the shared state.
        val disposable = getBlacklistedDriversUseCase.getBlacklistedDriverItems()
            .doOnIOSubscribeOnMain()
            .subscribe({ onBlacklistLoaded(it) }, { onBlacklistLoadFailed(it) })

        addDisposable(disposable)
        return blacklistScreenStateLiveData
    }

    fun refreshPreferencesAfterBlacklist() {
        updateUserPreferencesUseCase.syncAll()
            .doOnIOSubscribeOnMain()
            .subscribe({ onPreferencesRefreshed() }, { defaultHandleException(it) })
    }

    fun clearDriversBlacklist() {
        // Uses the same loading state as a single removal, so the screen shows one progress
        // indicator for both.
        val disposable = clearDriversBlacklistUseCase.clearBlacklist()
            .doOnSubscribe { setClearingState() }
            .doOnIOSubscribeOnMain()
            .subscribe({ onBlacklistCleared() }, { onClearBlacklistFailed(it) })
        addDisposable(disposable)
    }

    private fun setRemovingState() {
        emitNewState { loading() }
    }

    private fun onDriverRemoved(id: String) {
        emitNewState { driverRemovedFromBlacklist(id) }
    }

    private fun onRemoveDriverFailed(error: Throwable) {
        emitNewState { failedToClearBlacklist(error) }
    }

    private fun onBlacklistLoaded(list: List<BlacklistedDriver>) {
        emitNewState { newItems(list) }
    }

    private fun onBlacklistLoadFailed(error: Throwable) {
        emitNewState { failedToLoadBlacklist(error) }
    }

    private fun onPreferencesRefreshed() {
    }

    private fun setClearingState() {
        emitNewState { loading() }
    }

    private fun onBlacklistCleared() {
        emitNewState { blacklistCleared() }
    }

    private fun onClearBlacklistFailed(error: Throwable) {
        emitNewState { failedToClearBlacklist(error) }
    }

    /**
     * Falls back to the initial state when no value is held, so reducers never receive null.
     */
    private fun currentState() = blacklistScreenStateLiveData.value ?: BlacklistState.initial()

    fun clearLoadingFlag() {
        emitNewState { exitRemoveMode() }
    }

    fun resetBlacklistState() {
        emitNewState { enterRemoveMode() }
    }
}
