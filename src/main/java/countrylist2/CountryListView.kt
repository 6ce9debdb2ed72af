package countrylist2

import androidx.fragment.app.Fragment
import auth3.DialCode
import chat.presenter.BaseListener

/**
 * The country list screen as CountryListPresenter sees it: the code it opened with, and the lists
 * the presenter shows in it.
 */
interface CountryListView : BaseListener {
    val presenter: CountryListPresenter

    val countryCodeArgument: String?

    fun getFragment(): Fragment

    fun showCountries(countryCodes: List<DialCode>, currentCodeIndex: Int)

    fun showFilteredCountries(countryCodes: List<DialCode>)
}
