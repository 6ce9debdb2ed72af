/*
 * Keeps the blacklist screen state as a BlacklistState value that extension reducers replace.
 * Loading, removing one driver and clearing the list each run a use case. Each maps its start,
 * success or failure to a reducer through emitNewState, which stores the result in latestState and
 * posts it to the LiveData. latestState is what reducers read, and the LiveData only publishes
 * copies of it. A preferences sync and two state-only calls complete the public API.
 */
package ua.com.renritra.screen.sidebar.settings.blacklist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.blacklist.ui.Driver
import app.blacklist.ui.BlacklistState
import app.blacklist.ui.clearItems
import app.blacklist.ui.enterRemoveMode
import app.blacklist.ui.exitRemoveMode
import app.blacklist.ui.removeDriver
import app.blacklist.ui.setError
import app.blacklist.ui.setErrorAndClearItems
import app.blacklist.ui.setItems
import app.blacklist.ui.startLoading
import app.drivers.blacklist.ClearDriverBlacklist
import app.drivers.blacklist.RemoveDriverFromBlacklist
import app.usecase.BlacklistedDriversMapper
import app.userprefs.PreferencesSyncer
import app.rx.schedulers.ioToMainCompletable
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class BlacklistScreenViewModel(
    private val getBlacklistedDriversUseCase: BlacklistedDriversMapper,
    private val updateUserPreferencesUseCase: PreferencesSyncer,
    private val clearDriversBlacklistUseCase: ClearDriverBlacklist,
    private val removeDriverFromBlacklistUseCase: RemoveDriverFromBlacklist
) : RiderBaseViewModel() {

    /**
     * Seeded with the initial state, so observers see a state before the first load ends.
     */
    private val blacklistScreenStateLiveData = MutableLiveData(BlacklistState.initial())

    /**
     * Reducers read this field rather than the LiveData. postValue delivers its value later, so
     * LiveData.value could still hold an older state when the next reducer runs.
     */
    private var latestState: BlacklistState = BlacklistState.initial()

    // Applies the given transformation to the current state and publishes the result
    private fun emitNewState(reduce: BlacklistState.() -> BlacklistState) {
        // Locking makes the read-reduce-write one step. Two callbacks therefore cannot both reduce
        // the same old state, which would lose one of the updates.
        synchronized(this) {
            latestState = currentState().reduce()
            blacklistScreenStateLiveData.postValue(latestState)
        }
    }

    fun removeDriverFromBlacklist(id: String) {
        // startLoading is published when the removal is subscribed, before it finishes.
        val disposable = removeDriverFromBlacklistUseCase.removeDriver(RemoveDriverFromBlacklist.Param(id))
            .doOnSubscribe { setRemovingState() }
            .ioToMainCompletable()
            .subscribe({ onDriverRemoved(id) }, { onRemoveDriverFailed(it) })
        addDisposable(disposable)
    }

    fun observeBlacklist(): LiveData<BlacklistState> {
        // Each call starts a new load and returns the same LiveData.
        val disposable = getBlacklistedDriversUseCase.getBlacklistedDriverItems()
            .ioToMainSingle()
            .subscribe({ onBlacklistLoaded(it) }, { onBlacklistLoadFailed(it) })

        addDisposable(disposable)
        return blacklistScreenStateLiveData
    }

    fun refreshPreferencesAfterBlacklist() {
        // Runs a full preferences sync. Success calls onPreferencesRefreshed, and errors go to
        // defaultHandleException.
        updateUserPreferencesUseCase.syncAll()
            .ioToMainCompletable()
            .subscribe({ onPreferencesRefreshed() }, { defaultHandleException(it) })
    }

    fun clearDriversBlacklist() {
        // Uses the same startLoading reducer as a single removal. Success empties the items.
        val disposable = clearDriversBlacklistUseCase.clearBlacklist()
            .doOnSubscribe { setClearingState() }
            .ioToMainCompletable()
            .subscribe({ onBlacklistCleared() }, { onClearBlacklistFailed(it) })
        addDisposable(disposable)
    }

    private fun setRemovingState() {
        emitNewState { startLoading() }
    }

    private fun onDriverRemoved(id: String) {
        emitNewState { removeDriver(id) }
    }

    private fun onRemoveDriverFailed(error: Throwable) {
        emitNewState { setError(error) }
    }

    private fun onBlacklistLoaded(list: List<Driver>) {
        emitNewState { setItems(list) }
    }

    private fun onBlacklistLoadFailed(error: Throwable) {
        // A load failure clears the items as well, whereas remove and clear failures keep the list
        // shown.
        emitNewState { setErrorAndClearItems(error) }
    }

    private fun onPreferencesRefreshed() {
    }

    private fun setClearingState() {
        emitNewState { startLoading() }
    }

    private fun onBlacklistCleared() {
        emitNewState { clearItems() }
    }

    private fun onClearBlacklistFailed(error: Throwable) {
        emitNewState { setError(error) }
    }

    /**
     * Returns the most recently reduced state, seeded with the initial state, so reducers never receive null.
     */
    private fun currentState() = latestState

    fun clearLoadingFlag() {
        // Publishes the state with exitRemoveMode applied.
        emitNewState { exitRemoveMode() }
    }

    fun resetBlacklistState() {
        // Publishes the state with enterRemoveMode applied.
        emitNewState { enterRemoveMode() }
    }
}
