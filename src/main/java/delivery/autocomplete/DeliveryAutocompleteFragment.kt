/*
 * Runs the delivery address search screen: the user types a pick-up or drop-off address into one
 * of two search cells, sees suggestions in a list, and confirms a delivery address. Each keystroke
 * stores the query in the view model right away, and a 350 ms throttled copy asks it for
 * suggestions. The view model answers through a UI state stream that drives the list, the progress
 * animation, the done button and the final result. Tapping a suggestion goes through
 * onAddressClicked, whose callback routes the outcome to handleItemSelectedState. City pickers
 * return through two activity result launchers. The view model is initialised in onViewCreated
 * before anything reads it, the cells are rebuilt on every resume, and the search stream is
 * stopped on pause.
 */
package delivery.autocomplete

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.UIAddress
import app.address.City as UICity
import app.delivery.DeliveryRole
import app.delivery.selection.DeliverySelectedAddress
import app.delivery.ui2.DeliveryArgsFragment
import app.layout.asSearchEditTextCell
import app.localization.LocalizedStrings
import app.util3.observeOnMainComputation
import app.ui.observeNonNullInFragment
import app.ui.cells.applyDefaultDivider
import app.ui.cells.createButtonBlock
import app.ui.cells.createIconBlock
import app.ui.cells.createSearchBlock
import app.ui.cells.bindCity
import app.ui.ext.hideKeyboard
import app.ui.ext.invisible
import app.ui.ext.moveCursorToEnd
import app.ui.ext.show
import app.ui.ext.showKeyboard
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.widget.textChanges
import delivery.R
import ui.addresslist.AddressListAdapter
import ua.com.renritra.util.setScrollElevationDependency as attachScrollElevation
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job
import io.reactivex.rxjava3.functions.Cancellable
import listeners.DeliveryAddressListener
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.search.SearchWithHintEditText
import ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteViewModel
import ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteViewModel.Field
import java.util.concurrent.TimeUnit
import ua.com.renritra.screen.flow.autocomplete.ItemSelectedStateType
import ua.com.renritra.delivery.presentation.screen.flow.autocomplete.DeliveryAutocompleteActivity
import ua.com.renritra.screen.common.Launcher

/**
 * Gets its typed viewModel, its address and role arguments, and helpers such as showMessage,
 * closeScreen and subscribeDebouncedAction from DeliveryArgsFragment; newInstance fills the
 * arguments through createArgs.
 */
class DeliveryAutocompleteFragment :
    DeliveryArgsFragment<DeliveryAutocompleteViewModel>(R.layout.delivery_autocomplete) {

    /**
     * Tells the base class which view model class to create for viewModel.
     */
    override fun provideViewModelClass() = DeliveryAutocompleteViewModel::class.java

    /** The autocomplete activity hosting this screen: it opens the map, add-address and city picker screens. */
    private val presenter get() = activity as? DeliveryAutocompleteActivity
    /**
     * Handle for the UI state observation, cancelled in onDestroyView so that state updates stop
     * before the view goes away.
     */
    private var subscription: Cancellable? = null
    /**
     * Handle returned when the header elevation is tied to the list scroll; it is cancelled only
     * by cancelAddressListJob before favorites open.
     */
    private var disposable: io.reactivex.functions.Cancellable? = null
    /**
     * The one live text-change stream; observeSearchQuery disposes the previous stream before it
     * stores a new one, so only the last observed edit text feeds queries.
     */
    private var searchSubscription: Disposable? = null
    /**
     * Lives as long as the fragment instance, not the view, and gets its items only from Success
     * states.
     */
    private val adapter = AddressListAdapter()
    /**
     * Registered when the fragment is built, as the Activity Result API requires registration
     * before the fragment is started; the pick-up city button hands it to launchAddressPicker.
     */
    private val pickActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onPickUpResult(result)
    }
    /**
     * Drop-off counterpart of pickActivityLauncher, passed by the drop-off city button.
     */
    private val dropActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onDropOffResult(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialises at most once per view model, so a recreated view keeps the current selection
        // instead of resetting from the arguments.
        if (!viewModel.isAddressInitialized()) {
            val address = this.address
            // With no address argument the selection starts empty for the role; otherwise the
            // passed selection is restored.
            if (address == null) {
                viewModel.initSelectedAddress(role)
            } else {
                viewModel.restoreState(address)
            }
        }
        // The adapter is attached before observeState, so the first emitted state already has a
        // list to fill.
        setupClickListeners()
        setupRecyclerView()
        observeState()
        listenForFragmentResult()
    }

    override fun onResume() {
        super.onResume()

        // The cells are rebuilt on every resume so that they show the view model's addresses and
        // city codes after the map, city picker or favorites screens change them.
        setupPickUpBlock()
        setupDropOffBlock()
        focusActiveField()

        // Loads suggestions for the current state with the false flag each time the screen
        // returns.
        viewModel.loadSuggestions(false)
    }

    override fun onPause() {
        super.onPause()
        // Stops the throttled search while paused; onFieldTextChanged subscribes again when the
        // focused field changes.
        disposeSearch()
    }

    override fun onDestroyView() {
        // Cancelled before super so that no state update reaches views that are being destroyed.
        subscription?.cancel()
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        val ibClose = requireView().findViewById<ImageButton>(R.id.ibClose)
        ibClose.setOnClickListener { onCloseClick() }

        val btDone = requireView().findViewById<Button>(R.id.btDone)
        btDone.setOnClickListener { confirmSelection() }

        val flChooseOnMap = requireView().findViewById<View>(R.id.flChooseOnMap)
        // The map screen opens only when the view model has a current address; otherwise the tap
        // does nothing.
        flChooseOnMap.setDebounceClickListener {
            viewModel.getCurrentAddress()?.let {
                presenter?.showMapScreen()
            }
        }
    }

    private fun setupRecyclerView() {
        // The tap is acted on only while a row view still exists at that position in the layout
        // manager, so a tap landing while the list is replaced is dropped.
        adapter.setClickListener { item, position, _ ->
            val layoutManager =
                requireView().findViewById<RecyclerView>(R.id.rvAutocomplete).layoutManager
            layoutManager?.findViewByPosition(position)?.let {
                subscribeDebounced(item)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvAutocomplete).layoutManager =
            LinearLayoutManager(requiredContext)
        requireView().findViewById<RecyclerView>(R.id.rvAutocomplete).adapter = adapter
        setupAddressList()
    }

    private fun observeState() {
        // Routes each emitted non-null state to onAutocompleteStateUpdated; the returned handle is
        // kept so onDestroyView can cancel it.
        subscription = observeNonNullInFragment(viewModel.getUiState(), ::onAutocompleteStateUpdated)
    }

    private fun listenForFragmentResult() {
        // Takes addresses that other screens post under this key, and only while this fragment's
        // lifecycle allows delivery; a bundle without DELIVERY_ADDRESS is ignored.
        parentFragmentManager.setFragmentResultListener(
            "DELIVERY_AUTOCOMPLETE_KEY", this
        ) { _, result ->
            val address = result.getParcelable<UIAddress>("DELIVERY_ADDRESS")
            // The selection is applied 150 ms later on the view; if the view is already gone, view
            // is null and the result is dropped.
            view?.postDelayed({
                if (address != null) {
                    viewModel.onAddressSelected(address)
                }
            }, 150)
        }
    }

    private fun onPickUpResult(result: ActivityResult) {
        // A cancelled picker or a result without KEY_CITY leaves everything unchanged; otherwise
        // the view model, the cell's city label and the done button are all updated.
        result.data?.getParcelableExtra<UICity>("KEY_CITY")?.let { city ->
            viewModel.onPickUpCityChanged(city)
            val tmAddressFrom = requireView().findViewById<TripleModuleCellView>(R.id.tmAddressFrom)
            tmAddressFrom.bindCity(city)
            hideButtonDone()
        }
    }

    private fun onDropOffResult(result: ActivityResult) {
        result.data?.getParcelableExtra<UICity>("KEY_CITY")?.let { city ->
            viewModel.onDropOffCityChanged(city)
            val tmAddressTo = requireView().findViewById<TripleModuleCellView>(R.id.tmAddressTo)
            tmAddressTo.bindCity(city)
            hideButtonDone()
        }
    }

    private fun onCloseClick() {
        viewModel.trackExit()
        closeScreen()
    }

    /**
     * Callback from the search block. While the field has focus the user is typing, so the field
     * becomes active, the throttled search moves to it, and 10 ms later the cursor goes to the
     * hint offset. Without focus the text was set by code, and the field's address is cleared only
     * if the text no longer matches it.
     */
    private fun onFieldTextChanged(field: Field, editText: SearchWithHintEditText) {
        if (editText.isFocused) {
            viewModel.switchField(field)
            observeSearchQuery(editText)
            editText.postDelayed(
                {
                    editText.setSelection(editText.getHintOffset(editText.text))
                },
                10,
            )
        } else if (isQueryDifferent(field, editText)) {
            viewModel.clearFieldAddress(field)
            editText.moveCursorToEnd()
        }
    }

    private fun isQueryDifferent(field: Field, editText: SearchWithHintEditText): Boolean {
        // The raw query is preferred, and the full text is used only when the raw query is empty.
        // A field with no selected address compares null to the text and always counts as
        // different.
        val text = editText.rawQuery.ifEmpty { editText.text.toString() }

        return viewModel.getSelectedAddressFor(field)?.displayName != text
    }

    /**
     * Second callback of the search block: it drops the field's address and hides the done button
     * until a new choice shows it again.
     */
    private fun applyField(field: Field) {
        viewModel.clearFieldAddress(field)
        hideButtonDone()
    }

    /** Hands the confirmed delivery address to the activity, which returns it as its result. */
    private fun closeWithResult(deliveryAddress: DeliverySelectedAddress?) {
        deliveryAddress?.let { (activity as? DeliveryAddressListener)?.onDeliveryAddressConfirmed(it) }
    }

    private fun getCurrentPlaceName() = LocalizedStrings.getScreenString(this, R.string.current_place_name)

    private fun formatStreetHouse(name: String): String =
        getString(R.string.format_street_house, name)

    /**
     * HideLoader and HideLoaderShowButton both stop the animation, but only the latter lets the
     * done button reappear. NeedChooseNumberHouse also stores the raw query through handleQuery
     * and allows the done button, while NeedChooseAddress only sends the query. Unlisted types
     * change nothing.
     */
    private fun onAutocompleteStateUpdated(state: State) {
        when (state.type) {
            AutocompleteType.Success -> showAddressList(state.list)
            AutocompleteType.ShowLoader -> showLoader()
            AutocompleteType.HideLoader -> setLoaderVisible(false)
            AutocompleteType.AddressDetailsError -> showAddressDetailsError()
            AutocompleteType.AddressListError -> showAddressListError()
            AutocompleteType.HideLoaderShowButton -> setLoaderVisible(true)
            AutocompleteType.NeedChooseAddress -> {
                setSelectedAddressText(state.editAddress)
                showFieldAndFocus(state.field)
                setLoaderVisible(false)
            }
            AutocompleteType.NeedChooseNumberHouse -> {
                setSelectedAddressText(state.editAddress)
                showFieldAndFocus(state.field, true)
                setLoaderVisible(true)
            }
            AutocompleteType.CloseWithResult -> {
                setSelectedAddressText(state.editAddress)
                closeWithResult(state.deliveryAddress)
            }
            else -> Unit
        }
    }

    private fun handleItemSelectedState(state: ItemSelectedState) {
        when (state.type) {
            ItemSelectedStateType.OnAddressSelected -> selectAddressFromState(state)
            // A street with coordinates may show an enabled done button; a street without
            // coordinates shows it disabled.
            ItemSelectedStateType.OnStreetSelected -> applySelectedStreet(state.result, true)
            ItemSelectedStateType.OnStreetSelectedWithoutCoords -> applySelectedStreet(
                state.result,
                false,
            )
            ItemSelectedStateType.AroundTheCity -> selectAddressFromState(state)
            ItemSelectedStateType.AddUnknownAddress -> handleUnknownAddress(state.query!!)
            ItemSelectedStateType.OpenFavorites -> openFavorites()
            else -> Unit
        }
    }

    /**
     * The done button only asks the view model to publish a new state; the screen closes when that
     * state is CloseWithResult.
     */
    private fun confirmSelection() {
        viewModel.updateUiState()
    }

    private fun selectAddressFromState(state: ItemSelectedState) {
        val selectedAddress = state.result ?: return
        viewModel.onAddressSelected(selectedAddress)
    }

    /**
     * Puts a chosen street into the active field and keeps searching for house numbers. For a
     * street "Oak Street", the field shows format_street_house applied to it, the hint is "Oak
     * Street", and the query becomes "Oak Street". Search is stopped first so that setting the
     * text is not handled as typing. Suggestions are then requested at once instead of after the
     * 350 ms throttle, and observation resumes on the new text.
     */
    private fun applySelectedStreet(address: UIAddress?, isConfirmButtonEnabled: Boolean) {
        address ?: return
        // The done button is shown here only when the view model has no selected address yet.
        if (viewModel.isSelectedAddressEmpty()) {
            requireView().findViewById<Button>(R.id.btDone).isEnabled = isConfirmButtonEnabled
            requireView().findViewById<View>(R.id.btDone).show()
        }

        val displayName = formatStreetHouse(address.address)

        val currentPlaceName = getCurrentPlaceName()

        disposeSearch()
        val addressInput = getActiveEditText()
        addressInput.setTextWithRawQuery(
            text = displayName,
            rawQuery = currentPlaceName,
            hint = address.address,
        )

        viewModel.setQuery(address.address)
        onAddressSearchQuery(getActiveEditText(), address.address)
        observeSearchQuery(getActiveEditText())
    }

    /**
     * Stops the search stream before writing the address text, so that the text set by code is not
     * sent as a new query; a null address changes nothing.
     */
    private fun setSelectedAddressText(address: UIAddress?) {
        if (address != null) {
            disposeSearch()
            getActiveEditText().setTextAndDeleteHint(address.displayName)
        }
    }

    private fun handleUnknownAddress(query: String) {
        getActiveEditText().moveCursorToEnd()
        presenter?.showAddAddressScreen(query)
    }

    /**
     * The scroll elevation handle is cancelled and the keyboard hidden before the favorites screen
     * starts; nothing opens when the host is not the autocomplete activity.
     */
    private fun openFavorites() {
        cancelAndHideKeyboard()
        presenter?.let(Launcher::showFavoritesActivity)
    }

    private fun cancelAndHideKeyboard() {
        cancelAddressListJob()
        view?.hideKeyboard()
    }

    private fun cancelAddressListJob() {
        disposable?.cancel()
    }

    private fun focusActiveField() {
        val activeField = viewModel.getActiveField()
        val searchEditText =
            when (activeField) {
                Field.PICK_UP -> requireView().findViewById<TripleModuleCellView>(R.id.tmAddressFrom).asSearchEditTextCell().editText
                Field.DROP_OFF -> requireView().findViewById<TripleModuleCellView>(R.id.tmAddressTo).asSearchEditTextCell()
                    .editText
            }

        // Posted with a 100 ms delay, so the keyboard request runs after the current onResume pass
        // has rebuilt the cells.
        searchEditText.postDelayed(
            {
                searchEditText.showKeyboard()
            },
            100,
        )
    }

    private fun showFieldAndFocus(field: Field, setText: Boolean = false) {
        val searchEditText = when (field) {
            Field.PICK_UP -> requireView().findViewById<TripleModuleCellView>(R.id.tmAddressFrom).asSearchEditTextCell().editText
            Field.DROP_OFF -> requireView().findViewById<TripleModuleCellView>(R.id.tmAddressTo).asSearchEditTextCell().editText
        }
        searchEditText.postDelayed({ searchEditText.showKeyboard() }, 100)

        // Sends the field's raw query for suggestions at once; with setText the same query is also
        // stored through setQuery.
        onAddressSearchQuery(searchEditText, searchEditText.rawQuery)

        if (setText){
            handleQuery(searchEditText, searchEditText.rawQuery)
        }
    }

    /**
     * Looked up on every call rather than cached, since setupPickUpBlock and setupDropOffBlock
     * replace the main blocks on each resume.
     */
    private fun getActiveEditText(): SearchWithHintEditText {
        val activeField = viewModel.getActiveField()
        return when (activeField) {
            Field.PICK_UP -> requireView().findViewById<TripleModuleCellView>(R.id.tmAddressFrom).asSearchEditTextCell().editText
            Field.DROP_OFF -> requireView().findViewById<TripleModuleCellView>(R.id.tmAddressTo).asSearchEditTextCell().editText
        }
    }

    /**
     * setQuery only stores the effective query; onAddressSearchQuery sends it through
     * onQueryChanged, which is the call the throttled stream and direct selections use to ask for
     * suggestions.
     */
    private fun handleQuery(editText: SearchWithHintEditText, query: CharSequence) {
        viewModel.setQuery(editText.getEffectiveQuery(query))
    }

    private fun onAddressSearchQuery(editText: SearchWithHintEditText, query: CharSequence) {
        viewModel.onQueryChanged(editText.getEffectiveQuery(query))
    }

    private fun hideButtonDone() {
        requireView().findViewById<Button>(R.id.btDone).isEnabled = false
        requireView().findViewById<View>(R.id.btDone).invisible()
    }

    /**
     * The done button is hidden while the progress animation plays.
     */
    private fun showLoader() {
        requireView().findViewById<View>(R.id.btDone).invisible()

        requireView().findViewById<LottieAnimationView>(R.id.lavProgress).playAnimation()
        requireView().findViewById<View>(R.id.lavProgress).show()
    }

    /**
     * Always stops and hides the progress animation. The flag only decides whether the done button
     * may come back, and it does so only while no address is selected.
     */
    private fun setLoaderVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.lavProgress).invisible()
        requireView().findViewById<LottieAnimationView>(R.id.lavProgress).cancelAnimation()

        if (visible && viewModel.isSelectedAddressEmpty()) {
            requireView().findViewById<Button>(R.id.btDone).isEnabled = true
            requireView().findViewById<View>(R.id.btDone).show()
        }
    }

    private fun showAddressList(addresses: List<UIAddress>) {
        adapter.setItems(addresses)
        // Each new list scrolls back to its first row.
        requireView().findViewById<RecyclerView>(R.id.rvAutocomplete).smoothScrollToPosition(0)
    }

    private fun setupPickUpBlock() {
        val tmAddressFrom =
            requireView().findViewById<TripleModuleCellView>(R.id.tmAddressFrom).apply {
                applyDefaultDivider()

                leftBlock = createIconBlock(context, R.drawable.ic_from)
                // The search block is prefilled with the saved pick-up display name and calls
                // onFieldTextChanged on text changes and applyField on its second action.
                mainBlock = createSearchBlock(
                    context,
                    R.string.pick_up_hint,
                    viewModel.pickUpAddress?.displayName,
                    { editText -> onFieldTextChanged(Field.PICK_UP, editText) },
                    { applyField(Field.PICK_UP) })
                // A city button appears only when createButtonBlock returns one for the pick-up
                // city code.
                rightBlock = createButtonBlock(
                    context, viewModel.getCityCodeFor(viewModel.pickUpAddress)
                )?.also { buttonBlock ->
                    buttonBlock.setDebounceClickListener {
                        val cityId = viewModel.getPickUpCityId()
                        // Without a known pick-up city id the button does nothing; with one, the
                        // picker opens with a localized title and its result comes back to
                        // onPickUpResult.
                        if (cityId != null) {
                            presenter?.launchAddressPicker(
                                LocalizedStrings.getScreenString(
                                    this@DeliveryAutocompleteFragment,
                                    R.string.select_pick_up_city
                                ),
                                cityId.toInt(),
                                pickActivityLauncher
                            )
                            viewModel.setCitySelectionField(Field.PICK_UP)
                        }
                    }
                }
            }
    }

    private fun setupDropOffBlock() {
        val tmAddressTo =
            requireView().findViewById<TripleModuleCellView>(R.id.tmAddressTo).apply {
                // Clears the old blocks before the drop-off cell is rebuilt on each resume.
                resetBlocks()
                leftBlock = createIconBlock(context, R.drawable.ic_toaster_address_geo_point)
                mainBlock = createSearchBlock(
                    context,
                    R.string.drop_off_hint,
                    viewModel.dropOffAddress?.displayName,
                    { editText -> onFieldTextChanged(Field.DROP_OFF, editText) },
                    { applyField(Field.DROP_OFF) })
                rightBlock = createButtonBlock(
                    context, viewModel.getCityCodeFor(viewModel.dropOffAddress),
                )?.also { buttonBlock ->
                    buttonBlock.setDebounceClickListener {
                        val cityId = viewModel.getDropOffCityId()
                        if (cityId != null) {
                            presenter?.launchAddressPicker(
                                LocalizedStrings.getScreenString(
                                    this@DeliveryAutocompleteFragment,
                                    R.string.select_drop_off_city
                                ),
                                cityId.toInt(),
                                dropActivityLauncher
                            )
                            viewModel.setCitySelectionField(Field.DROP_OFF)
                        }
                    }
                }
            }
    }

    private fun showAddressListError() {
        setLoaderVisible(false)
        showMessage(R.string.address_list_error)
    }

    private fun showAddressDetailsError() {
        setLoaderVisible(false)
        showMessage(R.string.address_details_error)
    }

    /**
     * doOnNext runs on every keystroke: it stores the query and hides the done button.
     * throttleWithTimeout passes a value only after 350 ms without typing, so typing "Oak" quickly
     * makes three setQuery calls but one onQueryChanged. skipInitialValue keeps the text already
     * present at subscription from being taken as typing. Errors go to handleNonFatalError, and
     * the stream is tied to the view's disposables.
     */
    private fun observeSearchQuery(searchEditText: SearchWithHintEditText?) {
        searchEditText ?: return
        disposeSearch()
        searchSubscription = searchEditText.textChanges()
            .skipInitialValue()
            .doOnNext { sequence ->
                handleQuery(searchEditText, sequence)
                requireView().findViewById<View>(R.id.btDone).invisible()
            }
            .throttleWithTimeout(350, TimeUnit.MILLISECONDS)
            .observeOnMainComputation()
            .subscribe({ sequence ->
                onAddressSearchQuery(searchEditText, sequence)
            }, ::handleNonFatalError)
            .addToViewDisposables()
    }

    private fun setupAddressList() {
        // Makes the header's elevation follow the list's scroll position.
        disposable = requireView().findViewById<RecyclerView>(R.id.rvAutocomplete)
            .attachScrollElevation(requireView().findViewById(R.id.cvHeader), true)
    }

    private fun subscribeDebounced(address: UIAddress) {
        // Wraps the click in subscribeDebouncedAction, and the view model reports what the click
        // selected through the callback.
        subscribeDebouncedAction {
            viewModel.onAddressClicked(address) { itemSelectedState ->
                handleItemSelectedState(itemSelectedState)
            }
        }
    }

    companion object {

        /**
         * Either argument may be null; a null selectedAddress makes onViewCreated start an empty
         * selection for the role.
         */
        fun newInstance(
            selectedAddress: DeliverySelectedAddress?,
            role: DeliveryRole?,
        ): DeliveryAutocompleteFragment = DeliveryAutocompleteFragment().apply {
            arguments = createArgs(selectedAddress, role)
        }
    }

    /**
     * Removes the current search stream from the view's disposables. It is called on pause and
     * before every text change made by code, so that those changes do not reach handleQuery.
     */
    private fun disposeSearch() {
        searchSubscription?.removeFromViewDisposables()
    }
}
