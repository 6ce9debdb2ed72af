/*
 * Shows a searchable list of countries with dial codes and renders whatever state its view model
 * publishes. Typing in the search field is turned into strings and passed to the view model's
 * search. Clicking a row passes that DialCode to the view model's selection method. Results come
 * back only through the observed state, where each state type maps to one screen action: emptying
 * the list, showing or filtering items, reporting an error, or closing the screen. The search
 * subscription is torn down and recreated whenever a filtered state carries a query that must be
 * written back into the field.
 */
package ua.com.renritra.screen.flow.countrylist.newversion

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_new_countries_list.*

import ua.com.renritra.R
import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.screen.base.mvvm.AbsMvvmTransitionFragment
import ua.com.renritra.screen.flow.countrylist.CountriesAdapter
import ua.com.renritra.uicomponents.util.cell.makeClearable
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.util.observeLiveDataNullSafety
import ua.com.renritra.util.setScrollElevationDependency

class NewCountriesListFragment :
        AbsMvvmTransitionFragment<NewCountriesListViewModel>(R.layout.fragment_new_countries_list),
        ItemClickListener<DialCode> {

    companion object {
        /**
         * The country code is stored under KEY_COUNTRY_CODE only when one is given; with null the
         * fragment gets no arguments bundle at all.
         */
        fun newInstance(countryCode: String? = null): NewCountriesListFragment = NewCountriesListFragment().apply {
            if (countryCode != null) {
                val bundle = Bundle().apply {
                    putString("KEY_COUNTRY_CODE", countryCode)
                }
                arguments = bundle
            }
        }
    }

    private lateinit var etQuery: EditText

    private val adapter by lazy { CountriesAdapter() }

    private var searchSubscription: Disposable? = null

    /**
     * Order matters: setupSearchView assigns the lateinit etQuery and subscribes before the state
     * observer is attached, so a DATA_FILTERED state can read and write the field safely.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ibClose.setImageResource(R.drawable.ic_arrow_left)
        ibClose.setOnClickListener { closeScreenByBackPressed() }
        setupSearchView()
        setupRecyclerView()
        rvCountryList.gone()
        observeLiveDataNullSafety(viewModel.getState(), ::onStateChanged)

    }

    private fun setupRecyclerView() {
        adapter.setItemClickListener(this)
        rvCountryList.layoutManager = LinearLayoutManager(forceContext)
        rvCountryList.adapter = adapter
        rvCountryList.setScrollElevationDependency(llCountryListHeader)
    }

    private fun setupSearchView() {
        tmSearchCellView.hideDivider()
        tmSearchCellView.setLeftBlock(IconCellBlock(tmSearchCellView.context, R.drawable.ic_search))
        val editTextCellView = EditTextCellView(forceContext).apply {
            setHint(getString(R.string.addresses_your_country))
        }
        etQuery = editTextCellView.editText
        makeClearable(editTextCellView)
        tmSearchCellView.setMainBlock(editTextCellView)
        subscribeToSearch()
    }

    private fun subscribeToSearch() {
        // skipInitialValue drops the text present at subscription time, so only later edits reach
        // searchCountries; each text change is forwarded as it happens.
        searchSubscription = RxTextView.textChanges(etQuery)
                .skipInitialValue()
                .map { it.toString() }
                .subscribe({
                    onCountrySearchQuery(it)
                }, {
                    showError(it)
                }).addToViewSubscriptions()
    }

    /**
     * The !! on countryList and error assume the view model fills those fields for ALL_DATA_SHOWN,
     * DATA_FILTERED and ERROR; a missing one throws NullPointerException here. Any other type is
     * ignored.
     */
    private fun onStateChanged(state: NewCountriesListViewModel.State) {
        when (state.type) {
            NewCountriesListViewModel.State.StateType.LOADING -> showLoading()
            NewCountriesListViewModel.State.StateType.ALL_DATA_SHOWN -> showCountries(state.countryList!!, state.scrollToSelectedItem)
            NewCountriesListViewModel.State.StateType.ERROR -> handleError(state.error!!)
            NewCountriesListViewModel.State.StateType.DATA_FILTERED -> onDataFiltered(state)
            NewCountriesListViewModel.State.StateType.DONE -> onDone()
            else -> {
            }
        }
    }

    private fun showLoading() {
        // Loading is represented only by emptying the adapter.
        adapter.updateItems(emptyList())
    }


    private fun onCountrySearchQuery(query: String) {
        viewModel.searchCountries(query)
    }

    private fun showCountries(dialCodeList: List<DialCode>, scrollToSelectedItem: Boolean) {
        adapter.updateItems(dialCodeList)
        if (scrollToSelectedItem) {
            rvCountryList.scrollToPosition(findSelectedPosition(dialCodeList))
        }
    }

    /**
     * Returns the index of the first selected item, or 0 when none is selected; for example, with
     * [Austria, Belgium (selected), Chile] it returns 1, and with no selection the list scrolls to
     * the top.
     */
    private fun findSelectedPosition(dialCodeList: List<DialCode>): Int {
        dialCodeList.forEachIndexed { index, dialCode ->
            if (dialCode.selected)
                return index
        }
        return 0
    }

    private fun handleError(error: Throwable) {
        showError(error)
    }

    private fun onDone() {
        closeScreenByBackPressed()
    }

    private fun onDataFiltered(state: NewCountriesListViewModel.State) {
        val countryList = state.countryList!!
        // The query is also force-unwrapped, so a DATA_FILTERED state without one fails here.
        val query = state.query!!
        showCountries(countryList, state.scrollToSelectedItem)
        // Only rewrite the field when the text differs, to avoid re-triggering the search
        if (etQuery.text.toString() != query) {
            setQuery(query)
        }
    }

    private fun setQuery(query: String) {
        // Disposing first means setText does not emit into searchCountries, so writing the view
        // model's query back cannot start a new search; the fresh subscription then skips the
        // just-set text as its initial value.
        searchSubscription?.dispose()
        etQuery.setText(query)
        subscribeToSearch()
    }

    override fun provideViewModelClass(): Class<NewCountriesListViewModel> = NewCountriesListViewModel::class.java

    override fun provideViewsForTransitionHide(): List<ViewGroup> = listOf(llCountryListHeader, rvCountryList)

    override fun setEnterTransition(transition: Any?) {
        addTransitionListener(transition)
        super.setEnterTransition(transition)
    }

    /**
     * Selection is left entirely to the view model; the screen closes once the view model answers
     * with a DONE state.
     */
    override fun onItemClick(item: DialCode, position: Int, view: View) {
        viewModel.selectCountry(item)
    }
}
