/*
 * Lets the user search for a city and pick it. The list first comes from the view model's cities
 * LiveData and is then replaced by the result of searchCities on each edit of the query. The
 * user's profile from getMe supplies the current city id, which both marks its row and decides
 * what a tap does. Tapping a different city sends updateCity with a progress indicator and then
 * restarts the main activity, while tapping the current city just closes the screen.
 */
package ua.com.renritra.screen.flow.citylist

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.fragment_city_list.*
import ua.com.renritra.R
import app.city2.City
import ua.com.renritra.screen.base.mvvm.AbsMvvmTransitionFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.makeClearable
import ua.com.renritra.uicomponents.util.view.setBgDrawable
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.observeLiveData
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.setScrollElevationDependency

class CityListFragment : AbsMvvmTransitionFragment<CityListViewModel>(R.layout.fragment_city_list)
    , ItemClickListener<City> {

    companion object {
        /** The activity's extras become the fragment's arguments. */
        fun newInstance(args: Bundle) = CityListFragment().apply { arguments = args }
    }

    private val citiesAdapter = CitiesAdapter()
    /**
     * Stays null until getMe emits, and while it is null any tapped city counts as a change.
     */
    private var currentCityId: Int? = null

    private lateinit var etQuery: EditText

    override fun provideViewModelClass(): Class<CityListViewModel> {
        return CityListViewModel::class.java
    }

    override fun provideViewsForTransitionHide(): List<View> {
        return emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ibClose.setOnClickListener { closeScreenByBackPressed() }
        setupSearchCell()
        setupCityList()

        this.observeLiveData(viewModel.getCities(), this::displayCityList)
        // A null profile is ignored, so the id and the check mark only follow a real emission.
        this.observeLiveData(viewModel.getMe()) {
            it?.let {
                currentCityId = it.cityId
                citiesAdapter.setCurrentCity(it.cityId)
            }
        }
    }

    override fun onItemClick(item: City, position: Int, view: View) {
        if (item.id != currentCityId) {
            // Progress is shown on subscribe and hidden on both error and completion, and the
            // request is disposed when the fragment stops.
            viewModel.updateCity(item)
                    .doOnSubscribe { showProgress() }
                    .doOnError { hideProgress() }
                    .doFinally { hideProgress() }
                    .subscribe(this::onCityChanged, this::showError).addTo(onStopDisposable)
        }
        else {
            // Choosing the city already set needs no request.
            closeScreenByBackPressed()
        }
    }

    private fun setupCityList() {
        citiesAdapter.setItemClickListener(this)
        rvCityList.layoutManager = LinearLayoutManager(forceContext)
        rvCityList.adapter = citiesAdapter
        // The header's elevation follows the list's scroll position.
        rvCityList.setScrollElevationDependency(llCityListHeader)
    }

    private fun setupSearchCell() {
        tmSearchCellView.hideDivider()
        tmSearchCellView.leftBlock = IconCellBlock(forceContext, R.drawable.ic_arrow_right)
        tmSearchCellView.mainBlock = EditTextCellView(forceContext).apply {
            hint = getStringL(R.string.settings_city_placeholder)
            // The field must be set here, before bindSearchQuery observes it.
            etQuery = editText
            makeClearable()
        }
        tmSearchCellView.getCellRootView().setBgDrawable(R.drawable.bg_autocomplete_input)
        bindSearchQuery()
    }

    private fun bindSearchQuery() {
        // skipInitialValue stops a search for the text present at binding; every later edit,
        // clearing included, starts a new searchCities call, and earlier calls are not disposed
        // here, so each result replaces the list as it arrives.
        RxTextView.textChanges(etQuery)
                .skipInitialValue()
                .map { value -> value.toString() }
                .subscribe(this::onCitySearchQuery, this::handleNonFatalError)
                .addToViewSubscriptions()
    }

    private fun onCitySearchQuery(query: String) {
        viewModel.searchCities(query)
                .subscribe(this::displayCityList, this::showError)
                .addTo(onStopDisposable)
    }

    private fun displayCityList(cities: List<City>?) {
        // A null list leaves the adapter showing its previous items.
        if(cities != null)
            citiesAdapter.updateItems(cities)
    }

    /**
     * After a city change the main activity restarts with a cleared stack, told that the user
     * changed the city.
     */
    private fun onCityChanged() {
        this.apply {
            Launcher.startMainActivity(activity = activity as Activity, clearStack = true, cityChangedByUser = true)
        }
    }

}
