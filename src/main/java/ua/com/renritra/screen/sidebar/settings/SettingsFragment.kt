/*
 * Builds the settings screen. It sets up tappable cells for the debug menu, feedback, profile
 * fields, password, city, language and logout, then fills the profile cells from the user
 * LiveData. Most taps go to callback methods, and the city cell opens the city list through
 * Launcher. onViewCreated sets up the cells before it starts observing the user, so setUser always
 * writes into cells that are already set up. Logout and debug-menu visibility run as Rx
 * subscriptions passed to addToViewSubscriptions.
 */
package ua.com.renritra.screen.sidebar.settings

import android.app.Activity
import android.os.Bundle
import android.view.View

import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_settings.*

import org.kodein.di.generic.instance

import ua.com.renritra.R
import ua.com.renritra.domain.appconfig.Languages
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.city2.User
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getIconCellBlock
import ua.com.renritra.uicomponents.util.cell.initCaptionView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.cell.setColorIsHint
import ua.com.renritra.uicomponents.util.cell.setTextIfNotEmpty
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.getLocaleTitleRes
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.observeLiveData
import ua.com.renritra.util.setScrollElevationDependency

class SettingsFragment : BaseSettingsFragment(R.layout.fragment_settings) {

    /**
     * Kodein resolves this lazily through the instance delegate, so the provider is first fetched
     * when locale is read in setupLocaleCell.
     */
    private val appLocaleProvider by instance<AppLocaleProvider>()

    /**
     * Order matters: the cells must be set up before the LiveData observer runs setUser, which
     * writes text into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCells()
        setupBackButton()
        observeLiveData(viewModel.getMeLiveData(), ::setUser)
    }

    /**
     * Recomputed on every read by looking up the current app locale in
     * Languages.LANGUAGES_UI_VALUES, so each call reflects the locale active at that moment.
     */
    private val locale: String
        get() = Languages.LANGUAGES_UI_VALUES[appLocaleProvider.provideCurrentAppLocale()] ?: "null"


    private fun setupBackButton() {
        ibLeftButton.apply {
            visible()
            setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Each cell follows the same pattern: initView or initCaptionView sets the icon and default
     * text, then a click listener on the cell root forwards the tap.
     */
    private fun setupCells() {

        svSettings.setScrollElevationDependency(llSettingsHeader)

        //Debug menu
        tmDebugMenu.initView(
            drawableRes = R.drawable.ic_info_circle_red,
            hintRes = getStringL(R.string.custom_debug_menu),
            needDivider = true
        )
        tmDebugMenu.getCellRootView().setOnClickListener {
            callback.showServiceMenu()
        }

        //send feedback
        tmWriteFeedback.initView(
            drawableRes = R.drawable.ic_write_feedback_circle,
            hintRes = getStringL( R.string.setting_send_feedback),
            needDivider = false
        )
        tmWriteFeedback.getCellRootView().setOnClickListener {
            callback.writeFeedback()
        }

        //User name
        tmUserName.initView(
            drawableRes = R.drawable.ic_person,
            stringRes = getStringL( R.string.settings_account_empty_name)
        )
        // The three profile cells (name, phone, email) get hint-coloured icons, unlike the action
        // cells.
        tmUserName.getIconCellBlock().setColorIsHint(true)
        tmUserName.getCellRootView().setOnClickListener {
            callback.showEnterName()
        }

        //Phone number
        tmPhoneNumber.initView(
            drawableRes = R.drawable.ic_number
        )
        tmPhoneNumber.getIconCellBlock().setColorIsHint(true)
        tmPhoneNumber.getCellRootView().setOnClickListener {
            callback.showEnterNewPhone()
        }

        //Email
        tmEmail.initView(
            drawableRes = R.drawable.ic_email_dark,
            stringRes = getStringL( R.string.settings_account_empty_email)
        )
        tmEmail.getIconCellBlock().setColorIsHint(true)
        tmEmail.getCellRootView().setOnClickListener {
            callback.showChangeEmail()
        }

        //Logout
        tmExit.initView(
            drawableRes = R.drawable.ic_exit,
            hintRes = getStringL( R.string.settings_logout_title),
            needDivider = false
        )
        tmExit.getCellRootView().setOnClickListener {
            logout()
        }

        //Change Password
        tmChangePassword.initView(
            drawableRes = R.drawable.ic_password_dark,
            hintRes = getStringL( R.string.settings_change_password_title),
            needDivider = false
        )
        tmChangePassword.getCellRootView().setOnClickListener {
            callback.showEnterNewPassword()
        }

        // City and locale cells use the caption layout rather than initView, so they are set up
        // separately.
        setupCityCell()
        setupLocaleCell()

        // The debug cell is set up above like the others, and its visibility is decided later,
        // when this Single emits.
        val shouldShowDebugMenu = viewModel.shouldShowDebugMenu();
        bindDebugMenuVisibility(shouldShowDebugMenu, tmDebugMenu);
    }

    private fun setupCityCell() {
        tmCity.initCaptionView(
            caption = getStringL( R.string.settings_city_title),
            captionInTitle = true,
            captionColor = R.color.subtitle,
            maxLines = 1
        )
        tmCity.getCellRootView().setOnClickListener {
            Launcher.showCityListActivity(activity as Activity)
        }
    }

    private fun setupLocaleCell() {
        tmLocale.initCaptionView(
            caption = getStringL( getLocaleTitleRes()),
            captionInTitle = false,
            captionColor = R.color.subtitle,
            maxLines = 1
        )
        // The caption is set only once, when the view is created. It changes only when this view
        // is created again.
        tmLocale.getCaptionTextCellView().text = locale
        tmLocale.getCellRootView().setOnClickListener {
            callback.selectLocale()
        }
    }

    /**
     * A null user changes nothing. For a corporate user, the phone and email cells are disabled.
     * This code never enables them again, even if a later non-corporate user is observed.
     */
    private fun setUser(user: User?) {
        user?.apply {
            tmUserName.setTextIfNotEmpty(
                    text = firstName,
                    corporate = corporate,
                    vararg = true
            )
            tmPhoneNumber.setTextIfNotEmpty(
                    text = phone,
                    corporate = corporate,
                    vararg = false
            )
            tmEmail.setTextIfNotEmpty(
                    text = email,
                    corporate = corporate,
                    vararg = false
            )
            // A null city leaves the city caption unchanged.
            city?.let { city ->
                tmCity.getCaptionTextCellView().text = city.name
            }
            if (corporate) {
                tmPhoneNumber.getCellRootView().isEnabled = false
                tmEmail.getCellRootView().isEnabled = false
            }
        }
    }

    /**
     * andThen subscribes to logout only after stopServices completes. If either step fails,
     * showError receives the error and logoutSuccess is skipped. doFinally hides the progress on
     * success, error or disposal.
     */
    private fun logout() {
        addToViewSubscriptions(
            viewModel.stopServices().andThen(viewModel.logout())
                .doOnSubscribe { showProgress() }
                .doFinally { hideProgress() }
                .subscribe(Action(::logoutSuccess), Consumer(::showError))
        )
    }

    /**
     * Restarts the app once logout has completed.
     */
    private fun logoutSuccess() {
        Launcher.restartApp(activity!!)
    }

    /**
     * Emitted booleans go to setVisibility on the given view. Errors go to handleNonFatalError, so
     * a failure leaves the view's current visibility as it is.
     */
    private fun bindDebugMenuVisibility(single: Single<Boolean>, view: View) {
        addToViewSubscriptions(
            single.subscribe(Consumer { view.setVisibility(it) }, Consumer { handleNonFatalError(it) })
        )
    }
}
