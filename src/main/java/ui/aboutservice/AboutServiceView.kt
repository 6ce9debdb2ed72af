package ui.aboutservice

import chat.presenter.BaseListener

/**
 * What the about-service presenter shows: the app version, the corporate section and the pages it
 * opens once their links are loaded.
 */
interface AboutServiceView : BaseListener {
    fun showAppVersion(appVersion: String)
    fun setCorporateSectionVisible(visible: Boolean)
    fun openFacebookPage(url: String)
    fun openInstagramPage(url: String)
    fun openPrivacyPolicy(url: String)
    fun openUserAgreement(url: String)
}
