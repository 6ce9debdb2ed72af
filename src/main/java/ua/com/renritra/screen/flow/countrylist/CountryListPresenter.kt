/*
 * Loads the dial-code list when a view is attached and keeps it in dialCodes. The entry matching
 * the requested dial code is marked selected, and its index is sent so the view can scroll to it.
 * Search queries of two or more characters filter that cached list by country name. Shorter
 * queries show the full list again.
 */
package ua.com.renritra.screen.flow.countrylist

import android.annotation.SuppressLint

import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.domain.usecase.dialcodes.GetCountryCodesListUseCase
import ua.com.renritra.mvp.AbsPresenter
import ua.com.renritra.util.rx.doOnIOSubscribeOnMain

class CountryListPresenter(private val getCountryListUseCase: GetCountryCodesListUseCase) : AbsPresenter<CountryListContract.View>(), CountryListContract.Presenter {
	/**
	 * The cache of loaded entries; search results are always taken from it, never from the use
	 * case.
	 */
	private val dialCodes = mutableListOf<DialCode>()
	/**
	 * Set in attachView before loadCountries runs, so the index lookup sees the requested code.
	 */
	private var currentCountry = ""

	@SuppressLint("CheckResult")
	private fun loadCountries() {
		getCountryListUseCase.execute()
				.toObservable()
				.flatMapIterable { it }
				.map { it.copy() }
				.toList()
				.doOnIOSubscribeOnMain()
				.subscribe({
					dialCodes.clear()
					dialCodes.addAll(it)
					// The index is computed on it, but dialCodes holds the same items in the same
					// order, so it matches the list shown.
					view?.displayCountryList(dialCodes, indexOfDialCode(it, currentCountry))
				}, errorDefaultConsumer)
	}

	override fun onCountrySearchQuery(query: String) {
		when {
			// For example, "u" shows the full list, while "uk" filters.
			query.length >= 2 -> filterCountries(query, dialCodes)
			else -> view?.displaySearchList(dialCodes)
		}
	}

	override fun attachView(v: CountryListContract.View) {
		super.attachView(v)
		// Ukraine's dial code when none was passed
		currentCountry = v.getCurrentDialCodeFromParam() ?: "+380"
		loadCountries()
	}

	/**
	 * Marks only the first match as selected and returns its index. For example, [+1, +380] with
	 * "+380" gives 1. With no match, nothing is marked and 0 is returned, so the list scrolls to
	 * the top.
	 */
	private fun indexOfDialCode(list: List<DialCode>, currentDialCode: String): Int {
		list.forEachIndexed { index, dialCode ->
			if (dialCode.dialCode == currentDialCode) {
				dialCode.selected = true
				return index
			}
		}
		return 0
	}

	private fun filterCountries(quere: String, list: List<DialCode>) {
		val countryList = mutableListOf<DialCode>()
		val iterator = list.iterator()
		while (iterator.hasNext()) {
			val type = iterator.next()
			// The match ignores case, so "ra" finds names that contain "Ra" or "ra".
			if (type.name.contains(quere, true)) {
				countryList.add(type)
			}
		}
		view?.displaySearchList(countryList)
	}
}
