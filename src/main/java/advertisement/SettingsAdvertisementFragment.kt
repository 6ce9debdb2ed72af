/*
 * Settings screen with three advertisement toggle cells: discounts, news and partner offers.
 * onViewCreated shows a back arrow and fills each cell's title and subtitle from localized
 * strings. It then observes the view model's user preferences, and each non-null emission sets the
 * toggles and attaches listeners that forward changes to the view model setters. Saving is a
 * separate step: onBackPress calls updateUserPreferences, so changes made on screen go through
 * that call when back is handled.
 */
package advertisement

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import app.city2.UserPreferences
import app.di.ViewIds
import app.layout.asRightToggleButtonCell
import app.layout.setCellContent
import app.localization.LocalizedStrings
import app.ui.ext.show
import app.ui.observe
import order.flow.BackPressHandlerFragment
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.sidebar.settings.advertisement.SettingsAdvertisementViewModel
import ui.base2.ViewModelFragment

class SettingsAdvertisementFragment :
    ViewModelFragment<SettingsAdvertisementViewModel>(R.layout.fragment_settings_advertisement),
    BackPressHandlerFragment {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both bind steps run before observing, so the cells already have their content when the
        // first preferences arrive. setAdvertisementPreferences then looks up the same cells by
        // the same ids.
        bindBackButton()
        bindAdvertisementCells()

        this.observe(viewModel.getUserPreferences(), ::setAdvertisementPreferences)
    }

    private fun bindBackButton() {
        // The !! throws if there is no view or no view with this id, so this relies on being
        // called from onViewCreated.
        view?.findViewById<ImageButton>(ViewIds.backButton)!!.apply {
            show()
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener(::onBackClicked)
        }
    }

    private fun bindAdvertisementCells() {
        // rightViewType = 1 is passed to all three cells, and setAdvertisementPreferences later
        // treats each of them as a right toggle button cell.
        view?.findViewById<TripleModuleCellView>(ViewIds.tmDiscounts)!!.setCellContent(
            title = LocalizedStrings.getScreenString(this, R.string.settings_advertisement_discounts_title),
            subtitle = LocalizedStrings.getScreenString(this, R.string.settings_advertisement_discounts_subtitle),
            setDescriptionColorRes = R.color.uk_subtitle,
            isLeftToggleButtonVisible = true,
            rightViewType = 1
        )
        view?.findViewById<TripleModuleCellView>(ViewIds.tmNews)!!.setCellContent(
            title = LocalizedStrings.getScreenString(this, R.string.settings_advertisement_updates_title),
            subtitle = LocalizedStrings.getScreenString(this, R.string.settings_advertisement_updates_subtitle),
            setDescriptionColorRes = R.color.uk_subtitle,
            isLeftToggleButtonVisible = true,
            rightViewType = 1
        )
        view?.findViewById<TripleModuleCellView>(ViewIds.tmPartnersOffers)!!.setCellContent(
            title = LocalizedStrings.getScreenString(this, R.string.settings_advertisement_partners_gifts_title),
            subtitle = LocalizedStrings.getScreenString(this, R.string.settings_advertisement_partners_gifts_subtitle),
            setDescriptionColorRes = R.color.uk_subtitle,
            rightViewType = 1
        )
    }

    private fun setAdvertisementPreferences(preferences: UserPreferences?) {
        // A null emission leaves the toggles as they are.
        if (preferences == null) return
        view?.findViewById<View>(ViewIds.tmDiscounts)!!.asRightToggleButtonCell().apply {
            // setChecked runs before the listener is attached, so on the first emission the
            // initial value from preferences is not sent back through onDiscountsToggled.
            setChecked(preferences.showDiscounts)
            setOnCheckChangeListener { buttonView, isChecked ->
                onDiscountsToggled(buttonView, isChecked)
            }
        }
        view?.findViewById<View>(ViewIds.tmNews)!!.asRightToggleButtonCell().apply {
            setChecked(preferences.showNews)
            setOnCheckChangeListener { buttonView, isChecked ->
                onNewsToggled(buttonView, isChecked)
            }
        }
        view?.findViewById<View>(ViewIds.tmPartnersOffers)!!.asRightToggleButtonCell().apply {
            setChecked(preferences.showPartnersOffers)
            setOnCheckChangeListener { buttonView, isChecked ->
                onPartnersOffersToggled(buttonView, isChecked)
            }
        }
    }

    private fun onBackClicked(v: View) {
        // Hands the click to the activity's back handling instead of calling the view model here.
        activity?.onBackPressed()
    }

    private fun onPartnersOffersToggled(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.setPartnersOffersEnabled(isChecked)
    }

    private fun onDiscountsToggled(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.setDiscountsEnabled(isChecked)
    }

    private fun onNewsToggled(buttonView: CompoundButton, isChecked: Boolean) {
        viewModel.setNewsEnabled(isChecked)
    }

    override fun provideViewModelClass(): Class<SettingsAdvertisementViewModel> = SettingsAdvertisementViewModel::class.java
    override fun onBackPress() {
        // The toggle handlers only call the per-field setters, and this is where
        // updateUserPreferences is called.
        viewModel.updateUserPreferences()
    }
}
