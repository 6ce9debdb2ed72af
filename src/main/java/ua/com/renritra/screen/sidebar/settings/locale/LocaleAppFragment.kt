/*
 * A settings screen that lists the app's locales and switches to the one the user taps. On view
 * creation it sets up the close button and title, gives the adapter the current locale code from
 * AppLocaleProvider, and loads the locale list from the view model into the adapter. Tapping a
 * different locale calls changeLocale behind a debounce, with the callback's progress indicator,
 * and a completed change restarts the app through Launcher.
 */
package ua.com.renritra.screen.sidebar.settings.locale

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_locale_app.*
import org.kodein.di.generic.instance
import ua.com.renritra.R
import ua.com.renritra.domain.contract.AppLocaleProvider
import ua.com.renritra.domain.models.user.AppLocale
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.sidebar.settings.BaseSettingsFragment
import ua.com.renritra.screen.sidebar.settings.SettingsViewModel
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.getLocaleTitleRes

class LocaleAppFragment : BaseSettingsFragment(R.layout.fragment_locale_app) {
    override fun provideViewModelClass(): Class<SettingsViewModel> = SettingsViewModel::class.java

    private val appLocaleProvider by instance<AppLocaleProvider>()

    private val localesAdapter = LocalesRVAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ibClose.setOnClickListener { closeByBackPressed() }
        tvLocaleSettingsTitle.setText(getLocaleTitleRes())

        // The current locale is set before the list is requested, so the adapter has it when the
        // items arrive.
        localesAdapter.currentLocale = getCurrentLocale()
        with(rvLocales) {
            layoutManager = LinearLayoutManager(forceContext)
            adapter = localesAdapter
            localesAdapter.setItemClickListener(object : ItemClickListener<AppLocale> {
                override fun onItemClick(item: AppLocale, position: Int, view: View) {
                    selectLocale(item)
                }
            })
        }

        (viewModel as SettingsViewModel).getLocaleList()
            .subscribe(this::onLocalesListLoaded, this::showError)
            .also { addToUiSubscriptions(it) }
    }

    private fun getCurrentLocale(): String = appLocaleProvider.provideCurrentAppLocale()

    private fun onLocalesListLoaded(list: List<AppLocale>) {
        localesAdapter.updateItems(list)
    }

    private fun selectLocale(appLocale: AppLocale) {
        // Tapping the locale already in use returns early, so no request or restart happens.
        if (appLocale.locale == getCurrentLocale()) return

        runDebounceClickCode {
            // Progress is hidden on completion and on error, so the indicator clears whichever way
            // the change ends.
            viewModel.changeLocale(appLocale)
                .doOnSubscribe { callback.showProgress() }
                .doOnComplete { callback.hideProgress() }
                .doOnError { callback.hideProgress() }
                .subscribe(this::onLocaleChanged, this::showError)
                .also { addToUiSubscriptions(it) }
        }
    }

    internal fun onLocaleChanged() {
        // Needs the fragment to still be attached, because activity!! throws if it is null.
        Launcher.restartApp(activity!!)
    }
}
