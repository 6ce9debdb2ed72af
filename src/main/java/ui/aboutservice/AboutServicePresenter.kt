/*
 * Feeds the about-service view. On attach it pushes the version name and the corporate-section
 * visibility. Each load method fetches city settings through `ioToMainSingle`, registers the
 * subscription with `trackDisposable` and forwards one link field to the matching view method.
 * Errors go to the view error handler.
 */
package ui.aboutservice

import app.city2.CitySettings
import app.error2.ErrorReporter
import app.home.CitySettingsSource
import app.info.AppInfo
import app.user.sections.GetUserCorporateUseCase
import app.util3.ioToMainSingle
import chat.presenter.BasePresenter

class AboutServicePresenter(
    evrivelLog: ErrorReporter,
    private val corporateUseCase: GetUserCorporateUseCase,
    private val appDataProvider: AppInfo,
    private val getCitySettingsUseCase: CitySettingsSource
) : BasePresenter<AboutServiceView>(evrivelLog) {

    override fun attach(v: AboutServiceView) {
        super.attach(v)
        view?.showAppVersion(appDataProvider.getVersionName())
        // Negates the user corporate flag: a flag of false shows the become-corporate section, and
        // true hides it.
        view?.setCorporateSectionVisible(!corporateUseCase.getFlag())
    }

    fun loadFacebookUrl() {
        // The handler is read when the request starts, so the error lambda uses that handler
        // rather than reading the property again when the result arrives.
        val errorHandler = viewErrorHandler
        getCitySettingsUseCase.execute()
            .ioToMainSingle()
            .subscribe(
                { onFacebookUrlLoaded(it) },
                { errorHandler(it) }
            )
            .trackDisposable()
    }

    fun loadInstagramUrl() {
        val errorHandler = viewErrorHandler
        getCitySettingsUseCase.execute()
            .ioToMainSingle()
            .subscribe(
                { onInstagramUrlLoaded(it) },
                { errorHandler(it) }
            )
            .trackDisposable()
    }

    fun loadPrivacyPolicyUrl() {
        val errorHandler = viewErrorHandler
        getCitySettingsUseCase.execute()
            .ioToMainSingle()
            .subscribe(
                { onPrivacyPolicyLoaded(it) },
                { errorHandler(it) }
            )
            .trackDisposable()
    }

    fun loadUserAgreementUrl() {
        val errorHandler = viewErrorHandler
        getCitySettingsUseCase.execute()
            .ioToMainSingle()
            .subscribe(
                { onUserAgreementLoaded(it) },
                { errorHandler(it) }
            )
            .trackDisposable()
    }

    /**
     * If the view has detached before the settings arrive, `view` is null and the link is dropped
     * without opening anything.
     */
    private fun onFacebookUrlLoaded(cs: CitySettings) {
        view?.openFacebookPage(cs.mediaFacebook)
    }

    private fun onInstagramUrlLoaded(cs: CitySettings) {
        view?.openInstagramPage(cs.mediaInstagram)
    }

    private fun onPrivacyPolicyLoaded(cs: CitySettings) {
        view?.openPrivacyPolicy(cs.privacyPolicyLink)
    }

    private fun onUserAgreementLoaded(cs: CitySettings) {
        view?.openUserAgreement(cs.userAgreementLink)
    }
}
