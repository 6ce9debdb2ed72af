/*
 * Loads archive items for the Promo parameter and publishes each step as a UserNotificationsState
 * through LiveData that the fragment observes. A screen start and a refresh both go through
 * loadNotifications and differ only in the refreshing flag. Only the read-only LiveData is
 * exposed, so the fragment cannot post states.
 */
package ua.com.renritra.screen.sidebar.whatsnew

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ua.com.renritra.usecase.GetUIArchiveItemsUseCase
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain

class UserNotificationsViewModel(private val getUIArchiveItemsUseCase: GetUIArchiveItemsUseCase) : RiderBaseViewModel() {

    private val mutableStateLiveData = MutableLiveData<UserNotificationsState>()
    val stateLiveData: LiveData<UserNotificationsState> get() = mutableStateLiveData

    private fun loadNotifications(refreshing: Boolean) {
        // StartLoading is posted when the subscription starts, so it always comes before the
        // Result or Error of that load. postValue lets the callbacks post from any thread.
        val subscription = getUIArchiveItemsUseCase(GetUIArchiveItemsUseCase.Param.Promo)
                .doOnIOSubscribeOnMain()
                .doOnSubscribe { mutableStateLiveData.postValue(UserNotificationsState.StartLoading(refreshing)) }
                .subscribe({
                    mutableStateLiveData.postValue(UserNotificationsState.Result(it))
                }, {
                    mutableStateLiveData.postValue(UserNotificationsState.Error(it))
                })
        // The subscription goes to the base view model's addToClearedDisposable.
        addToClearedDisposable(subscription)
    }

    fun onRefresh() = loadNotifications(true)

    fun onScreenStart() = loadNotifications(false)
}
