/*
 * Loads the dial code list when a view is attached, keeps it in countries, and answers search
 * queries with lists built from it. countryCode picks the row that is marked selected and scrolled
 * to.
 */
package countrylist2

import android.annotation.SuppressLint
import androidx.compose.runtime.internal.StabilityInferred
import app.auth.dialcode.CountryCodesRepository
import app.error2.ErrorReporter
import app.util3.ioToMainSingle
import auth3.DialCode
import chat.presenter.BasePresenter

@StabilityInferred(parameters = 0)
class CountryListPresenter(
        logger: ErrorReporter,
        private val getCountryListUseCase: CountryCodesRepository
) : BasePresenter<CountryListView>(logger) {

    private val countries = mutableListOf<DialCode>()
    private var countryCode: String = ""

    fun onSearchQueryChanged(query: String) {
        // Queries shorter than 2 characters, including an empty field, show the full list. For
        // example, "uk" filters by a case-insensitive substring match on name.
        if (query.length >= 2) {
            filterCountries(query, countries)
        } else {
            view?.showFilteredCountries(countries)
        }
    }

    override fun attach(v: CountryListView) {
        super.attach(v)
        // Falls back to "+380" when the view supplies no argument.
        countryCode = v.countryCodeArgument ?: "+380"
        loadCountries()
    }

    @SuppressLint("CheckResult")
    private fun loadCountries() {
        getCountryListUseCase.loadCountryCodes()
                .toObservable()
                .flatMapIterable { it }
                .map { it.copy() }
                .toList()
                .ioToMainSingle()
                .subscribe({ countries ->
                    onCountriesLoaded(countries)
                }, viewErrorHandler)
    }

    private fun onCountriesLoaded(loadedCountries: List<DialCode>) {
        countries.clear()
        countries.addAll(loadedCountries)
        // loadedCountries holds the same objects as countries, so the selected flag set here is
        // what the adapter displays.
        view?.showCountries(countries, indexOfCountry(loadedCountries, countryCode))
    }

    /**
     * A query that arrives before loading finishes filters an empty list and shows nothing.
     */
    private fun filterCountries(query: String, countries: List<DialCode>) {
        val filteredCountries = mutableListOf<DialCode>()

        countries.forEach {
            if (it.name.contains(query, true)) {
                filteredCountries.add(it)
            }
        }

        view?.showFilteredCountries(filteredCountries)
    }

    /**
     * The first match gets selected = true and returns its index, so a code at index 5 returns 5.
     * Later duplicates are left unmarked, and no match returns 0 with nothing marked.
     */
    private fun indexOfCountry(countries: List<DialCode>, countryCode: String): Int {
        countries.forEachIndexed { i, code ->
            if (code.dialCode == countryCode) {
                code.selected = true

                return i
            }
        }

        return 0
    }
}
