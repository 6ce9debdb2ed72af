/*
 * Runs an address search screen. Text typed into the search field goes to the view model on every
 * change, and after a pause it becomes a query. The view model answers through State objects,
 * which this fragment renders as the suggestion list, the loader, the Done button, entrance
 * editing, errors or a final result. Tapping a suggestion goes through onAddressClicked, and the
 * ItemSelectedState it returns decides the next step. isSubmitReady is shared by
 * applySelectedAddress, showEntranceEdit and the Done button. The search subscription must be
 * disposed before the code changes the search text itself and created again afterwards.
 */
package address.select

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.TrackingHelper
import app.layout.findTwinContentView
import app.layout.getContentView
import app.layout.makeClearable
import app.localization.getLocalizedString
import app.localization.getScreenString
import app.mapping.getFullAddress
import app.mapping.isDeliveryType
import app.mapping.parseIntOrZero
import app.mapping.selectDisplayAddress
import app.order.ui.NavigationTarget
import app.order.ui.SelectAddress
import app.order.ui.isRoutePointDefault
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.address.UIAddress
import ua.com.renritra.util.setScrollElevationDependency
import app.ui.ext.addKeyboardVisibilityChangesListener
import ua.com.renritra.util.hideElevation
import app.ui.modulecell.setCityCell
import app.ui.observerFragment
import app.ui.ext.clearText
import app.ui.ext.focusEditText
import app.ui.ext.hide
import app.ui.ext.hideKeyboard
import app.ui.ext.invisible
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.setDigitsOnlyKeyListener
import app.ui.ext.setTextAndShowKeyboard
import app.ui.ext.setVisible
import app.ui.ext.show
import app.util3.observeOnMainComputation
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.widget.textChanges
import editcell.EditTextCellView2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.cells.TwinBlockCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.search.SearchWithHintEditText
import ua.com.renritra.screen.flow.autocomplete.ItemSelectedStateType as ItemSelectedType
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.screen.flow.autocomplete.AutocompleteViewModel
import ui.recycler.ItemAdapter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Fragment for the autocomplete layout; the view model type comes from provideViewModelClass.
 */
class AutocompleteFragment
    : BaseSelectAddressFragment<AutocompleteViewModel>(R.layout.fragment_autocomplete) {

    companion object {
        /**
         * The arguments are built from the SelectAddress by createArgs and read back through
         * getArgs in onCreate, the click handlers and pickOnMap.
         */
        fun newInstance(data: SelectAddress) = AutocompleteFragment().apply {
            arguments = BaseSelectAddressFragment.createArgs(data)
        }
    }

    // Both fields are set in the setup methods, so they stay null until onViewCreated has run.
    private var searchEditText: SearchWithHintEditText? = null
    private var entranceEditText: EditText? = null

    // Holds the throttled text subscription; subscribeToSearchText replaces it each time it runs.
    private var searchSubscription: Disposable? = null
    // Handle returned by setScrollElevationDependency; cancelling it unlinks list scrolling from
    // the header elevation.
    private var headerScrollHandle: io.reactivex.functions.Cancellable? = null
    // Cancelled in onDestroyView so that later state updates do not reach requireView after the
    // view is gone.
    private var stateSubscription: Cancellable? = null

    // Set to true by applySelectedAddress and to false by showEntranceEdit; the Done button reads
    // it to choose between confirming the address and submitting the entrance.
    private var isSubmitReady: Boolean = false

    private val houseHint: String
        get() = getScreenString(R.string.common_house)

    private val addressAdapter = AutocompleteAdapter()

    // Lowercasing with Locale.ROOT keeps the comparisons with "driver", "delivery" and
    // "evacuation" independent of the device locale.
    private val normalizedCity: String?
        get() = viewModel.getCarType()?.lowercase(Locale.ROOT)

    // Pick-up mode is defined only by the route point being NavigationTarget.Close.
    private val isAddressPickUp: Boolean
        get() = viewModel.selectAddressData.routePoint == NavigationTarget.Close

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the setup methods read selectAddressData only after the
        // arguments have been handed over.
        viewModel.onSelectAddress(getArgs())
    }

    override fun onDestroyView() {
        stateSubscription?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackRecommendationIfNeeded()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one used for restoreState in onViewCreated.
        searchEditText?.saveState(outState, "KEY_AUTOCOMPLETE_SEARCH")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observeState runs last, so state callbacks only arrive once the search field, entrance
        // field and recycler exist.
        setupTitle()
        initClickListeners()
        setupCityField()
        setupSearchField()
        setupEntranceField()
        setupRecycler()
        observeState()

        // When state is restored, the restore runs after the text subscription exists, so any text
        // it puts back goes through the same throttled path.
        if (savedInstanceState != null) {
            searchEditText?.restoreState(savedInstanceState, "KEY_AUTOCOMPLETE_SEARCH")
        } else {
            // Initial suggestions are loaded only on a fresh start.
            viewModel.loadSuggestionsForState(false)
        }

        // Runs after setupCityField and can override the visibility it set there.
        updateCityVisibility()

        // Some callers want the map picker opened before any search.
        if (viewModel.selectAddressData.needToOpenSelectCityFirst) {
            listener?.openMapPicker()
        }
    }

    private fun submitEntrance() {
        // Relies on setupEntranceField having set entranceEditText; the text is converted with
        // parseIntOrZero.
        viewModel.onEntranceSelected(entranceEditText!!.text.toString().parseIntOrZero())
    }

    private fun confirmAddress() {
        viewModel.restoreLastSelectedAddress()
    }

    private fun updateCityVisibility() {
        // The city row is shown only for these three types, and only when there is no entrance
        // field and the screen is not in pick-up mode. If the type matches but a guard fails,
        // visibility is left unchanged. For example, a type of "Delivery" becomes "delivery" and
        // matches, while a null type falls to the else branch and hides the row.
        if (normalizedCity in listOf("driver", "delivery", "evacuation")) {
            if (!hasEntranceField() && !isAddressPickUp) {
                requireView().findViewById<View>(R.id.tmAutocompleteCity).show()
            }
        } else {
            requireView().findViewById<View>(R.id.tmAutocompleteCity).hide()
        }
    }

    private fun initClickListeners() {
        requireView().findViewById<ImageButton>(R.id.ibToolbarBack)
            .setOnClickListener { navigateBack() }

        requireView().findViewById<Button>(R.id.btDone).setOnClickListener {
            // After a street has been chosen, Done confirms the restored address; otherwise it
            // submits the entrance number.
            if (isSubmitReady) {
                confirmAddress()
            } else {
                submitEntrance()
            }
        }

        requireView().findViewById<View>(R.id.flChooseOnMap).apply {
            // The "choose on map" entry is offered only when canProceed is true.
            isVisible = viewModel.canProceed()
            setDebounceClickListener {
                // With no current point, a placeholder address is built from the localized "select
                // on map" label.
                val address = getArgs().currentAddressPoint
                    ?: UIAddress.chooseOnMapAddress(getScreenString(R.string.addresses_select_map))
                hideSearchUi()
                pickOnMap(address)
            }
        }
    }

    private fun setupTitle() {
        requireView().findViewById<View>(R.id.tvTitle).show()
        // Checked in this order: pick-up first, then delivery type, otherwise the default title.
        requireView().findViewById<TextView>(R.id.tvTitle).text = when {
            isAddressPickUp -> {
                getScreenString(R.string.addresses_pick_up)
            }
            isDeliveryType(normalizedCity) -> {
                getScreenString(R.string.addresses_where_delivery)
            }
            else -> {
                getScreenString(R.string.addresses_where_go)
            }
        }
    }

    private fun setupCityField() {
        val cityName = viewModel.getAutocompleteCityName()

        val cityView = requireView().findViewById<TripleModuleCellView>(R.id.tmAutocompleteCity).setCityCell(
            requireContext(),
            cityName
        ).apply {
            // For example, a Back route point with an empty city name keeps the cell hidden.
            isVisible =
                viewModel.selectAddressData.routePoint == NavigationTarget.Back &&
                        cityName.isNotEmpty()
        }

        cityView.getContentView().setDebounceClickListener {
            listener?.openMapPicker()
        }
    }

    private fun setupSearchField() {
        requireView().findViewById<TripleModuleCellView>(R.id.twinSearchBlock).apply {
            hideDivider()
            setLeftBlock(IconCellBlock(context, R.drawable.ic_arrow_right))
            setMainBlock(
                (EditTextCellView2(context).apply {
                    setHint(
                        when {
                            isAddressPickUp -> getScreenString(R.string.addresses_pick_up)
                            else -> getScreenString(R.string.autocomplete_search_hint)
                        }
                    )
                    val searchField = editText
                    searchField.setSingleLine()
                    makeClearable()
                    // When the keyboard appears and no entrance is being edited, focus goes back
                    // to the search field.
                    this@AutocompleteFragment.requireView().addKeyboardVisibilityChangesListener { isShown ->
                        if (isShown && !hasEntranceField()) {
                            searchField.focusEditText(true)
                        }
                    }
                    // Clipboard text is tracked only when it can be read, that is, when it is
                    // non-null.
                    searchField.onCopyPasted = {
                        TrackingHelper.getClipboardText(requireContext())?.let {
                            viewModel.trackCopyPastedAddress(it)
                        }
                    }
                    searchEditText = searchField
                }
            ))
            getContentView().setBackgroundResource(R.drawable.selector_superapp_ripple)
        }

        // Subscribes here because searchEditText has only just been assigned.
        subscribeToSearchText()
    }

    private fun setupEntranceField() {
        requireView().findViewById<TwinBlockCellView>(R.id.twEntranceCellView).apply {
            resetBlocks()
            setLeftBlock(
                (EditTextCellView(context).also { view ->
                    view.setHint(view.context.getLocalizedString(R.string.fav_addresses_addnew_entrance))
                    view.setTextLinesPolicy(TextLinePolicy(1, 2))
                    view.editText.apply {
                        // Numeric keyboard plus a digits-only listener; submitEntrance parses the
                        // result.
                        inputType = InputType.TYPE_CLASS_NUMBER
                        setDigitsOnlyKeyListener()
                        entranceEditText = this
                    }
                    view.makeClearable()
                }
            ))
            // Only the edit text inside reacts to touches, not the whole twin cell.
            findTwinContentView().isClickable = false
            setupEntranceBlock(this)
        }
    }

    private fun setupEntranceBlock(twinBlock: TwinBlockCellView) {
        // In entrance mode the entrance block is shown and the title is hidden.
        if (hasEntranceField()) {
            twinBlock.leftBlock
            twinBlock.show()
            twinBlock.hideRightDivider()
            requireView().findViewById<View>(R.id.tvTitle).hide()
        }
    }

    private fun setupRecycler() {
        addressAdapter.setClickListener(object :
            ItemAdapter.OnItemClickListener<UIAddress> {
            override fun onItemClick(item: UIAddress, position: Int, view: View) {
                val manager = requireView().findViewById<RecyclerView>(R.id.rvAutocomplete)
                    .layoutManager
                // The item is selected only if its row is still laid out, and the position sent on
                // is one-based: the first row, index 0, is reported as 1.
                manager?.findViewByPosition(position)?.let {
                    selectItem(item, position + 1)
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvAutocomplete).apply {
            layoutManager = LinearLayoutManager(requiredContext)
            adapter = addressAdapter
        }
        // Header elevation follows scrolling once the list exists.
        attachHeaderScroll()
    }

    private fun observeState() {
        stateSubscription = observerFragment(viewModel.getResultData(), ::onAutocompleteStateUpdated)
    }

    private fun onAutocompleteStateUpdated(state: State) {
        // State types not listed here are ignored.
        return when (state.type) {
            StateType.ShowDoneButton -> {
                requireView().findViewById<View>(R.id.btDone).show()
            }
            StateType.Success -> showSuggestions(state.list)
            StateType.ShowLoader -> showLoader()
            StateType.HideLoaderShowButton -> hideLoader(true)
            StateType.HideLoader -> hideLoader(false)
            // The selected address travels in editAddress.
            StateType.CloseWithResult -> notifyAddressSelected(state.editAddress)
            StateType.EditAddress -> handleEditAddress(state)
            // EditEntrance states are expected to carry editAddress.
            StateType.EditEntrance -> showEntranceEdit(state.editAddress!!)
            StateType.AddressDetailsError -> showDetailsError()
            StateType.AddressListError -> showListError()
            else -> {}
        }
    }

    // Both error paths stop the loader without bringing back the Done button.
    private fun showDetailsError() {
        hideLoader(false)
        showMessage(R.string.ap_details_error)
    }

    private fun showListError() {
        hideLoader(false)
        showMessage(R.string.ap_list_error)
    }

    private fun handleEditAddress(state: State) {
        // With needStartSearch the subscription stays active, so the new text starts a search;
        // otherwise the text is set while the subscription is disposed, and no query is sent.
        if (state.needStartSearch) {
            showAddressEdit(state)
        } else {
            resetAndShowAddress(state)
        }
    }

    private fun resetAndShowAddress(state: State) {
        disposeSearch()
        applyAddressText(state)
        subscribeToSearchText()
    }

    private fun showAddressEdit(state: State) {
        applyAddressText(state)
    }

    private fun applyAddressText(state: State) {
        searchEditText?.apply {
            // The displayed text comes from selectDisplayAddress, which uses the screen arguments.
            setText(state.editAddress!!.selectDisplayAddress(getArgs()))
            focusEditText(true)
        }
    }

    private fun showEntranceEdit(address: UIAddress) {
        val contentLayout = requireView().findViewById<View>(R.id.flAutocompleteContent)
        contentLayout.setBackgroundColorRes(R.color.uk_background)
        // Done now submits the entrance instead of confirming.
        isSubmitReady = false
        hideSuggestions()

        // The subscription is disposed first so that setting the full address does not trigger a
        // search.
        disposeSearch()
        searchEditText?.setText(address.getFullAddress())
        entranceEditText?.setTextAndShowKeyboard(address.entranceText)
        subscribeToSearchText()
    }

    private fun disposeSearch() {
        searchSubscription?.let {
            it.disposeNow()
        }
    }

    private fun subscribeToSearchText() {
        // doOnNext runs on every change before the throttle, so viewModel.query always holds the
        // latest text. throttleWithTimeout emits only after 350 ms with no change: quickly typing
        // "Main" sends a single query for "Main" 350 ms after the last key. Errors go to
        // reportError.
        searchSubscription = searchEditText
            ?.textChanges()
            ?.skipInitialValue()
            ?.doOnNext { onSearchTextChanged(it) }
            ?.throttleWithTimeout(350L, TimeUnit.MILLISECONDS)
            ?.observeOnMainComputation()
            ?.subscribe({ onSearchQuery(it) }, { e -> reportError(e) })
            ?.let {
                it.addToViewDisposables()
            }
    }

    private fun onSearchTextChanged(text: CharSequence) {
        // Clearing the field resets the intermediate choice.
        if (text.isEmpty()) viewModel.setIntermediateChoice(false)
        viewModel.query = getSearchText(text)
    }

    private fun selectItem(address: UIAddress, position: Int) {
        // The click is wrapped in subscribeDebouncedAction before the view model handles it.
        subscribeDebouncedAction {
            viewModel.onAddressClicked(address, position) { state ->
                handleItemState(state)
            }
        }
    }

    private fun handleItemState(state: ItemSelectedState) {
        // Around-the-city and full-address results are posted directly; a street result fills the
        // field and waits for a house number; an unknown query opens the add-address screen.
        return when (state.type) {
            ItemSelectedType.AroundTheCity -> selectAddress(state)
            ItemSelectedType.OnAddressSelected -> selectAddress(state)
            ItemSelectedType.OnStreetSelected -> applySelectedAddress(state.result!!, true)
            ItemSelectedType.OnStreetSelectedWithoutCoords -> applySelectedAddress(state.result!!, false)
            ItemSelectedType.AddUnknownAddress -> showUnknownAddress(state.query!!)
            ItemSelectedType.OpenFavorites -> openFavorites()
            else -> {}
        }
    }

    private fun selectAddress(state: ItemSelectedState) {
        viewModel.postSelectedAddress(state.result!!)
    }

    private fun applySelectedAddress(address: UIAddress, isWithCoordinates: Boolean) {
        // Done can only be pressed when the street came with coordinates.
        requireView().findViewById<Button>(R.id.btDone)
            .isEnabled = isWithCoordinates

        isSubmitReady = true
        requireView().findViewById<View>(R.id.btDone).show()

        val setAddress = address.address
        val selectedStreetHouse = formatStreetHouse(setAddress)
        val houseHint = houseHint

        // The text is replaced without a subscription, onSearchQuery is called directly to fetch
        // results for the street, and the subscription is then restored.
        disposeSearch()
        searchEditText?.setTextWithRawQuery(selectedStreetHouse, houseHint, setAddress)
        viewModel.query = setAddress
        onSearchQuery(setAddress)
        subscribeToSearchText()
    }

    private fun showUnknownAddress(query: String) {
        // The field is cleared before the add-address screen opens with the query.
        searchEditText?.clearText()
        listener?.showAddAddressFragment(query)
    }

    private fun openFavorites() {
        hideSearchUi()
        listener?.showDetailsFragment(getArgs())
    }

    private fun showLoader() {
        // The loader takes the place of the Done button while it runs.
        requireView().findViewById<View>(R.id.btDone).invisible()
        requireView().findViewById<LottieAnimationView>(R.id.lavProgress).playAnimation()
        requireView().findViewById<View>(R.id.lavProgress).show()
    }

    private fun hideLoader(showButton: Boolean) {
        requireView().findViewById<View>(R.id.lavProgress).invisible()
        requireView().findViewById<LottieAnimationView>(R.id.lavProgress).cancelAnimation()
        if (showButton) {
            requireView().findViewById<View>(R.id.btDone).show()
        }
    }

    private fun showSuggestions(address: List<UIAddress>) {
        // The new results replace the old ones and the list scrolls back to the top.
        with(addressAdapter) {
            resetItems(address)
            requireView().findViewById<RecyclerView>(R.id.rvAutocomplete)
                .smoothScrollToPosition(0)
        }
        // Switching back from entrance mode to list mode is the reverse of hideSuggestions.
        if (!requireView().findViewById<RecyclerView>(R.id.rvAutocomplete).isVisible) {
            requireView().findViewById<View>(R.id.rvAutocomplete).show()
            requireView().findViewById<View>(R.id.btDone).invisible()
            requireView().findViewById<View>(R.id.twEntranceCellView).hide()
            requireView().findViewById<View>(R.id.flChooseOnMap).setVisible(viewModel.canProceed())
            // The collapsing header is attached again every time the list reappears. The previous
            // handle is cancelled first.
            headerScrollHandle?.cancel()
            attachHeaderScroll()
        }
    }

    private fun pickOnMap(address: UIAddress) {
        viewModel.trackEvent("Pick on Map Screen")
        listener?.showAddressInFrame(address, getArgs().isRoutePointDefault())
    }

    // Formats the street through the format_street_house string resource.
    private fun formatStreetHouse(address: String) = getString(R.string.format_street_house, address)

    private fun getSearchText(text: CharSequence): String {
        // The effective query is worked out by the search field from the raw text.
        return searchEditText!!.getEffectiveQuery(text)
    }

    private fun hideSuggestions() {
        val autocompleteRecyclerView = requireView().findViewById<RecyclerView>(R.id.rvAutocomplete)

        // Only acts when the list is visible, so repeated calls do nothing.
        if (autocompleteRecyclerView.isVisible) {
            autocompleteRecyclerView.hide()
            requireView().findViewById<View>(R.id.btDone).show()
            requireView().findViewById<View>(R.id.flChooseOnMap).hide()
            requireView().findViewById<View>(R.id.twEntranceCellView).show()
        }
    }

    private fun hideSearchUi() {
        // Stops the header elevation and closes the keyboard before another screen takes over.
        cancelHeaderAnimation()
        view?.hideKeyboard()
    }

    private fun hasEntranceField(): Boolean {
        return viewModel.selectAddressData.isEntranceSelected
    }

    private fun onSearchQuery(text: CharSequence) {
        // Done stays hidden while new results are loading.
        requireView().findViewById<View>(R.id.btDone).invisible()
        viewModel.onQueryChanged(getSearchText(text))
    }

    override fun provideViewModelClass(): Class<AutocompleteViewModel> {
        return AutocompleteViewModel::class.java
    }

    private fun cancelHeaderAnimation() {
        headerScrollHandle?.cancel()
        requireView().findViewById<View>(R.id.llAutocompleteHeader).hideElevation()
    }

    private fun attachHeaderScroll() {
        // The handle returned here is what cancelHeaderAnimation and showSuggestions later cancel.
        headerScrollHandle = requireView().findViewById<RecyclerView>(R.id.rvAutocomplete).setScrollElevationDependency(
            requireView().findViewById(R.id.llAutocompleteHeader),
            true
        )
    }

}
