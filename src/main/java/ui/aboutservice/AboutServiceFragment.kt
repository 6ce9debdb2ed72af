/*
 * Builds the about-service screen by giving each layout row a localized caption and a click
 * handler. The corporate and software-license rows open fixed addresses directly. The social,
 * privacy and terms rows ask the presenter, which loads city settings and calls back into the
 * matching open method here. The fragment hands itself to the base class as the view and passes on
 * the injected presenter. On attach the presenter pushes the app version and whether the corporate
 * section shows. Links open through one of two helpers: the Facebook, Instagram and corporate ones
 * go in-app, the others go to an external browser.
 */
package ui.aboutservice

import android.os.Bundle
import android.view.View
import app.layout.getContentView
import app.layout.setIconAndCaption
import app.localization.LocalizedStrings
import app.navigation.ActivityNavigator
import app.ui.ext.setVisible
import app.views.ViewUtils
import org.kodein.di.generic.instance
import kotlinx.android.synthetic.main.fragment_about_service.*
import ua.com.renritra.R
import ui.AnimatedTransitionFragment

class AboutServiceFragment : AnimatedTransitionFragment<AboutServicePresenter, AboutServiceView>(R.layout.fragment_about_service),
    AboutServiceView {

    /**
     * Kodein's `by instance()` resolves lazily, so the first access in createPresenter or a click
     * fixes the one presenter used afterwards.
     */
    private val presenter: AboutServicePresenter by instance()

    private fun addBecomeCorporateCell() {
        tmBecomeCorporate.setIconAndCaption(
            mainText = LocalizedStrings.getScreenString(this, R.string.become_corporate_title),
            dividerVisible = false,
        )
        tmBecomeCorporate.getContentView().setDebounceClickListener {
            openInAppBrowser("https://www.taxi-service.example/ads/corporate/")
        }
    }

    private fun addFacebookCell() {
        val title = LocalizedStrings.getScreenString(this, R.string.social_facebook)
        tmModuleCellFacebook.setIconAndCaption(
            iconRes = R.drawable.ic_facebook_round,
            mainText = title,
        )
        tmModuleCellFacebook.getContentView().setDebounceClickListener {
            presenter.loadFacebookUrl()
        }
    }

    private fun addInstagramCell() {
        val title = LocalizedStrings.getScreenString(this, R.string.social_instagram)
        tmModuleCellInstagram.setIconAndCaption(
            iconRes = R.drawable.ic_instagram,
            mainText = title,
            dividerVisible = false,
        )
        tmModuleCellInstagram.getContentView().setDebounceClickListener {
            presenter.loadInstagramUrl()
        }
    }

    private fun addSoftwareLicenseCell() {
        tlModuleCellSoftwareLicense.setIconAndCaption(
            mainText = LocalizedStrings.getScreenString(this, R.string.about_service_software_license),
            dividerVisible = false,
        )
        tlModuleCellSoftwareLicense.getContentView().setDebounceClickListener {
            openExternalBrowser("https://taxi-service.example/document/softwarelicense_android")
        }
    }

    private fun addPrivacyPolicyCell() {
        tlModuleCellPrivacyPolicy.setIconAndCaption(
            mainText = LocalizedStrings.getScreenString(this, R.string.about_service_privacy_policy),
        )
        tlModuleCellPrivacyPolicy.getContentView().setDebounceClickListener {
            presenter.loadPrivacyPolicyUrl()
        }
    }

    private fun addTermsOfServiceCell() {
        tlModuleCellTermsOfService.setIconAndCaption(
            mainText = LocalizedStrings.getScreenString(this, R.string.about_service_terms_of_service),
        )
        tlModuleCellTermsOfService.getContentView().setDebounceClickListener {
            presenter.loadUserAgreementUrl()
        }
    }

    /**
     * Hides or shows the header and the become-corporate row together. The presenter passes the
     * negated user corporate flag, so a user whose flag is true sees neither.
     */
    override fun setCorporateSectionVisible(visible: Boolean) {
        tvCommonInfo.setVisible(visible)
        tmBecomeCorporate.setVisible(visible)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The synthetic row properties resolve against the created view, so the setup below must
        // run after this call.
        super.onViewCreated(view, savedInstanceState)
        btnToolbarBack.setOnClickListener {
            // `activity` is null once detached, and the click then does nothing.
            activity?.onBackPressed()
        }
        addFacebookCell()
        addInstagramCell()
        addTermsOfServiceCell()
        addPrivacyPolicyCell()
        addSoftwareLicenseCell()
        addBecomeCorporateCell()
        // Runs last, after every row in the scroll container has its content.
        ViewUtils.attachHeader(svContainer, tvTitle)
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. Presenter
     * callbacks arrive after an asynchronous load, so both helpers assume the fragment is still
     * attached.
     */
    private fun openExternalBrowser(url: String) {
        ActivityNavigator.openUrl(requireActivity(), url)
    }

    private fun openInAppBrowser(url: String) {
        ActivityNavigator.openUrlInBrowser(requireActivity(), url)
    }

    override fun openUserAgreement(url: String) {
        openExternalBrowser(url)
    }

    override fun showAppVersion(appVersion: String) {
        // Joins the localized caption and the version with one space, e.g. caption "Version" and
        // "1.2" give "Version 1.2".
        tmModuleCellVersion.text = "%s %s".format(
            LocalizedStrings.getScreenString(this, R.string.about_service_version),
            appVersion,
        )
    }

    override fun openInstagramPage(url: String) {
        openInAppBrowser(url)
    }

    override fun getExitViews(): List<View> = emptyList()

    override fun openFacebookPage(url: String) {
        openInAppBrowser(url)
    }

    /**
     * The fragment is its own view, so presenter calls land directly on the methods above.
     */
    override fun createView(): AboutServiceView = this

    override fun createPresenter(): AboutServicePresenter = presenter

    override fun openPrivacyPolicy(url: String) {
        openExternalBrowser(url)
    }
}
