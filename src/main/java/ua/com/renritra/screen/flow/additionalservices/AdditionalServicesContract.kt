/*
 * Declares the MVP contract for the additional-services screen: the presenter loads services given
 * a previously saved list, and the view displays them.
 */
package ua.com.renritra.screen.flow.additionalservices

import ua.com.renritra.models.UIAdditionalService
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface AdditionalServicesContract {

    interface Presenter : BasePresenter<View> {
        fun getAdditionalServices(savedList: List<UIAdditionalService>)
    }

    interface View : BaseView {
        fun setAdditionalServices(uiAdditionalServices: List<UIAdditionalService>)
    }
}
