/*
 * Renders the about-service screen as the view half of an MVP pair. The injected presenter
 * supplies the version text and the corporate-info visibility through the two View callbacks.
 * onViewCreated wires the close button and six link cells. Each cell is configured by initView and
 * then given a debounced click on its root view that opens a fixed page. Legal documents go
 * through Launcher.showWebViewActivity, and social and corporate pages go through
 * Launcher.startBrowser.
 */
package ua.com.renritra.screen.sidebar.aboutservice

import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.fragment_about_service.*
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.screen.base.AbsMvpTransitionFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.setScrollElevationDependency

class AboutServiceFragment :
    AbsMvpTransitionFragment<AboutServiceContract.Presenter, AboutServiceContract.View>(
        R.layout.fragment_about_service
    ),
    AboutServiceContract.View {

    /**
     * Resolved from the Kodein container by the instance() delegate and handed to the base class
     * through providePresenter.
     */
    private val presenter: AboutServicePresenter by instance()

    override fun providePresenter(): AboutServicePresenter = presenter

    override fun provideView(): AboutServiceFragment = this

    override fun provideViewsForTransitionHide(): List<View> = emptyList()

    override fun setAppVersion(appVersion: String) {
        // Joins the localized label and the version with one space, so a label of "Version" and
        // appVersion "2.4.1" give "Version 2.4.1".
        tvAppVersion.text = String.format("%s %s", getStringL(R.string.about_service_version), appVersion)
    }

    /**
     * The info text and the become-corporate cell are always shown or hidden together; the
     * presenter passes the negated result of its corporate use case.
     */
    override fun makeCorporateInfoVisible(visible: Boolean) {
        tvCommonInfo.setVisibility(visible)
        tmBecomeCorporate.setVisibility(visible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call makes the close button do nothing when the fragment has no activity.
        ibClose.setOnClickListener { activity?.onBackPressed() }
        initFacebookCell()
        initInstagramCell()
        initTermsCell()
        initPrivacyPolicyCell()
        initLicenseCell()
        initBecomeCorporateCell()
        svContainer.setScrollElevationDependency(tvTitle)
    }

    private fun initFacebookCell() {
        tmFacebook.initView(
            drawableRes = R.drawable.ic_facebook_round,
            stringRes = getStringL(R.string.social_facebook)
        )
        tmFacebook.getCellRootView().setDebounceClickListener {
            openBrowser("https://www.facebook.com/example/")
        }
    }

    private fun initInstagramCell() {
        tmInstagram.initView(
            drawableRes = R.drawable.ic_instagram,
            stringRes = getStringL(R.string.social_instagram),
            needDivider = false
        )
        tmInstagram.getCellRootView().setDebounceClickListener {
            openBrowser("https://www.instagram.com/example/")
        }
    }

    private fun initLicenseCell() {
        tmLicense.initView(stringRes = getStringL(R.string.about_service_software_license), needDivider = false)
        tmLicense.getCellRootView().setDebounceClickListener {
            openWebView("https://taxi-service.example/document/softwarelicense_android")
        }
    }

    private fun initPrivacyPolicyCell() {
        tmPrivacyPolicy.initView(stringRes = getStringL(R.string.about_service_privacy_policy))
        tmPrivacyPolicy.getCellRootView().setDebounceClickListener {
            openWebView("https://taxi-service.example/legal/privacy")
        }
    }

    private fun initTermsCell() {
        tmTerms.initView(stringRes = getStringL(R.string.about_service_terms_of_service))
        tmTerms.getCellRootView().setDebounceClickListener {
            openWebView("https://taxi-service.example/legal/terms")
        }
    }

    /**
     * This is the same cell that makeCorporateInfoVisible toggles, so its click handler is set up
     * even when it starts hidden.
     */
    private fun initBecomeCorporateCell() {
        tmBecomeCorporate.initView(stringRes = getStringL(R.string.become_corporate_title), needDivider = false)
        tmBecomeCorporate.getCellRootView().setDebounceClickListener {
            openBrowser("https://www.taxi-service.example/ads/corporate/")
        }
    }

    /**
     * Used by the terms, privacy policy and software license cells.
     */
    private fun openWebView(url: String) {
        Launcher.showWebViewActivity(activity, url)
    }

    /**
     * Used by the social and corporate cells; the fragment must be attached at click time because
     * activity is asserted non-null.
     */
    private fun openBrowser(url: String) {
        Launcher.startBrowser(activity!!, url)
    }
}
