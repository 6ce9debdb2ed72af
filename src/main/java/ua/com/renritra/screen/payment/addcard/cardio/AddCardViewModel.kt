/*
 * Serves as the shared base for the provider-specific add-card view models. It turns the user's
 * state stream into a City LiveData and sends fixed analytics screen names for card copy-paste and
 * card-scan events. The class is open so that subclasses can reuse the city lookup and the
 * tracking while adding their own payment calls.
 */
package ua.com.renritra.screen.payment.addcard.cardio

import app.analytics5.ScreenTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.address.City
import app.mapper.OrderMapper
import app.util3.ioToMainFlowable
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.user.sections.UserStateProvider as GetUserCityUseCase

open class AddCardViewModel(
    private val getUserCityUseCase: GetUserCityUseCase,
    private val analyticsEventUseCase: ScreenTracker,
) : RiderBaseViewModel() {

    private val userCityLiveData = MutableLiveData<City>()

    fun loadUserCity() {
        // Each emission from the flowable is handled while the subscription is alive. Emissions
        // whose data is null are skipped, so the LiveData keeps its previous city. postValue is
        // used so the update is safe from any thread.
        getUserCityUseCase.getUserStates().ioToMainFlowable().subscribe(
            {
                it.data?.let { city ->
                    userCityLiveData.postValue(OrderMapper().map(city))
                }
            },
            ::defaultHandleException
        ).addDisposable()
    }

    /**
     * Every call starts a new subscription but returns the same LiveData. Calling it twice leaves
     * two streams feeding one observer.
     */
    fun getUserCity(): LiveData<City> {
        loadUserCity()
        return userCityLiveData
    }

    fun trackCopyPasteCard() {
        analyticsEventUseCase.trackScreen("copy_paste_card")
    }

    fun trackCardScanAttempt() {
        analyticsEventUseCase.trackScreen("card_scaner_attempt")
    }

    fun trackCardScanSuccess() {
        analyticsEventUseCase.trackScreen("card_scaner_success")
    }
}
