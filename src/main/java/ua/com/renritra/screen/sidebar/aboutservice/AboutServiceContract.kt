/*
 * Pairs the about-service view, which shows an app version and toggles corporate info, with its
 * presenter.
 */
package ua.com.renritra.screen.sidebar.aboutservice

import ua.com.renritra.mvp.BasePresenter
import ua.com.renritra.mvp.BaseView

interface AboutServiceContract {

    interface View : BaseView {

        fun setAppVersion(appVersion: String)

        fun makeCorporateInfoVisible(visible: Boolean)

    }

    interface Presenter : BasePresenter<View>

}
