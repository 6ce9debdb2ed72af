/*
 * Feeds the about-service view its version name and its corporate-info visibility each time a view
 * is attached.
 */
package ua.com.renritra.screen.sidebar.aboutservice

import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.domain.usecase.user.GetUserCorporateUseCase
import ua.com.renritra.mvp.AbsPresenter

class AboutServicePresenter(
    private val corporateUseCase: GetUserCorporateUseCase,
    private val appDataProvider: AppDataProvider
) : AbsPresenter<AboutServiceContract.View>(), AboutServiceContract.Presenter {

    override fun attachView(v: AboutServiceContract.View) {
        super.attachView(v)
        view?.setAppVersion(appDataProvider.getVersionName())
        // Inverted: the corporate section is hidden when execute() returns true and shown when it
        // returns false.
        view?.makeCorporateInfoVisible(!corporateUseCase.execute())
    }

}
