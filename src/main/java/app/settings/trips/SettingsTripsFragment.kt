/*
 * Runs a trip-preferences screen with two switch cells, silence and non-smoker, backed by
 * SettingsTripsViewModel. onViewCreated sets up the back button and the cell captions, then
 * observes the view model's preferences. When preferences arrive, setUserCityPreferences checks
 * each switch whose key is in preselectedRideConditions and then attaches that switch's change
 * listener. Each later switch change toggles its key in the view model, and a handled back press
 * saves the result.
 */
package app.settings.trips

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageButton
import app.city2.UserCityPreferences
import app.di.ViewIds
import app.layout.asRightToggleButtonCell
import app.layout.uiSetSwitchWithCaption
import app.localization.LocalizedStrings
import app.ui.observeNonNullInFragment
import app.ui.ext.show
import order.flow.BackPressHandlerFragment
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.sidebar.settings.trips.SettingsTripsViewModel
import ui.base2.ViewModelFragment

/**
 * These keys are both looked up in preselectedRideConditions and passed to togglePreference, so
 * they must match the strings that list holds.
 */
private const val STATE_SILENCE = "silence"
private const val STATE_NON_SMOKER = "non_smoker"

class SettingsTripsFragment : ViewModelFragment<SettingsTripsViewModel>(R.layout.fragment_settings_trips), BackPressHandlerFragment {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBackButton()
        setupCells()

        // Every non-null emission re-runs the pre-check and re-attaches both listeners, not just
        // the first one.
        observeNonNullInFragment(viewModel.getPreferences(), ::setUserCityPreferences)
    }

    /**
     * Saving happens here rather than on each toggle, so switch changes are kept only when a back
     * press reaches this handler.
     */
    override fun onBackPress() {
        viewModel.savePreferences()
    }

    override fun provideViewModelClass(): Class<SettingsTripsViewModel> = SettingsTripsViewModel::class.java

    private fun setupBackButton() {
        requireView().findViewById<ImageButton>(ViewIds.backButton).apply { show(); setImageResource(R.drawable.ic_arrow_left); setOnClickListener(::onBackClick) }
    }

    private fun setupCells() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmSilence).uiSetSwitchWithCaption(
            LocalizedStrings.getScreenString(this, R.string.city_preference_silence_subtitle),
            LocalizedStrings.getScreenString(this, R.string.city_preference_silence_title),
            R.color.uk_subtitle,
            true,
            captionMaxLines = 1
        )
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmNonSmoker).uiSetSwitchWithCaption(
            LocalizedStrings.getScreenString(this, R.string.city_preference_non_smoker_subtitle),
            LocalizedStrings.getScreenString(this, R.string.city_preference_non_smoker_title),
            R.color.uk_subtitle,
            false,
            captionMaxLines = 1
        )
    }

    private fun setUserCityPreferences(preferences: UserCityPreferences?) {
        // The callback's parameter type is nullable, so it guards null itself as well.
        if (preferences == null) return
        with(preferences.preselectedRideConditions) {
            // A switch is only ever set to checked here; a key missing from the list leaves the
            // switch in whatever state it already had.
            if (STATE_SILENCE in this)
                requireView().findViewById<TripleModuleCellView>(ViewIds.tmSilence).asRightToggleButtonCell().setChecked(true)
            // The listener is set after the pre-check, so the setChecked call above runs before
            // this cell has this listener.
            requireView().findViewById<TripleModuleCellView>(ViewIds.tmSilence).asRightToggleButtonCell().setOnCheckChangeListener(::onSilenceChecked)
            if (STATE_NON_SMOKER in this)
                requireView().findViewById<TripleModuleCellView>(ViewIds.tmNonSmoker).asRightToggleButtonCell().setChecked(true)
            requireView().findViewById<TripleModuleCellView>(ViewIds.tmNonSmoker).asRightToggleButtonCell().setOnCheckChangeListener(::onNonSmokerChecked)
        }
    }

    /**
     * Uses the activity's back handling; when the fragment is detached, activity is null and
     * nothing happens.
     */
    private fun onBackClick(view: View) = activity?.onBackPressed()

    /**
     * The new value is ignored and the key is only flipped, so the view model's state stays in
     * line only if each event matches one real change.
     */
    private fun onSilenceChecked(checkbox: CompoundButton, value: Boolean) = viewModel.togglePreference(STATE_SILENCE)

    private fun onNonSmokerChecked(checkbox: CompoundButton, value: Boolean) = viewModel.togglePreference(STATE_NON_SMOKER)
}
