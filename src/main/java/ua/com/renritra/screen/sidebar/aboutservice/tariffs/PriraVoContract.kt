/*
 * Defines the MVP pair for the tariffs screen: the presenter is typed to this View, which receives
 * car-class rates together with country info.
 */
package ua.com.renritra.screen.sidebar.aboutservice.tariffs

import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.models.UICarClass
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface PriraVoContract {

    interface Presenter : BasePresenter<View>

    interface View : BaseView {
        fun showRates(rates: List<UICarClass>, countryInfo: CountryInfo)
    }
}
