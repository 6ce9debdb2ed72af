/*
 * Drives an address-search screen: text typed in the search cell is throttled and sent to the view
 * model as a query, and the view model answers through a single state stream that the fragment
 * renders as a suggestion list, a loader, an error toast or an edit form for an address. A click
 * on a suggestion goes back to the view model, and its item-selected result decides whether to
 * open favourites, the map picker or the add-unknown-address flow, or to fill the input with a
 * street or address. When the fragment writes into the search field itself, it first disposes the
 * text-change subscription and then subscribes again, so that its own text does not start a new
 * search. The Done button reads the shared onStreetSelected flag to choose between restoring the
 * last selected address and submitting the typed entrance. Setup in onViewCreated must run before
 * state is observed, because the state handlers use the search and entrance fields created during
 * setup.
 */
package ua.com.renritra.screen.flow.autocomplete

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_autocomplete.*

import ua.com.renritra.R
import ua.com.renritra.models.RoutePoint
import ua.com.renritra.models.SelectAddress
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.isStartRoutePoint
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getTwinCellRootView
import ua.com.renritra.uicomponents.util.cell.makeClearable
import ua.com.renritra.uicomponents.util.view.clear
import ua.com.renritra.uicomponents.util.view.setOnlyDigits
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.util.view.setBgDrawable
import ua.com.renritra.uicomponents.util.view.setTextWithStartEdit
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.invisible
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.search.SearchEditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.search.SearchWithHintEditText
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.getAddressName
import ua.com.renritra.util.getAddressNameForAutocomplete
import ua.com.renritra.util.hideElevation
import ua.com.renritra.util.entranceToInt
import ua.com.renritra.util.observeLiveDataNullSafety
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.util.rx.doOnComputationSubscribeOnMain

class AutocompleteFragment : BaseAutocompleteFragment<AutocompleteViewModel>(R.layout.fragment_autocomplete) {

    companion object {
        /**
         * Packs the address request into the fragment arguments through the base class, so it is
         * available again when the fragment is recreated.
         */
        fun newInstance(data: SelectAddress) : AutocompleteFragment {
            val fragment = AutocompleteFragment()
            fragment.arguments = BaseAutocompleteFragment.getArguments(data)
            return fragment
        }
    }

    private val adapter = AutocompleteRVAdapter()

    private var searchEditText: SearchWithHintEditText? = null
    private var entranceEditText: EditText? = null

    /**
     * Set by subscribeToQueryChanges and disposed before every programmatic edit of the search
     * text.
     */
    private var queryDisposable: Disposable? = null
    private var scrollElevationSubscription: Cancellable? = null

    private var stateSubscription: Cancellable? = null

    /**
     * True after a street was picked and the input now waits for a house number; showAddressInput
     * resets it to false.
     */
    private var onStreetSelected = false

    /**
     * The entrance cell is shown only when the request has isEntranceSelected set; otherwise it
     * keeps its layout visibility.
     */
    private fun showEntranceBlock(cellView: TwinBlockCellView) {
        if (viewModel.selectAddressData.isEntranceSelected){
            cellView.leftBlock
            cellView.visible()
            cellView.hideRightDivider()
        }
    }

    private fun onAddressSearchQuery(query: CharSequence) {
        btDone.invisible()
        viewModel.onQueryChanged(query.toRawQuery())
    }

    /**
     * OnStreetSelected and OnStreetSelectedWithoutCoords differ only in whether Done is enabled.
     * OnAddressSelected and AroundTheCity both post the result as the selection. The `!!` calls
     * expect the view model to fill result or query for these types.
     */
    private fun handleItemSelectedState(state: ItemSelectedState) {
        when(state.type) {
            ItemSelectedStateType.OpenFavorites -> openFavorites()
            ItemSelectedStateType.ChooseAddressOnTheMap -> chooseAddressOnMap(state)
            ItemSelectedStateType.OnAddressSelected -> selectAddressItem(state)
            ItemSelectedStateType.OnStreetSelected -> showStreetSelected(state.result!!, true)
            ItemSelectedStateType.OnStreetSelectedWithoutCoords -> showStreetSelected(state.result!!, false)
            ItemSelectedStateType.AddUnknownAddress -> openAddUnknownAddress(state.query!!)
            ItemSelectedStateType.AroundTheCity -> selectAddressItem(state)
        }
    }

    /**
     * Reverses showAddresses: the list is hidden, and Done and the entrance cell come back. This
     * runs only if the list is currently shown.
     */
    private fun hideAddressList() {
        if (rvAutocomplete.isVisible) {
            rvAutocomplete.isVisible = false
            btDone.visible()
            twEntranceCellView.visible()
        }
    }

    private fun setupRecyclerView() {
        adapter.setItemClickListener(object : ItemClickListener<UIAddress> {
            override fun onItemClick(item: UIAddress, position: Int, view: View) {
                // A click is handled only if the layout manager still has a view at that position.
                val rec = rvAutocomplete.layoutManager?.findViewByPosition(position)
                if (rec != null) {
                    selectAddressAndHandle(item)
                }
            }
        })

        rvAutocomplete.layoutManager = LinearLayoutManager(forceContext)
        rvAutocomplete.adapter = adapter
        setupHeaderElevation()
    }

    private fun setupEntranceCell() {
        val cell = twEntranceCellView
        cell.setDividerByMainContent()

        val cellView = EditTextCellView(cell.context).apply {
            setHint(context.getStringL(R.string.fav_addresses_addnew_entrance))
            setTextLinesPolicy(TextLinePolicy(1))
        }
        // A numeric keyboard and a digits-only filter keep the entrance text parseable by
        // entranceToInt.
        cellView.editText.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            setOnlyDigits()
        }.also {
            entranceEditText = it
        }
        cellView.makeClearable()

        cell.setLeftBlock(cellView)
        cell.getTwinCellRootView().isClickable = false
        showEntranceBlock(cell)
    }

    private fun setupSearchCell() {
        val cellView = tmAutocompleteView
        cellView.hideDivider()
        cellView.setLeftBlock(IconCellBlock(cellView.context, R.drawable.ic_arrow_right))

        val autocompleteCell = SearchEditTextCellView(cellView.context)
            .apply {
                setHint(getSearchHint())
            }
        val editText = autocompleteCell.editText
            .apply {
                setSingleLine()
            }
        autocompleteCell.makeClearable()
        editText.startEdit(true)
        searchEditText = editText
        cellView.setMainBlock(autocompleteCell)
        cellView.getCellRootView().setBgDrawable(R.drawable.bg_autocomplete_input)

        // Subscribes only here, after searchEditText is assigned, because toRawQuery and
        // RxTextView need a non-null field.
        subscribeToQueryChanges()
    }

    private fun onAddressDetailsError() {
        hideLocationLoadingProgress(false)
        showToast(R.string.ap_details_error)
    }

    /**
     * withDone is true only for the HideLoaderShowButton state. In the error paths Done stays
     * hidden.
     */
    private fun hideLocationLoadingProgress(withDone: Boolean) {
        lavProgress.isInvisible = true
        lavProgress.cancelAnimation()
        if (withDone) {
            btDone.isVisible = true
        }
    }

    private fun onAddressListError() {
        hideLocationLoadingProgress(false)
        showToast(R.string.ap_list_error)
    }

    private fun closeWithEntrance() {
        // Requires setupEntranceCell to have run, because entranceEditText is assigned only there.
        val entrance = entranceEditText!!.text.toString().entranceToInt()
        viewModel.onEntranceSelected(entrance)
    }

    private fun closeWithStreetSelected() {
        viewModel.restoreLastSelectedAddress()
    }

    private fun openFavorites() {
        hideKeyboardAndElevation()
        callback?.showFavoritesList(selectAddressData)
    }

    private fun hideKeyboardAndElevation() {
        hideElevation()
        view?.hideKeyboard()
    }

    /**
     * The start route point gets the pick-up hint, and every other point gets the destination
     * hint.
     */
    private fun getSearchHint(): String = when(viewModel.selectAddressData.routePoint) {
        RoutePoint.Start -> getStringL(R.string.addresses_pick_up)
        else -> getStringL(R.string.addresses_where_go)
    }

    private fun setupClickListeners() {
        ibClose.setOnClickListener {
            closeScreenByBackPressed()
        }
        btDone.setOnClickListener {
            if (onStreetSelected) {
                closeWithStreetSelected()
            } else {
                closeWithEntrance()
            }
        }
    }

    /**
     * skipInitialValue drops the current text that is emitted on subscribe, so resubscribing does
     * not repeat a search. doOnNext stores every keystroke in viewModel.query before the throttle.
     * The search itself runs only after 350 ms without a new change, so typing "Kh" and then "Kha"
     * within 350 ms sends only "Kha".
     */
    private fun subscribeToQueryChanges()  {
        queryDisposable = RxTextView.textChanges(searchEditText!!)
            .skipInitialValue()
            .doOnNext {
                viewModel.query = it.toRawQuery()
            }
            .throttleWithTimeout(350, TimeUnit.MILLISECONDS)
            .doOnComputationSubscribeOnMain()
            .subscribe({
                onAddressSearchQuery(it)
            }, {
                handleNonFatalError(it)
            }).addToViewSubscriptions()
    }

    private fun disposeQuerySubscription() {
        queryDisposable?.disposeAndRemoveFromViewSubscriptions()
    }

    private fun observeState() {
        // The returned Cancellable is kept so that onDestroyView can stop delivery to views that
        // are being torn down.
        stateSubscription = observeLiveDataNullSafety(viewModel.getResultData()) {
            handleState(it)
        }
    }

    private fun showLocationLoadingProgress() {
        btDone.isInvisible = true
        lavProgress.playAnimation()
        lavProgress.isVisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so viewModel.selectAddressData is already set when
        // getSearchHint reads it in setupSearchCell.
        viewModel.onSelectAddress(this.selectAddressData)
    }

    override fun onDestroyView() {
        stateSubscription?.cancel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The same key is read back in onViewCreated to restore the typed search text.
        searchEditText?.saveState(outState, "KEY_AUTOCOMPLETE_SEARCH")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupSearchCell()
        setupEntranceCell()
        setupRecyclerView()
        // Observation starts last, so every handler finds the search and entrance fields and the
        // adapter already set up.
        observeState()

        if(savedInstanceState != null) {
            searchEditText?.restoreState(savedInstanceState, "KEY_AUTOCOMPLETE_SEARCH")
        } else {
            // Initial suggestions are requested only on a fresh start. A recreated screen restores
            // its text instead.
            viewModel.loadSuggestionsForState(false)
        }
    }

    override fun provideViewModelClass(): Class<AutocompleteViewModel> = AutocompleteViewModel::class.java

    private fun setupHeaderElevation() {
        scrollElevationSubscription = rvAutocomplete.setScrollElevationDependency(llAutocompleteHeader, true)
    }

    private fun CharSequence.toRawQuery(): String = searchEditText!!.getRawQuery(this)

    private fun applyEditState(state: State) {
        fillEditAddress(state)
    }

    /**
     * Unlike applyEditState, the text set here is not reported as a query, because the
     * subscription is off during setText and skipInitialValue ignores it on resubscribe.
     */
    private fun applyEditStateAndResubscribe(state: State) {
        disposeQuerySubscription()
        fillEditAddress(state)
        subscribeToQueryChanges()
    }

    private fun showAddresses(addresses: List<UIAddress>) {
        adapter.updateItems(addresses)
        // Each new list scrolls back to the top, so fresh results are seen from the first item.
        rvAutocomplete.smoothScrollToPosition(0)
        if (!rvAutocomplete.isVisible) {
            rvAutocomplete.isVisible = true
            btDone.invisible()
            twEntranceCellView.gone()
            // hideElevation cancels the scroll-elevation link when favourites or the map are
            // opened. It is recreated each time the list becomes visible again, after the
            // previous link is cancelled.
            scrollElevationSubscription?.cancel()
            setupHeaderElevation()
        }
    }

    /**
     * The result is required here, because both OnAddressSelected and AroundTheCity hand over a
     * concrete address.
     */
    private fun selectAddressItem(state: ItemSelectedState) {
        val result = state.result!!
        viewModel.postSelectedAddress(result)
    }

    private fun fillEditAddress(state: State) {
        searchEditText?.apply {
            val addr = state.editAddress!!
            val addressWithHint = addr.getAddressName(selectAddressData)
            setText(addressWithHint)
            startEdit(true)
        }
    }

    private fun openMapPicker(address: UIAddress) {
        // The passed address is changed in place to the map type before it is handed to the
        // callback.
        address.apply { addressType = UIAddress.AddressType.CHOOSE_ON_MAP_ADDRESS_TYPE }
        viewModel.trackEvent("Pick on Map Screen")
        callback?.showEditAddressMapMode(address, selectAddressData.isStartRoutePoint)
    }

    /**
     * Switches from the list to the form: the white background, hidden list, address text and
     * entrance text are set while the query subscription is off, so none of this text triggers a
     * search.
     */
    private fun showAddressInput(address: UIAddress) {
        flAutocompleteContent.setBGColor(R.color.white)
        onStreetSelected = false
        hideAddressList()
        disposeQuerySubscription()
        searchEditText?.apply {
            setText(address.getAddressNameForAutocomplete())
        }
        entranceEditText?.setTextWithStartEdit(address.entranceVar)
        subscribeToQueryChanges()
    }

    /**
     * Each state type maps to exactly one UI reaction, and the EditEntrance state must carry
     * editAddress.
     */
    private fun handleState(state: State) {
        when(state.type) {
            StateType.Success -> showAddresses(state.list)
            StateType.EditEntrance -> showAddressInput(state.editAddress!!)
            StateType.EditAddress -> handleEditAddressState(state)
            StateType.CloseWithResult -> handleRoutePointResult(state.editAddress)
            StateType.ShowDoneButton -> btDone.visible()
            StateType.ShowLoader -> showLocationLoadingProgress()
            StateType.HideLoader -> hideLocationLoadingProgress(false)
            StateType.HideLoaderShowButton -> hideLocationLoadingProgress(true)
            StateType.AddressDetailsError -> onAddressDetailsError()
            StateType.AddressListError -> onAddressListError()
        }
    }

    private fun formatStreetHouse(title: String) = getString(R.string.format_street_house, title)

    private fun getHouseLabel() = getStringL(R.string.common_house)

    private fun handleEditAddressState(state: State) {
        // With needStartSearch true, the subscription stays live, so the new text flows through
        // the throttle and starts a search. Otherwise the text is set silently.
        if (state.needStartSearch) applyEditState(state)
        else applyEditStateAndResubscribe(state)
    }

    private fun openAddUnknownAddress(query: String) {
        searchEditText?.clear()
        callback?.openAddUnknownAddress(query)
    }

    private fun selectAddressAndHandle(address: UIAddress) {
        // Debouncing guards against several quick taps each sending a selection to the view model.
        runDebounceClickCode {
            viewModel.handleAutocompleteItemSelected(address) {
                handleItemSelectedState(it)
            }
        }
    }

    private fun hideElevation() {
        scrollElevationSubscription?.cancel()
        llAutocompleteHeader.hideElevation()
    }

    private fun chooseAddressOnMap(state: ItemSelectedState) {
        hideKeyboardAndElevation()
        // The address already stored in the request takes priority, and the clicked result is the
        // fallback when that is null.
        val addressHeader = selectAddressData.currentAddressPoint
        if (addressHeader != null) {
            openMapPicker(addressHeader)
        } else {
            openMapPicker(state.result!!)
        }
    }

    /**
     * Done becomes visible but is enabled only when the street has coordinates. The search field
     * gets the street-and-house format with the house label as its hint. The street title is
     * searched at once through onAddressSearchQuery, which skips the 350 ms throttle, and
     * viewModel.query is set by hand because doOnNext does not run while the subscription is
     * disposed.
     */
    private fun showStreetSelected(address: UIAddress, selectionEnabled: Boolean) {
        btDone.isEnabled = selectionEnabled
        onStreetSelected = true
        btDone.visible()
        val title = address.address
        val text = formatStreetHouse(title)
        val hint = getHouseLabel()
        disposeQuerySubscription()
        searchEditText?.apply {
            setTextWithHintStreet(text, hint, title)
        }
        viewModel.query = title
        onAddressSearchQuery(title)
        subscribeToQueryChanges()
    }
}
