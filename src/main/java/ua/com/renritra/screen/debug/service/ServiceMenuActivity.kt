/*
 * Builds a debug screen that lists app settings, A/B test groups and feature switches, and lets a
 * developer change each one through a dialog or a switch. onCreate binds the sections one after
 * another. Each bind step finds a cell by id, labels it from a view model getter and attaches a
 * handler; the handler writes the choice back through the matching view model setter. Choice,
 * number and donation dialogs are built by a few shared helper methods that return the picked
 * position or the parsed numbers to a callback. Only the collaboration and holiday asset cells
 * rewrite their label after a change; every other label keeps the text it got when it was bound.
 */
package ua.com.renritra.screen.debug.service

import route.model.BasicGroupType
import route.model.ExtendedGroupType
import route.model.GroupType
import android.app.AlertDialog
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.annotation.StringRes
import cellext.clickableView
import cellext.setCellText
import cellext.setSwitchCell
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ua.com.renritra.screen.debug.DebugUrlType
import app.localization.LocalizedStrings
import app.navigation.ActivityNavigator
import payment2.GooglePayRemoteSettings
import ui.base2.ViewModelActivity
import app.holiday.HolidayMode
import app.holiday.HolidayTheme
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.domain.models.DonationConfig
import ua.com.renritra.domain.models.growth.CancelBtnGroup
import ua.com.renritra.domain.models.growth.CurfewPseudopushGroup
import ua.com.renritra.domain.models.growth.DoubleCancelGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusLoaderGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusProgressBarGroup
import ua.com.renritra.domain.models.growth.DriverSearchStatusVideoGroup
import ua.com.renritra.domain.models.growth.DriverSearchWinnersBattleGroup
import ua.com.renritra.domain.models.growth.EtaDecreaseGroup
import ua.com.renritra.domain.models.growth.EtaDecreaseOverTenMinGroup
import ua.com.renritra.domain.models.growth.EtaOnMapGroup
import ua.com.renritra.domain.models.growth.PromoCodeGroup
import ua.com.renritra.domain.models.growth.TipsAllForDriverGroup
import ua.com.renritra.domain.models.growth.TipsOverRatingGroup
import ua.com.renritra.domain.models.growth.TipsPreSelectedGroup
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup
import ua.com.renritra.domain.models.growth.TipsValueOptionsGroup
import ua.com.renritra.domain.models.growth.TipsVsUahGroup
import ua.com.renritra.domain.models.growth.WeatherOnScreenGroup
import app.ui.ext.getDimenPixelSize
import app.ui.ext.inflateView
import app.ui.ext.setCapitalizeWordsInput
import app.ui.ext.setDigitsOnlyKeyListener
import app.ui.ext.show

/**
 * Every read and write in this screen goes through the view model whose class
 * provideViewModelClass names; the activity keeps no setting state of its own beyond the Gson
 * instance used to show the Google Pay JSON.
 */
class ServiceMenuActivity : ViewModelActivity<ServiceMenuViewModel>(R.layout.activity_debug_menu) {

    /**
     * Pretty printing puts the Google Pay settings JSON on several indented lines, so it can be
     * read and edited inside the small EditText that showGooglePayDialog creates.
     */
    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing once the base class has run, the method stops here
        // and no cell is bound and no view model getter is called.
        if (isFinishing) return

        // The action bar is hidden; the back arrow is drawn by bindBackButton on a button inside
        // the layout instead.
        supportActionBar?.hide()
        // The order of the bind calls only sets the order in which getters run; each call binds
        // its own cells and does not depend on the others.
        bindBackButton()
        bindServiceCells()
        bindNavigationCells()
        bindPaymentAndGroupCells()
        bindFeatureToggles()
        bindCreateOrderCell()
    }

    override fun provideViewModelClass(): Class<ServiceMenuViewModel> = ServiceMenuViewModel::class.java

    /**
     * Reuses the layout's buttonMore ImageButton as the back control: it is made visible, its icon
     * is swapped for a left arrow, and a tap is sent to onBackPressed.
     */
    private fun bindBackButton() {
        findViewById<ImageButton>(R.id.buttonMore).apply {
            show()
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { onBackPressed() }
        }
    }

    /**
     * Binds the cells at the top of the screen: one opens a debug URL screen, two open choice
     * dialogs that relabel their own cell, and one resets the app uid at once.
     */
    private fun bindServiceCells() {
        // Analytics
        findViewById<TripleModuleCellView>(R.id.tmCustomAnalytics).apply {
            setCellText(text = LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_analytics), showChevron = true)
            clickableView().setOnClickListener {
                ActivityNavigator.openDebug(this@ServiceMenuActivity, DebugUrlType.ANALYTICS)
            }
        }

        // Holidays assets
        findViewById<TripleModuleCellView>(R.id.tmHolidaysAssets).apply {
            // The localized string is a format pattern that receives the stored holiday asset
            // value; applyHolidayAssets rebuilds this same text after a change so that both labels
            // match.
            val text = String.format(
                LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_set_holidays_assets),
                viewModel.getHolidayAssets()
            )
            setCellText(text = text)
            clickableView().setOnClickListener {
                showHolidayAssetsDialog()
            }
        }

        // Active collaboration
        findViewById<TripleModuleCellView>(R.id.tmActiveCollaboration).apply {
            // Shows the enum constant name of the active collaboration; applyCollaboration writes
            // the same "Active Collaboration: " prefix, and the two strings must stay the same for
            // the label to look unchanged after an update.
            setCellText(text = "Active Collaboration: ${viewModel.getActiveCollaboration().name}")
            bindClickAction(clickableView()) {
                showCollaborationsDialog()
            }
        }

        // Reset app uid
        findViewById<TripleModuleCellView>(R.id.tmResetAppUid).apply {
            setCellText(text = LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_reset_app_uid), showChevron = true)
            clickableView().setOnClickListener {
                // The uid is reset first and the confirmation string resource is then passed to
                // showMessage; there is no confirmation step before the reset.
                viewModel.resetAppUid()
                showMessage(R.string.custom_app_uid_changed)
            }
        }
    }

    /**
     * Binds cells that only navigate to other screens; the boolean passed to most of the
     * ActivityNavigator calls is true for every call made from this menu.
     */
    private fun bindNavigationCells() {
        // Onboarding
        findViewById<TripleModuleCellView>(R.id.lastStepModuleCell).apply {
            setCellText(text = LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_onboarding_title), showChevron = true)
            clickableView().setOnClickListener {
                ActivityNavigator.openWizardFirstStep(this@ServiceMenuActivity)
            }
        }

        // History
        findViewById<TripleModuleCellView>(R.id.historyModuleCell).apply {
            setCellText(text = LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_history_title), showChevron = true)
            clickableView().setOnClickListener {
                ActivityNavigator.openOrdersHistory(this@ServiceMenuActivity, true)
            }
        }

        // Payments title
        findViewById<TripleModuleCellView>(R.id.paymentTitleModuleCell).apply {
            setCellText(text = LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_payments_title), showChevron = true)
            clickableView().setOnClickListener {
                ActivityNavigator.openWallet(this@ServiceMenuActivity, true)
            }
        }

        // Promocodes
        findViewById<TripleModuleCellView>(R.id.promocodesTitleModuleCell).apply {
            setCellText(text = LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_promocodes_title), showChevron = true)
            clickableView().setOnClickListener {
                // The promotions (free rides) screen is opened in debug mode when launched from
                // this menu.
                ActivityNavigator.openFreeRides(this@ServiceMenuActivity, debug = true)
            }
        }

        // Favorites
        findViewById<TripleModuleCellView>(R.id.favoritesModuleCell).apply {
            val text = LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_favorites_title)
            // The divider is turned off because this is the last cell of the navigation group.
            setCellText(text = text, showDivider = false, showChevron = true)
            clickableView().setOnClickListener {
                ActivityNavigator.openFavorites(this@ServiceMenuActivity, true)
            }
        }
    }

    /**
     * Binds the cells for numbers, choice lists and A/B groups. Most of them follow one pattern:
     * the label shows the current value, and a tap opens a dialog whose callback hands the new
     * value to a setter. The label itself is not refreshed here after the write.
     */
    private fun bindPaymentAndGroupCells() {
        // Read once here as text; both the label and the prefill of showHoldInfoTimeDialog use
        // this captured string, so opening the dialog again shows this value and not one saved
        // since.
        val holdInfoTime = viewModel.getHoldInfoTime().toString()
        findViewById<TripleModuleCellView>(R.id.holdInfoTimeModuleCell).apply {
            // String.format gets no arguments, so the result is the localized title itself, which
            // is then joined to the captured number with a colon.
            val title = String.format(LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_hold_info_time))
            setCellText(text = "$title: $holdInfoTime")
            clickableView().setOnClickListener {
                showHoldInfoTimeDialog(holdInfoTime)
            }
        }

        findViewById<TripleModuleCellView>(R.id.googlePayCell).apply {
            setCellText(text = LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_google_pay_service_menu))
            clickableView().setOnClickListener {
                showGooglePayDialog()
            }
        }

        findViewById<TripleModuleCellView>(R.id.paymentModuleCell).apply {
            setCellText(text = LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_payments))
            clickableView().setOnClickListener {
                ActivityNavigator.openPaymentsList(this@ServiceMenuActivity)
            }
        }

        findViewById<TripleModuleCellView>(R.id.newPaymentsCell).apply {
            setCellText(text = "New payment system: ${viewModel.getNewPaymentSystem()}")
            bindClickAction(clickableView()) {
                // The same list builds the dialog rows and maps the chosen position back, so
                // tapping the second row passes "none" to setNewPaymentSystem.
                val values = listOf("uapay", "none")
                showChoiceDialogFromRes(R.string.custom_payments, values) {
                    viewModel.setNewPaymentSystem(values[it])
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.conditionerNotificationChanceCell).apply {
            setCellText(text = "Conditioner notification chance ${viewModel.getConditionerNotificationChance()}%")
            bindClickAction(clickableView()) {
                // A chosen position maps to a percent value: tapping the fourth row passes
                // "30".toInt() = 30 to setConditionerNotificationChance; every entry here parses
                // as an Int.
                val values = listOf("0", "10", "20", "30", "50", "100")
                showChoiceDialogFromRes(R.string.custom_chance, values) {
                    viewModel.setConditionerNotificationChance(values[it].toInt())
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.conditionerNotificationDelayCell).apply {
            setCellText(text = "Conditioner notification delay ${viewModel.getConditionerNotificationDelay()} sec")
            bindClickAction(clickableView()) {
                // Values are in seconds, as the label text says; the first row stores 0.
                val values = listOf("0", "1", "2", "3", "5", "10")
                showChoiceDialogFromRes(R.string.custom_delay, values) {
                    viewModel.setConditionerNotificationDelay(values[it].toInt())
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.businessNotificationFrequencyCell).apply {
            setCellText(text = "Business notification frequency ${viewModel.getBusinessNotificationFrequency()}")
            bindClickAction(clickableView()) {
                // Negative entries parse normally with toInt, so the first row stores -2 and the
                // third row stores 0.
                val values = listOf("-2", "-1", "0", "1", "2", "5")
                showChoiceDialogFromRes(R.string.custom_frequency, values) {
                    viewModel.setBusinessNotificationFrequency(values[it].toInt())
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.minimumOrdersCell).apply {
            // The count is read once at bind time and used for both the label and the dialog
            // prefill; the delay, token lifetime and story duration cells below do the same.
            val count = viewModel.getMinDriverRides()
            setCellText(text = "Minimum number of driver rides ($count)")
            bindClickAction(clickableView()) {
                openNumberInputDialog("Set minimal driver rides number", count) { newValue ->
                    viewModel.setMinDriverRides(newValue)
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.longWaitingNotificationDelayCell).apply {
            val delay = viewModel.getLongWaitingNotificationDelay()
            setCellText(text = "Delay for \"Long Waiting Notification\" (in minutes): $delay")
            bindClickAction(clickableView()) {
                openNumberInputDialog("Delay for \"Long Waiting Notification\" (in minutes)", delay) { newValue ->
                    viewModel.setLongWaitingNotificationDelay(newValue)
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.refreshTokenLifetimeCell).apply {
            val refreshToken = viewModel.getRefreshTokenLifetime()
            setCellText(text = "Refresh Token Lifetime (in seconds): ${refreshToken}s")
            bindClickAction(clickableView()) {
                openNumberInputDialog("Refresh Token Lifetime (in seconds)", refreshToken) { newValue ->
                    viewModel.setRefreshTokenLifetime(newValue)
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.accessTokenLifetimeCell).apply {
            val accessToken = viewModel.getAccessTokenLifetime()
            setCellText(text = "Access Token Lifetime (in seconds): ${accessToken}s")
            bindClickAction(clickableView()) {
                openNumberInputDialog("Access Token Lifetime (in seconds)", accessToken) { newValue ->
                    viewModel.setAccessTokenLifetime(newValue)
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.donationOptionsCell).apply {
            setCellText(text = "Donation options")
            bindClickAction(clickableView()) {
                showDonationOptionsDialog(viewModel.getDonationConfig()) { donationConfig ->
                    viewModel.setDonationConfig(donationConfig)
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.storyDurationCell).apply {
            val duration = viewModel.getStoryDuration()
            setCellText(text = "Story Duration (in seconds): ${duration}s")
            bindClickAction(clickableView()) {
                openNumberInputDialog("Story Duration (in seconds)", duration) { newValue ->
                    viewModel.saveStoryDuration(newValue)
                }
            }
        }

        // The label shows both the added seconds and whether the feature is enabled, while the
        // dialog only changes the seconds; its title reuses the custom_frequency string.
        findViewById<TripleModuleCellView>(R.id.econom_to_standard_enabled_cell).apply {
            setCellText(text = "Econom to standard enabled(${viewModel.getEconomToStandardAddedSeconds()} seconds): ${viewModel.isEconomToStandardFeatureEnabled()}")
            bindClickAction(clickableView()) {
                // Tapping the third row passes 30 to setEconomToStandardAddedSeconds.
                val values = listOf("0", "15", "30", "45", "60")
                showChoiceDialogFromRes(R.string.custom_frequency, values) {
                    viewModel.setEconomToStandardAddedSeconds(values[it].toInt())
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.curfew_pseudopush_group_cell).apply {
            setCellText(text = "Curfew pseudopush group A/B test: ${viewModel.getCurfewPseudopushGroup()}")
            bindClickAction(clickableView()) {
                // Every A/B group cell builds its rows from the groupName of each enum constant in
                // declaration order and indexes the same list in the callback, so the setter
                // always receives one of the listed group names as a string and never an enum
                // value.
                val groups = CurfewPseudopushGroup.values().map { it.groupName }
                showChoiceDialog("Curfew pseudopush group:", groups) { viewModel.setCurfewPseudopushGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.final_cost_type_group_cell).apply {
            setCellText(text = "Final price group A/B test: ${viewModel.getFinalPriceGroup()}")
            bindClickAction(clickableView()) {
                // The final price test lists the names of the shared ExtendedGroupType enum, not
                // an enum of its own; the slider price and slider hotkey cells below use
                // BasicGroupType and GroupType in the same way.
                val groups = ExtendedGroupType.values().map { it.groupName }
                showChoiceDialog("Final price group:", groups) { viewModel.setFinalPriceGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.driver_search_status_loader_group_cell).apply {
            setCellText(text = "Driver search status update group A/B test: ${viewModel.getDriverSearchStatusLoaderGroup()}")
            bindClickAction(clickableView()) {
                val groups = DriverSearchStatusLoaderGroup.values().map { it.groupName }
                showChoiceDialog("Driver search status update group:", groups) { viewModel.setDriverSearchStatusLoaderGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.driver_search_status_progress_bar_group_cell).apply {
            setCellText(text = "Driver search status progress bar group A/B test: ${viewModel.getDriverSearchStatusProgressBarGroup()}")
            bindClickAction(clickableView()) {
                val groups = DriverSearchStatusProgressBarGroup.values().map { it.groupName }
                showChoiceDialog("Driver search status progress bar group:", groups) { viewModel.setDriverSearchStatusProgressBarGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.tips_over_rating_group_cell).apply {
            setCellText(text = "Tips over rating group A/B test: ${viewModel.getTipsOverRatingGroup()}")
            bindClickAction(clickableView()) {
                val groups = TipsOverRatingGroup.values().map { it.groupName }
                showChoiceDialog("Tips over rating group:", groups) { viewModel.setTipsOverRatingGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.promo_code_group_cell).apply {
            setCellText(text = "Promo code visualization group A/B test: ${viewModel.getPromoCodeGroup()}")
            bindClickAction(clickableView()) {
                val groups = PromoCodeGroup.values().map { it.groupName }
                showChoiceDialog("Promo code visualization group:", groups) { viewModel.setPromoCodeGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.driver_search_status_video_group_cell).apply {
            setCellText(text = "Driver search status video group A/B test: ${viewModel.getDriverSearchStatusVideoGroup()}")
            bindClickAction(clickableView()) {
                val groups = DriverSearchStatusVideoGroup.values().map { it.groupName }
                showChoiceDialog("Driver search status video group:", groups) { viewModel.setDriverSearchStatusVideoGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.dropoff_limit_cell).apply {
            setCellText(text = "Dropoff recommendations limit (main screen): ${viewModel.getDropoffRecommendationsLimit()}")
            bindClickAction(clickableView()) {
                // Unlike the cells that capture their value at bind time, this prefill calls the
                // getter again on every tap, and the setter is passed as a function reference that
                // receives the parsed number directly.
                openNumberInputDialog(
                    title = "Set dropoff recommendations limit",
                    value = viewModel.getDropoffRecommendationsLimit(),
                    onInputEntered = viewModel::setDropoffRecommendationsLimit
                )
            }
        }

        findViewById<TripleModuleCellView>(R.id.tips_pre_selected_group_cell).apply {
            setCellText(text = "Tips pre selected group A/B test: ${viewModel.getTipsPreSelectedGroup()}")
            bindClickAction(clickableView()) {
                val groups = TipsPreSelectedGroup.values().map { it.groupName }
                showChoiceDialog("Tips pre selected group:", groups) { viewModel.setTipsPreSelectedGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.tips_all_for_driver_group_cell).apply {
            setCellText(text = "Tips all for driver group A/B test: ${viewModel.getTipsAllForDriverGroup()}")
            bindClickAction(clickableView()) {
                val groups = TipsAllForDriverGroup.values().map { it.groupName }
                showChoiceDialog("Tips all for driver group:", groups) { viewModel.setTipsAllForDriverGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.tips_vs_uah_group_cell).apply {
            setCellText(text = "Tips vs UAH group A/B test: ${viewModel.getTipsVsUahGroup()}")
            bindClickAction(clickableView()) {
                val groups = TipsVsUahGroup.values().map { it.groupName }
                showChoiceDialog("Tips vs UAH group:", groups) { viewModel.setTipsVsUahGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.tips_value_options_group_cell).apply {
            setCellText(text = "Tips value options group A/B test: ${viewModel.getTipsValueOptionsGroup()}")
            bindClickAction(clickableView()) {
                val groups = TipsValueOptionsGroup.values().map { it.groupName }
                showChoiceDialog("Tips value options group:", groups) { viewModel.setTipsValueOptionsGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.driver_winners_battle_group_cell).apply {
            setCellText(text = "Driver winners battle group A/B test: ${viewModel.getDriverWinnersBattleGroup()}")
            bindClickAction(clickableView()) {
                val groups = DriverSearchWinnersBattleGroup.values().map { it.groupName }
                showChoiceDialog("Driver winners battle group:", groups) { viewModel.setDriverWinnersBattleGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.cancel_btn_group_cell).apply {
            setCellText(text = "Cancel button group A/B test: ${viewModel.getCancelBtnGroup()}")
            bindClickAction(clickableView()) {
                val groups = CancelBtnGroup.values().map { it.groupName }
                showChoiceDialog("Cancel button group:", groups) { viewModel.setCancelBtnGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.eta_decrease_group_cell).apply {
            setCellText(text = "ETA decrease group A/B test: ${viewModel.getEtaDecreaseGroup()}")
            bindClickAction(clickableView()) {
                val groups = EtaDecreaseGroup.values().map { it.groupName }
                showChoiceDialog("ETA decrease group:", groups) { viewModel.setEtaDecreaseGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.tips_simplify_ux_group_cell).apply {
            setCellText(text = "Tips simplify UX group A/B test: ${viewModel.getTipsSimplifyUxGroup()}")
            bindClickAction(clickableView()) {
                val groups = TipsSimplifyUxGroup.values().map { it.groupName }
                showChoiceDialog("Tips simplify UX:", groups) { viewModel.setTipsSimplifyUxGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.eta_on_map_group_cell).apply {
            setCellText(text = "ETA on map group A/B test: ${viewModel.getEtaOnMapGroup()}")
            bindClickAction(clickableView()) {
                val groups = EtaOnMapGroup.values().map { it.groupName }
                showChoiceDialog("ETA on map group:", groups) { viewModel.setEtaOnMapGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.double_cancel_group_cell).apply {
            setCellText(text = "Double cancel group A/B test: ${viewModel.getDoubleCancelGroup()}")
            bindClickAction(clickableView()) {
                val groups = DoubleCancelGroup.values().map { it.groupName }
                showChoiceDialog("Double cancel group:", groups) { viewModel.setDoubleCancelGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.slider_price_group_cell).apply {
            setCellText(text = "Slider price with promo group A/B test: ${viewModel.getSliderPriceWithPromoGroup()}")
            bindClickAction(clickableView()) {
                val groups = BasicGroupType.values().map { it.groupName }
                showChoiceDialog("Slider price with promo group:", groups) { viewModel.setSliderPriceWithPromoGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.weather_on_screen_group_cell).apply {
            setCellText(text = "Weather on screen group A/B test: ${viewModel.getWeatherOnScreenGroup()}")
            bindClickAction(clickableView()) {
                val groups = WeatherOnScreenGroup.values().map { it.groupName }
                showChoiceDialog("Weather on screen group:", groups) { viewModel.setWeatherOnScreenGroup(groups[it]) }
            }
        }

        // The pickup point gravity range label reads the value at bind time, and the dialog reads
        // it again on each tap, so the prefill shows the last value that was saved.
        findViewById<TripleModuleCellView>(R.id.orders_basket_timer_cell).apply {
            setCellText(text = "Priority pickup point gravity range (meters): ${viewModel.getPickupPointGravityRange()}")
            bindClickAction(clickableView()) {
                openNumberInputDialog("Set pickup point min gravity range in meters", viewModel.getPickupPointGravityRange()) { newValue ->
                    viewModel.setPickupPointGravityRange(newValue)
                }
            }
        }

        findViewById<TripleModuleCellView>(R.id.eta_decrease_over_ten_min_group_cell).apply {
            setCellText(text = "ETA decrease over ten min group A/B test: ${viewModel.getEtaDecreaseOverTenMinGroup()}")
            bindClickAction(clickableView()) {
                val groups = EtaDecreaseOverTenMinGroup.values().map { it.groupName }
                showChoiceDialog("ETA decrease over ten min group:", groups) { viewModel.setEtaDecreaseOverTenMinGroup(groups[it]) }
            }
        }

        findViewById<TripleModuleCellView>(R.id.slider_hotkey_group_cell).apply {
            setCellText(text = "Slider hotkey group A/B test: ${viewModel.getSliderHotkeyGroup()}")
            bindClickAction(clickableView()) {
                val groups = GroupType.values().map { it.groupName }
                showChoiceDialog("Slider hotkey group:", groups) { viewModel.setSliderHotkeyGroup(groups[it]) }
            }
        }
    }

    /**
     * Binds on/off switches. Each cell starts from the view model's current state, and its
     * callback gets the new checked value, which is written back at once through a setter.
     */
    private fun bindFeatureToggles() {
        findViewById<TripleModuleCellView>(R.id.tmUnnamedRoads).apply {
            setSwitchCell(LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_unnamed_roads), checked = viewModel.isUnnamedRoadsEnabled()) {
                viewModel.setUnnamedRoadsEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmAddAddressTicket).apply {
            setSwitchCell(LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_use_address_ticket), checked = viewModel.isAddressTicketEnabled()) {
                viewModel.setAddressTicketEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmSolnoLioTicket).apply {
            setSwitchCell(LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_use_lost_stuff), checked = viewModel.isSolnoLioTicketEnabled()) {
                viewModel.setSolnoLioTicketEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmAutoOpenActiveOrder).apply {
            setSwitchCell(LocalizedStrings.getLocalizedString(this@ServiceMenuActivity, R.string.custom_auto_open_active_order), checked = viewModel.isAutoOpenActiveOrderEnabled()) {
                viewModel.setAutoOpenActiveOrderEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmMastercardSound).apply {
            setSwitchCell("Mastercard sound", checked = viewModel.isMastercardSoundEnabled()) {
                viewModel.setMastercardSoundEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmAddConditions).apply {
            setSwitchCell("Ride conditions", checked = viewModel.isRideConditionsEnabled()) {
                viewModel.setRideConditionsEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmSupportByViber).apply {
            setSwitchCell("Support by Viber", checked = viewModel.isSupportByViberEnabled()) {
                viewModel.setSupportByViberEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmSupportByFacebook).apply {
            setSwitchCell("Support by Facebook", checked = viewModel.isSupportByFacebookEnabled()) {
                viewModel.setSupportByFacebookEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmSupportByTelegram).apply {
            setSwitchCell("Support by Telegram", checked = viewModel.isSupportByTelegramEnabled()) {
                viewModel.setSupportByTelegramEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmRouteChangeEnabled).apply {
            setSwitchCell("Route change", checked = viewModel.isRouteChangeEnabled()) {
                viewModel.setRouteChangeEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmFbAuthBtnEnabled).apply {
            setSwitchCell("Show FB auth button", checked = viewModel.isFbAuthButtonEnabled()) {
                viewModel.setFbAuthButtonEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmNewShareTripLinkEnabled).apply {
            setSwitchCell("New share trip link", checked = viewModel.isNewShareTripLinkEnabled()) {
                viewModel.setNewShareTripLinkEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmShowTimeOnTheRoad).apply {
            setSwitchCell("Show time on road", checked = viewModel.isTimeOnTheRoadShown()) {
                viewModel.setTimeOnTheRoadShown(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmMainScreenRecentsEnabled).apply {
            setSwitchCell("Main screen recents", checked = viewModel.isMainScreenRecentsEnabled()) {
                viewModel.setMainScreenRecentsEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmIncreasedDemandPseudoPushEnabled).apply {
            setSwitchCell("High Demand Notification", checked = viewModel.isIncreasedDemandPseudoPushEnabled()) {
                viewModel.setIncreasedDemandPseudoPushEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmOnboardingNotificationEnabled).apply {
            setSwitchCell("Onboarding notification", checked = viewModel.isOnboardingNotificationEnabled()) {
                viewModel.setOnboardingNotificationEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmSosButtonCancelOrderEnabled).apply {
            setSwitchCell("SOS button cancel order", checked = viewModel.isSosButtonCancelOrderEnabled()) {
                viewModel.setSosButtonCancelOrderEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmShouldShowActiveBottomSheetAnimation).apply {
            setSwitchCell("Hide Order Bottom Sheet Animation", checked = viewModel.isActiveBottomSheetAnimationHidden()) {
                viewModel.setActiveBottomSheetAnimationHidden(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmCharityAndHelpEnabled).apply {
            setSwitchCell("Support the army", checked = viewModel.isCharityAndHelpEnabled()) {
                viewModel.setCharityAndHelpEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmOrderVibrationEnabled).apply {
            setSwitchCell("Vibration on order status changed", checked = viewModel.isOrderVibrationEnabled()) {
                viewModel.setOrderVibrationEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmActiveOrderChangePaymentType).apply {
            setSwitchCell("Order change payment type enabled", checked = viewModel.isActiveOrderChangePaymentTypeEnabled()) {
                viewModel.setActiveOrderChangePaymentTypeEnabled(it)
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmEtaEnabled).apply {
            setSwitchCell("ETA", checked = viewModel.isEtaEnabled()) {
                // The callback ignores the new checked value and flips the stored flag through
                // toggleEta, so the switch and the stored state stay in step only while each
                // change of the switch runs this callback once.
                viewModel.toggleEta()
            }
        }

        findViewById<TripleModuleCellView>(R.id.tmDonateNewLabel).apply {
            // The switch is inverted against the stored flag: it shows checked while the label has
            // not been seen, and turning it on stores seen = false, which makes the label show
            // again.
            setSwitchCell("Is donate new label shown", checked = !viewModel.isDonateNewLabelSeen()) {
                viewModel.setDonateNewLabelSeen(!it)
            }
        }

        val ratingReasonsEnabled = viewModel.isExperimentalRatingReasonsEnabled()
        findViewById<TripleModuleCellView>(R.id.tmExperimentalRatingReasonsEnabled).apply {
            setSwitchCell("Is experimental rating reasons enabled", showDivider = true, checked = ratingReasonsEnabled) {
                viewModel.setExperimentalRatingReasonsEnabled(it)
            }
        }

        val yearSummaryAvailable = viewModel.isYearSummaryAvailable()
        findViewById<TripleModuleCellView>(R.id.tmYearSummaryAvailable).apply {
            // The divider is off because this is the last switch in the group.
            setSwitchCell("Is new year summary available", showDivider = false, checked = yearSummaryAvailable) {
                viewModel.setYearSummaryAvailable(it)
            }
        }
    }

    /**
     * Binds the create order screen type cell. Its label shows the current type, and the dialog
     * offers two entries.
     */
    private fun bindCreateOrderCell() {
        val cell = findViewById<TripleModuleCellView>(R.id.create_order_screen_type_cell)
        cell.setCellText(text = "Create order screen type: ${viewModel.getCreateOrderScreenType()}", showDivider = false)
        bindClickAction(cell.clickableView()) {
            val newScreenType = listOf("create_order_screen_type_xml", "create_order_screen_type_compose")
            showChoiceDialog("Create order screen type:", newScreenType) {
                // The position is passed rather than the string, so the view model receives 0 for
                // the xml entry and 1 for the compose entry; the list order therefore decides
                // which stored value each row means.
                viewModel.setCreateOrderScreenType(it)
            }
        }
    }

    /**
     * Opens an editor holding the Google Pay settings as pretty printed JSON; OK stores whatever
     * text is in the field, without checking it here.
     */
    private fun showGooglePayDialog() {
        val input = EditText(this).apply {
            // The text size is set in raw pixels from a dimension resource, so it follows that
            // dimension exactly instead of being scaled again.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenPixelSize(R.dimen.caption_text_size).toFloat())
            setText(formatJson())
        }
        // The dialog has no negative button; closing it any other way leaves the stored settings
        // untouched.
        AlertDialog.Builder(this)
            .setTitle(R.string.custom_google_pay)
            .setView(input)
            .setPositiveButton("ok") { _, _ ->
                viewModel.setGooglePaySettings(input.text.toString())
            }
            .create()
            .show()
    }

    /**
     * Prefilled with the value read when the cell was bound. OK saves the text only when it
     * parses as a number.
     */
    private fun showHoldInfoTimeDialog(holdInfoTime: String) {
        // The field has no digits-only listener, so any text can be typed; toLongOrNull turns text
        // that is not a number, or one too large for a Long, into null, and then nothing is saved.
        val input = EditText(this).apply {
            setText(holdInfoTime)
        }
        AlertDialog.Builder(this)
            .setTitle(R.string.custom_hold_info_time)
            .setView(input)
            .setPositiveButton("ok") { _, _ ->
                input.text.toString().toLongOrNull()?.let { viewModel.setHoldInfoTime(it) }
            }
            .create()
            .show()
    }

    /**
     * Returns the stored Google Pay settings for display: it parses them into
     * GooglePayRemoteSettings and serializes them again with the pretty printing instance.
     */
    private fun formatJson(): String {
        var json = viewModel.getGooglePaySettings()
        try {
            // Going through the typed class means JSON fields that GooglePayRemoteSettings does
            // not declare are left out of the text shown, because Gson skips unknown fields while
            // parsing.
            json = gson.toJson(gson.fromJson(json, GooglePayRemoteSettings::class.java))
        } catch (e: Exception) {
            // keep the raw value when it can't be parsed
        }
        // If parsing or serializing threw, json still holds the raw stored string, so the editor
        // shows the original text as it is.
        return json
    }

    /**
     * Lists each HolidayMode constant by its enum name in declaration order and applies the one at
     * the tapped position.
     */
    private fun showCollaborationsDialog() {
        val names = HolidayMode.values().map { it.name }
        showChoiceDialogFromRes(R.string.custom_title_collaborations, names) {
            // The dialog position indexes HolidayMode.values() directly, which works because
            // names was built from the same array in the same order.
            applyCollaboration(HolidayMode.values()[it])
        }
    }

    private fun showHolidayAssetsDialog() {
        // The rows come from getFallbackAssets, but the callback maps positions by hand: 0 is
        // DefaultTheme, 1 is NewYear2023Theme, and any other position, such as 2, falls through to
        // ArmyDayTheme. The list order must match this mapping for each row to apply the asset it
        // names.
        showChoiceDialogFromRes(R.string.custom_holidays_assets, HolidayTheme.getFallbackAssets()) {
            when (it) {
                0 -> applyHolidayAssets(HolidayTheme.DefaultTheme)
                1 -> applyHolidayAssets(HolidayTheme.NewYear2023Theme)
                else -> applyHolidayAssets(HolidayTheme.ArmyDayTheme)
            }
        }
    }

    /**
     * Stores a new collaboration and rewrites the cell label in place, so the screen shows the
     * change without rebinding.
     */
    private fun applyCollaboration(collaboration: HolidayMode) {
        // Choosing the collaboration that is already active skips both the write and the relabel.
        if (viewModel.getActiveCollaboration() != collaboration) {
            viewModel.setActiveCollaboration(collaboration)
            // The cast expects the cell's main block to be the TextCellView that setCellText
            // installed earlier; any other block type would throw ClassCastException here.
            val textCell = findViewById<TripleModuleCellView>(R.id.tmActiveCollaboration).mainBlock as TextCellView
            textCell.text = "Active Collaboration: ${viewModel.getActiveCollaboration().name}"
        }
    }

    private fun applyHolidayAssets(assets: HolidayTheme) {
        // The stored value is compared with assets.name, so re-selecting the current asset
        // neither writes nor relabels.
        if (viewModel.getHolidayAssets() != assets.name) {
            // The label is then built from the value read back from the view model, not from the
            // argument, so it shows what was actually stored.
            viewModel.setHolidayAssets(assets)
            val textCell = findViewById<TripleModuleCellView>(R.id.tmHolidaysAssets).mainBlock as TextCellView
            textCell.text = String.format(
                LocalizedStrings.getLocalizedString(this, R.string.custom_set_holidays_assets),
                viewModel.getHolidayAssets()
            )
        }
    }

    /**
     * Shows the four donation amounts as number fields in one dialog; OK builds a new
     * DonationConfig from the edited fields and hands it to the callback, and the caller saves it
     * through setDonationConfig.
     */
    private fun showDonationOptionsDialog(config: DonationConfig, callback: (DonationConfig) -> Unit) {
        // Declared with a View receiver so that findViewById searches inside the inflated donation
        // layout rather than the activity's own content view.
        val setupCell: View.(Int, Int, String) -> Unit = { id, value, hint ->
            findViewById<TripleModuleCellView>(id).setupNumberCell(value, hint)
        }
        // Reads one field back as an Int; an empty field, or a number too large for an Int,
        // becomes 0.
        val getEditNumberCellViewValue: View.(Int) -> Int = { id ->
            (findViewById<TripleModuleCellView>(id).mainBlock as EditTextCellView).editText.text.toString().toIntOrNull() ?: 0
        }
        // The layout is inflated without a parent and then set as the dialog's content view.
        val donationOptionsView = inflateView(R.layout.layout_donation_options)
        donationOptionsView.setupCell(R.id.tmMaxDonationAmount, config.maxDonationAmount, "Max Donation Amount")
        donationOptionsView.setupCell(R.id.tmLowestDonationOption, config.lowestDonationOption, "Lowest Donation Option Value")
        donationOptionsView.setupCell(R.id.tmMiddleDonationOption, config.middleDonationOption, "Middle Donation Option Value")
        donationOptionsView.setupCell(R.id.tmHighestDonationOption, config.highestDonationOption, "Highest Donation Option Value")
        AlertDialog.Builder(this)
            .setTitle("Donation Options")
            .setView(donationOptionsView)
            .setPositiveButton("OK") { _, _ ->
                val maxAmount = donationOptionsView.getEditNumberCellViewValue(R.id.tmMaxDonationAmount)
                val lowest = donationOptionsView.getEditNumberCellViewValue(R.id.tmLowestDonationOption)
                val middle = donationOptionsView.getEditNumberCellViewValue(R.id.tmMiddleDonationOption)
                val highest = donationOptionsView.getEditNumberCellViewValue(R.id.tmHighestDonationOption)
                // DonationConfig is built by position as lowest, middle, highest and then max,
                // which differs from the order the fields were set up; swapping these arguments
                // would store the amounts in the wrong slots.
                callback(DonationConfig(lowest, middle, highest, maxAmount))
            }
            .create()
            .show()
    }

    /**
     * Resolves the title with getString before delegating, whereas the cell labels go through
     * LocalizedStrings.
     */
    private fun showChoiceDialogFromRes(@StringRes titleRes: Int, items: List<String>, callback: (Int) -> Unit) {
        val title = getString(titleRes)
        showChoiceDialog(title, items, callback)
    }

    /**
     * Shows a plain list dialog; the callback gets the zero-based position of the tapped row, and
     * every caller maps it back into the same list it passed in. Closing the dialog without a tap
     * calls nothing.
     */
    private fun showChoiceDialog(title: String, items: List<String>, callback: (Int) -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setItems(items.toTypedArray()) { _, which ->
                callback(which)
            }
            .create().show()
    }

    private fun openNumberInputDialog(title: String, value: Int, onInputEntered: (newValue: Int) -> Unit) {
        // Prefilled with the value passed in by the caller; whether that is fresh or was captured
        // at bind time depends on the caller.
        val input = EditText(this).apply {
            setDigitsOnlyKeyListener()
            setText(value.toString())
        }
        AlertDialog.Builder(this)
            .setTitle(title)
            .setView(input)
            .setPositiveButton("OK") { _, _ ->
                val newValue = input.text.toString().toIntOrNull() ?: 0
                // The parsed value falls back to 0 when the field is empty or the text does not
                // fit an Int, so clearing the field and pressing OK saves 0.
                onInputEntered(newValue)
            }
            .create()
            .show()
    }

    /**
     * Turns a module cell into a labelled number field for the donation dialog: a non-clickable
     * title block on the left and an edit block in the middle, with no divider.
     */
    private fun TripleModuleCellView.setupNumberCell(modelValue: Int, modelTitle: String) {
        hideDivider()

        // The left block and the hint both show the same title, so the label stays visible even
        // when the field is empty.
        leftBlock = TextCellView(context).apply {
            isClickable = false
            text = modelTitle
        }

        mainBlock = EditTextCellView(context).apply {
            editText.apply {
                setDigitsOnlyKeyListener()
                // The dimension is resolved through the activity, and its pixel size is used as
                // equal padding on all four sides of the field.
                this@ServiceMenuActivity.getDimenPixelSize(R.dimen.double_dimen).let { setPadding(it, it, it, it) }
                setText(modelValue.toString())
                hint = modelTitle
                setBackgroundResource(R.drawable.bg_autocomplete_input)
            }
        }
    }
}
