/*
 * Lists the app locales in a RecyclerView, marks the current one and switches the app to the one
 * the user taps. prepareView runs before loadLocales, so the adapter is attached and knows the
 * selected tag before the list from SettingsViewModel arrives. A tap on a different locale asks
 * the view model to change it, shows progress while that runs, and restarts the app on success.
 * Both subscriptions go to the pause disposables.
 */
package app.locale

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.domain.models.user.AppLocale
import app.di.ViewIds
import app.navigation.ActivityNavigator
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.settings2.BaseViewModelFragment
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import ui.recycler.ItemAdapter

class LocaleFragment : BaseViewModelFragment(R.layout.fragment_locale_app) {

    private val appLocaleProvider by instance<AppLocaleProvider>()
    private val localesAdapter: LocalesAdapter = LocalesAdapter()

    override fun provideViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareView()
        loadLocales()
    }

    private fun loadLocales() {
        viewModel.getLocaleList()
            .subscribe(::showLocales, ::showError)
            .let { it.addToPauseDisposables() }
    }

    private fun prepareView() = with(requireView()) {
        findViewById<ImageButton>(ViewIds.ibBack).setOnClickListener(::onBackClick)
        findViewById<TextView>(ViewIds.tvToolbarTitle).setText(R.string.settings_language_title)

        // This is set only once. A successful change restarts the app, so the adapter's mark is
        // never refreshed here.
        localesAdapter.selectedLocale = currentLocaleTag

        findViewById<RecyclerView>(ViewIds.rvItems).layoutManager = LinearLayoutManager(requiredContext)
        findViewById<RecyclerView>(ViewIds.rvItems).adapter = localesAdapter

        localesAdapter.setClickListener(object : ItemAdapter.OnItemClickListener<AppLocale> {
            override fun onItemClick(item: AppLocale, position: Int, v: View) {
                changeLocale(item)
            }
        })
    }

    private fun showLocales(localeList: List<AppLocale>) {
        // The list comes from getLocaleList. Replacing the items rebinds the rows against the
        // selectedLocale set in prepareView.
        localesAdapter.resetItems(localeList)
    }

    private fun changeLocale(locale: AppLocale) {
        // Tapping the locale that is already active does nothing, so there is no request and no
        // restart.
        if (locale.locale != currentLocaleTag) {
            subscribeDebouncedAction {
                // Progress is hidden on both completion and error, so a failed change leaves no
                // spinner. Errors go to showError.
                viewModel.changeLocale(locale)
                    .doOnSubscribe { progressCallback.showProgress() }
                    .doOnComplete { progressCallback.hideProgress() }
                    .doOnError { progressCallback.hideProgress() }
                    .subscribe({ restartApp() }, { showError(it) })
                    .let { it.addToPauseDisposables() }
            }
        }
    }

    private fun restartApp() {
        ActivityNavigator.restartApp(requireActivity())
    }

    private fun onBackClick(v: View) {
        goBack()
    }

    /**
     * This is read from the provider on every access rather than cached, so each comparison uses
     * the locale in effect at that moment.
     */
    private val currentLocaleTag: String
        get() = appLocaleProvider.provideCurrentAppLocale()
}
