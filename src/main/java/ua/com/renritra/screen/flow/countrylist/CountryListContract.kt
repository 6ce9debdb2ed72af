/*
 * Declares the view and presenter roles of the country dial-code picker. The presenter pushes
 * either the full list or a filtered list to the view, and the view supplies the starting dial
 * code.
 */
package ua.com.renritra.screen.flow.countrylist

import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface CountryListContract {
    interface View : BaseView {

        /**
         * currentPosition is the row the view scrolls to after showing the full list.
         */
        fun displayCountryList(list: List<DialCode>, currentPosition: Int)

        fun displaySearchList(list: List<DialCode>)

        fun getCurrentCountryCode(): String?

        fun getCurrentDialCodeFromParam(): String?

        fun closeScreenWithResult(result: String)
    }

    interface Presenter : BasePresenter<View> {

        fun onCountrySearchQuery(query: String)
    }
}
