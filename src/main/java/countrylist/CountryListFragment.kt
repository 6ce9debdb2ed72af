/*
 * Shows a searchable list of dial codes: edits in the search cell go to
 * NewCountriesListViewModel.searchCountries, and the view model's State stream decides what the
 * list shows, whether it scrolls to the selected country, and when the screen closes. Tapping a
 * row calls selectCountry, and a later DONE state finishes with the shared-element transition.
 * setupSearchBlock must run before anything uses queryEditText, because it assigns that lateinit
 * field and starts the text subscription. When a filtered state brings a query that differs from
 * the field, the field is rewritten with the subscription paused so the write does not trigger
 * another search.
 */
package countrylist

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import ua.com.renritra.uicomponents.util.cell.makeClearable
import app.ui.ext.hide
import app.ui.observerFragment
import auth3.DialCode
import com.jakewharton.rxbinding4.widget.textChanges
import countrylist2.CountryListAdapter
import io.reactivex.rxjava3.disposables.Disposable
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.screen.flow.countrylist.newversion.NewCountriesListViewModel
import ua.com.renritra.screen.flow.countrylist.newversion.NewCountriesListViewModel.State
import ui.base2.SharedTransitionFragment
import ui.recycler.ItemAdapter
import ua.com.renritra.util.setScrollElevationDependency

@StabilityInferred(parameters = 0)
class CountryListFragment :
    SharedTransitionFragment<NewCountriesListViewModel>(R.layout.fragment_new_countries_list),
    ItemAdapter.OnItemClickListener<DialCode> {

    companion object Factory {
        /**
         * Arguments are set only for a non-null code; with null the fragment has no arguments
         * bundle at all, not a bundle without the key.
         */
        fun newInstance(countryCode: String?): CountryListFragment {
            val fragment = CountryListFragment()

            if (countryCode != null) {
                val args = Bundle()
                args.putString("KEY_COUNTRY_CODE", countryCode)
                fragment.arguments = args
            }

            return fragment
        }
    }

    /**
     * Holds the live text-change subscription so setQuery can cancel it before writing text into
     * the field.
     */
    private var queryDisposable: Disposable? = null
    /**
     * The Lazy delegate behind `adapter`, so the CountryListAdapter is built on first use, in
     * setupRecyclerView.
     */
    private val countryAdapter = lazy { CountryListAdapter() }
    private lateinit var queryEditText: EditText
    private val adapter by countryAdapter

    /**
     * Disposing first means setText reaches no subscriber; the new subscription skips its initial
     * value, so the text just written never becomes a search request.
     */
    private fun setQuery(query: String) {
        queryDisposable?.dispose()
        queryEditText.setText(query)
        subscribeToQueryChanges()
    }

    // Falls back to the top of the list when no country is selected
    private fun findSelectedPosition(countries: List<DialCode>): Int {
        // If several items are marked selected, the first one wins; for [A, B(selected), C] this
        // returns 1.
        for ((position, item) in countries.withIndex()) {
            if (item.selected) return position
        }
        return 0
    }

    private fun setupRecyclerView() {
        adapter.setClickListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.rvCountryList).layoutManager = LinearLayoutManager(requiredContext)
        requireView().findViewById<RecyclerView>(ViewIds.rvCountryList).adapter = adapter

        val rvCountryList = requireView().findViewById<RecyclerView>(ViewIds.rvCountryList)
        val llCountryListHeader = requireView().findViewById<View>(ViewIds.llCountryListHeader)
        rvCountryList.setScrollElevationDependency(llCountryListHeader)
    }

    private fun setupSearchBlock() {
        val searchBlock = requireView().findViewById<TripleModuleCellView>(ViewIds.searchCell)
        searchBlock.hideDivider()
        val ctx = searchBlock.context
        searchBlock.setLeftBlock(IconCellBlock(ctx, R.drawable.ic_search))
        val searchEditText = EditTextCellView(requiredContext)
        searchEditText.hint = getString(R.string.addresses_your_country)

        queryEditText = searchEditText.editText
        searchEditText.makeClearable()

        searchBlock.setMainBlock(searchEditText)

        // Safe to start only here, after queryEditText was assigned above.
        subscribeToQueryChanges()
    }

    private fun handleState(state: State) {
        // Each type relies on fields being set: ALL_DATA_SHOWN needs countryList, ERROR needs
        // error, DATA_FILTERED needs countryList and query, and a null there throws from `!!`; any
        // other type is ignored.
        when (state.type) {
            State.StateType.LOADING -> showLoading()
            State.StateType.ALL_DATA_SHOWN -> showCountries(state.countryList!!, state.scrollToSelectedItem)
            State.StateType.ERROR -> showError(state.error!!)
            State.StateType.DATA_FILTERED -> showFilteredCountries(state)
            State.StateType.DONE -> onDone()
            else -> Unit
        }
    }

    private fun showCountries(
        countries: List<DialCode>,
        scrollToSelectedItem: Boolean
    ) {
        // Items are replaced before scrolling so the selected position indexes into the new list.
        adapter.resetItems(countries)

        if (scrollToSelectedItem) {
            val selectedPosition = findSelectedPosition(countries)
            requireView().findViewById<RecyclerView>(ViewIds.rvCountryList).scrollToPosition(selectedPosition)
        }
    }

    private fun showFilteredCountries(state: State) {
        val countries = state.countryList!!

        val query = state.query!!

        showCountries(countries, state.scrollToSelectedItem)

        // Skips the rewrite when the field already shows the query, such as a state produced by
        // the user's own typing, so their text and cursor are left alone.
        if (queryEditText.text.toString() != query) {
            setQuery(query)
        }
    }

    private fun subscribeToQueryChanges() {
        // skipInitialValue drops the value textChanges emits on subscribe, so only real edits
        // search; the result of addToViewDisposables is what setQuery later disposes.
        queryDisposable = queryEditText.textChanges()
            .skipInitialValue()
            .map { it.toString() }
            .subscribe(
                { onCountrySearchQuery(it) },
                { showError(it) }
            )
            .addToViewDisposables()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageButton>(ViewIds.backButton).setImageResource(R.drawable.ic_arrow_left)
        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener { finishAfterTransition() }
        setupSearchBlock()
        setupRecyclerView()

        // The list starts hidden before the first state is observed.
        requireView().findViewById<View>(ViewIds.rvCountryList).hide()

        // Observation starts last so handleState can already use queryEditText and the adapter.
        observerFragment(viewModel.getState(), ::handleState)
    }

    override fun setEnterTransition(transition: Any?) {
        // The listener is attached before the transition is handed to the superclass.
        addTransitionListener(transition)
        super.setEnterTransition(transition)
    }

    private fun onDone() {
        finishAfterTransition()
    }

    private fun onCountrySearchQuery(query: String) {
        viewModel.searchCountries(query)
    }

    override fun provideViewModelClass(): Class<NewCountriesListViewModel> {
        return NewCountriesListViewModel::class.java
    }

    override fun provideSharedViews(): List<ViewGroup> {
        return listOf(
            requireView().findViewById(ViewIds.llCountryListHeader),
            requireView().findViewById(ViewIds.rvCountryList)
        )
    }

    override fun onItemClick(item: DialCode, position: Int, view: View) {
        // Only reports the choice; the screen closes when the view model emits DONE.
        viewModel.selectCountry(item)
    }

    private fun showLoading() {
        // LOADING clears the rows rather than showing a separate indicator.
        adapter.resetItems(emptyList())
    }

    override fun showError(exception: Throwable) {
        super.showError(exception)
    }
}
