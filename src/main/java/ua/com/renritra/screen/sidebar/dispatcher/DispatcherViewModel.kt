/*
 * Feeds the support screen with city settings, support social links and the current user.
 * getCitySettings returns a Single moved to io and main schedulers for the caller to subscribe.
 * loadMe subscribes itself and stores the result in _me, so me stays null until the load succeeds,
 * and also stays null if it fails.
 */
package ua.com.renritra.screen.sidebar.dispatcher

import app.home.CitySettingsSource
import app.city2.CitySettings
import app.city2.User
import io.reactivex.rxjava3.core.Single
import navigation.CityItemsSource
import app.rx.schedulers.ioToMainSingle
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.address.StoreLink
import app.user.sections.UserProvider

class DispatcherViewModel(
    private val getCitySettingsUseCase: CitySettingsSource,
    private val getMeUseCase: UserProvider,
    private val getSupportSocialNetworksItemsUseCase: CityItemsSource
) : RiderBaseViewModel() {

    private var _me: User? = null
    val me: User? get() = _me

    fun getCitySettings(): Single<CitySettings> = getCitySettingsUseCase.execute().ioToMainSingle()

    fun loadMe() {
        getMeUseCase
            .getUsers()
            .ioToMainSingle()
            .subscribe(::onMeLoaded, ::defaultHandleException).addDisposable2()
    }

    private fun onMeLoaded(me: User) {
        _me = me
    }

    /**
     * Unlike getCitySettings, this is returned without scheduler changes, so the caller decides
     * which threads it runs on.
     */
    fun getSupportSocialNetworksItems(): Single<List<StoreLink>> =
        getSupportSocialNetworksItemsUseCase.observeItems()
}
