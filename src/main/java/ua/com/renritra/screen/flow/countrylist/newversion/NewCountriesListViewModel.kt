/*
 * Loads country dial codes together with the saved selection, marks the saved one as selected, and
 * exposes loading, list, filter, error and done states through one LiveData. Loading starts in
 * init, so the state is already LOADING when the view first observes it. Results are copied into
 * countryList, which later searches filter without reloading, and selecting a country saves it and
 * then posts DONE.
 */
package ua.com.renritra.screen.flow.countrylist.newversion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.dialcode.CountryCodesRepository
import app.auth.dialcode.DialCodeMapper
import app.auth.dialcode.DialCodeRepository
import app.auth.dialcode.DialCodeSaver
import auth3.DialCode
import auth3.DialCodeData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.util.replaceContents
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class NewCountriesListViewModel(
    private val getCountryCodesListUseCase: CountryCodesRepository,
    private val getSelectedCountryDialCodeUseCase: DialCodeRepository,
    private val setSelectedCountryCodeUseCase: DialCodeSaver,
) : RiderBaseViewModel() {

    /**
     * Filled only once loading succeeds; before that, searches run on an empty list and post empty
     * results.
     */
    private val countryList = arrayListOf<DialCode>()

    private val state = MutableLiveData<State>()

    init {
        state.postValue(State.loading())

        // Both sources must succeed; if either fails, the zip posts one error state and no list is
        // shown.
        Single.zip(
            getCountryCodesListUseCase.loadCountryCodes(),
            getSelectedCountryDialCodeUseCase.loadDialCode(),
            prepareDialCodes()
        )
            .subscribe(this::onDialCodesLoaded, this::onDialCodesLoadFailed)
            .addDisposable2()
    }

    private fun onDialCodesLoaded(data: List<DialCode>) {
        countryList.replaceContents(data)
        // allDataShown asks the view to scroll to the selected entry, which filtered states never
        // do.
        state.postValue(State.allDataShown(data))
    }

    private fun onDialCodesLoadFailed(error: Throwable) {
        state.postValue(State.error(error))
    }

    private fun filterCountries(
        query: String,
        dialCodes: List<DialCode>
    ) = dialCodes.filterTo(ArrayList()) { it.name.startsWith(query, true) }

    private fun applySelectedDialCode(
        dialCodes: List<DialCode>,
        selectedCode: DialCodeData
    ) {
        dialCodes.forEach {
            // Case-insensitive, so a saved code in different letter case still matches, and every
            // other entry is cleared.
            it.selected = it.code.equals(selectedCode.countryCode, true)
        }
    }

    fun searchCountries(query: String) {
        // Short queries show the whole list
        if (query.length <= 2) {
            // The state holds countryList itself, not a copy, so it shares contents with the list
            // this ViewModel keeps.
            state.postValue(State.filtered(query, countryList))
        } else {
            val filtered = filterCountries(query, countryList)
            state.postValue(State.filtered(query, filtered))
        }
    }

    /**
     * Done is posted only when saving completes; a save error is posted as the error state.
     */
    fun selectCountry(dialCode: DialCode) {
        setSelectedCountryCodeUseCase.saveDialCode(DialCodeMapper().map(dialCode))
            .subscribe({ state.postValue(State.getDoneState()) }, { error -> state.postValue(State.error(error)) })
            .addDisposable2()
    }

    /**
     * Mutates the selected flags on the loaded items in place and returns that same list to the
     * zip.
     */
    private fun prepareDialCodes(): BiFunction<List<DialCode>, DialCodeData, List<DialCode>> =
        BiFunction { rawDialCodes, selectedDialCodeData ->
            applySelectedDialCode(rawDialCodes, selectedDialCodeData)
            rawDialCodes
        }

    fun getState(): LiveData<State> {
        return state
    }

    data class State(
        val type: StateType,
        val countryList: List<DialCode>? = null,
        val query: String? = null,
        val error: Throwable? = null,
        val scrollToSelectedItem: Boolean = false,
    ) {
        enum class StateType {

            LOADING,

            ALL_DATA_SHOWN,

            DATA_FILTERED,

            ERROR,

            DONE
        }

        companion object {

            fun loading() = State(StateType.LOADING)

            fun allDataShown(dialCode: List<DialCode>) = State(
                type = StateType.ALL_DATA_SHOWN,
                countryList = dialCode,
                scrollToSelectedItem = true,
            )

            fun filtered(query: String, dialCode: List<DialCode>) = State(
                type = StateType.DATA_FILTERED,
                countryList = dialCode,
                query = query,
            )

            fun error(e: Throwable) = State(
                type = StateType.ERROR,
                error = e,
            )

            fun getDoneState() = State(StateType.DONE)
        }
    }
}
