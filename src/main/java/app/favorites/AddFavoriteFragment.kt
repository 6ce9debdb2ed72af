/*
 * Screen for adding or editing a saved place, where a search field feeds an autocomplete list and
 * a chosen result opens a form of detail cells. Typed text is debounced and passed to the view
 * model's search, and the view model answers through view states. Those states switch the screen
 * between two modes: autocomplete mode, where the list is visible, and edit mode, where the detail
 * cells are visible. Done-button enablement and the saved place are both read from
 * viewModel.selectedAddressValue plus the cell texts. onCreate seeds the view model from the
 * arguments, and onViewCreated wires every cell before it subscribes to text and state streams.
 */
package app.favorites

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.UIAddress
import address.select.AutocompleteAdapter
import app.di.ViewIds
import app.intent.favorite
import app.intent.putFavorite
import app.layout.asEditTextCell
import app.layout.asSearchEditTextCell
import app.layout.getContentView
import app.localization.LocalizedStrings
import app.location.ProviderChangeReceiver
import app.map.markers.isGpsEnabled
import app.mapping.buildPlace
import app.order.ui.Favorite
import app.ui.observeNonNullInFragment
import app.ui.ext.clearText
import app.ui.ext.focusEditText
import app.ui.ext.getTextString
import app.ui.ext.hide
import app.ui.ext.hideKeyboard
import app.ui.ext.isVisible
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.setBackgroundRes
import app.ui.ext.setMaxLength
import app.ui.ext.setTextAndShowKeyboard
import app.ui.ext.setVisible
import app.ui.ext.show
import app.util3.observeOnMainComputation
import app.screen.contract.AddressResultListener
import callbacks.ClarificationListener
import app.screen.contract.LocationCallback
import com.airbnb.lottie.LottieAnimationView
import com.jakewharton.rxbinding4.widget.textChanges
import ua.com.renritra.util.setScrollElevationDependency as attachHeaderAnimator
import ua.com.renritra.util.hideElevation
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable
import java.util.concurrent.TimeUnit
import ua.com.renritra.screen.flow.map.v2.util.isLocationPermissionGranted
import route.model.SavedPlace
import text.watcher.TrimWatcher
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.base.uicomponents.views.modulecell.edittextblocks.search.SearchWithHintEditText
import ua.com.renritra.screen.sidebar.favorites.addfavorite.AddFavoriteViewModel
import ua.com.renritra.screen.sidebar.favorites.addfavorite.StateType
import ui.animation.hideWithAlpha
import ui.animation.showWithAlpha
import ui.base2.ViewModelFragment
import ui.recycler.ItemAdapter
import ui.widgets.SeparatorTextWatcher

/**
 * Reacts to autocomplete item clicks and to location permission results through the two interfaces
 * it implements.
 */
class AddFavoriteFragment : ViewModelFragment<AddFavoriteViewModel>(
    R.layout.fragment_add_favorite
), ItemAdapter.OnItemClickListener<UIAddress>, LocationCallback {

    companion object Factory {

        /**
         * favorite may be null, which marks a new place. Code that reads placeArguments then sees
         * null, so onQueryChanged also clears the short name field.
         */
        fun newInstance(placeAlias: String, favorite: Favorite?): AddFavoriteFragment {
            // Capacity 2 matches the two entries stored: the alias and the favorite.
            val arguments = Bundle(2)
            arguments.putString(KEY_PLACE_ALIAS, placeAlias)
            arguments.putFavorite(favorite)
            return AddFavoriteFragment().apply {
                this.arguments = arguments
            }
        }

        /**
         * Returns null when the fragment has no arguments.
         */
        private fun readFavoriteData(data: Bundle?): Favorite? {
            return data?.favorite
        }

        private const val KEY_PLACE_ALIAS = "KEY_PLACE_ALIAS"

        private const val KEY_AUTOCOMPLETE_SEARCH = "KEY_AUTOCOMPLETE_SEARCH"
    }

    /**
     * Created in onCreate with this fragment as its callback, registered in onStart and
     * unregistered in onStop, so provider changes are only observed while the screen is started.
     */
    private var lifecycleObserver: ProviderChangeReceiver? = null

    /**
     * Null until the first state is applied. Otherwise it holds AutocompleteState or
     * EditFavoriteState, and updateMapButtonVisibility checks for the former.
     */
    private var currentState: FavoriteState? = null

    private var autocompleteEditText: SearchWithHintEditText? = null

    private var entranceEditText: EditText? = null

    private var shortNameEditText: EditText? = null

    private var clarificationEditText: EditText? = null

    /**
     * Replaced each time subscribeToSearchInput runs. It is disposed while an address is being
     * applied, so text written into the field in code does not start a search.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Returned by attachHeaderAnimator, which links list scrolling to header elevation. hideHeader
     * cancels it, and initHeaderAnimator creates it again whenever autocomplete mode is
     * re-entered.
     */
    private var headerAnimator: io.reactivex.functions.Cancellable? = null

    /**
     * True only for the two "_unspecified" aliases. It is passed to loadSelectedAddress on a fresh
     * start and set to false once a clarification is applied.
     */
    private var isUnspecifiedAlias = false

    /**
     * Both subscriptions are cancelled in onDestroyView, before super, so no state reaches views
     * that are gone.
     */
    private var stateSubscription: Cancellable? = null

    private var eventSubscription: Cancellable? = null

    private val adapter = AutocompleteAdapter()

    /**
     * Lazy without synchronization. Yields an empty string when there are no arguments or the key
     * is absent, so the alias checks fall through to the generic favorite case.
     */
    private val placeAliasLazy = lazy(LazyThreadSafetyMode.NONE) {
        val aData = arguments
        aData?.getString(KEY_PLACE_ALIAS) ?: ""
    }

    private val placeAlias by placeAliasLazy

    /**
     * Hands the favorite argument, or null, to the view model before any view exists, so the first
     * states can already reflect it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setAddressFromPlace(placeArguments)
        lifecycleObserver = ProviderChangeReceiver(this, requiredContext)
        // Uses the delegated alias, which reads the arguments on first access.
        isUnspecifiedAlias = placeAlias == "home_unspecified" || placeAlias == "work_unspecified"
    }

    override fun onDestroyView() {
        eventSubscription?.cancel()
        stateSubscription?.cancel()
        super.onDestroyView()
    }

    /**
     * Only the search field's text is saved. The other cells are refilled from view model states.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        autocompleteEditText?.saveState(outState, KEY_AUTOCOMPLETE_SEARCH)
    }

    /**
     * Permission or GPS may have changed while the screen was stopped, so the map button is
     * rechecked on every start.
     */
    override fun onStart() {
        super.onStart()
        updateMapButtonVisibility()
        lifecycleObserver?.register()
    }

    override fun onStop() {
        lifecycleObserver?.unregister()
        super.onStop()
    }

    /**
     * Cells are set up first so the EditText fields exist before the text subscriptions use them,
     * and view model states are observed last so handlers find every view. After recreation the
     * saved search text is restored instead of loading the address again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
        setupAutocompleteCell()
        setupEntranceCell()
        setupShortNameCell()
        setupClarificationCell()
        setupRecyclerView()
        subscribeToComment()
        subscribeToViewModel()
        if (savedInstanceState != null) {
            autocompleteEditText?.restoreState(savedInstanceState, KEY_AUTOCOMPLETE_SEARCH)
        } else {
            viewModel.loadSelectedAddress(isUnspecifiedAlias)
        }
    }

    /**
     * Debounced so that quick repeated taps do not pass the same item to handleResult several
     * times.
     */
    override fun onItemClick(item: UIAddress, position: Int, view: View) {
        subscribeDebouncedAction {
            viewModel.handleResult(item)
        }
    }

    fun setComment(comment: String) {
        viewModel.updateComment(comment)
    }

    /**
     * Switches to edit mode at once instead of waiting for a view model state.
     */
    fun setAddress(address: UIAddress) {
        viewModel.setSelectedAddress(address)
        showAddressSelected(address)
    }

    override fun onLocationPermission(granted: Boolean) {
        updateMapButtonVisibility()
    }

    /**
     * textChanges emits the current text on subscription, so the Done button is evaluated once
     * right away and then on every short name edit.
     */
    private fun subscribeToComment() {
        shortNameEditText?.textChanges()?.subscribe({ updateDoneButton() }, this::reportError)
            ?.also { it.addToViewDisposables() }
    }

    private val isQueryNotEmpty: Boolean get() = autocompleteEditText?.text.toString().isNotEmpty()

    /**
     * skipInitialValue stops a resubscription from re-searching text already in the field.
     * throttleWithTimeout emits only after 350 ms with no new text, so typing "abc" quickly yields
     * a single "abc".
     */
    private fun subscribeToSearchInput() {
        searchDisposable = autocompleteEditText?.textChanges()
            ?.skipInitialValue()
            ?.throttleWithTimeout(350L, TimeUnit.MILLISECONDS)
            ?.observeOnMainComputation()
            ?.map { it.toString() }
            ?.subscribe(this::onQueryChanged, this::reportError)
            ?.let { it.addToViewDisposables() }
    }

    /**
     * Prefers the selected address string and falls back to the raw typed text when nothing is
     * selected or the address string is empty.
     */
    private fun getEffectiveAddress(): String {
        return if (viewModel.selectedAddressValue == null || viewModel.selectedAddressValue?.address.isNullOrEmpty()) {
            autocompleteEditText?.text.toString()
        } else {
            viewModel.selectedAddressValue!!.address
        }
    }

    /**
     * In the street-details case the original name from googleData is used, and a null
     * originalName throws there.
     */
    private val addressForSave: String
        get() = if (hasStreetDetails) {
            viewModel.selectedAddressValue?.googleData?.originalName!!
        } else {
            getEffectiveAddress()
        }

    /**
     * True only when the selection's addressData has fromHistory set, and false when nothing is
     * selected.
     */
    private val hasHouseNumber get() = viewModel.selectedAddressValue?.addressData?.fromHistory ?: false

    private val trimmedComment get() = shortNameEditText?.text.toString().trim().toString()

    /**
     * House number of the current selection, or an empty string when there is none.
     */
    private val comment get() = viewModel.selectedAddressValue?.houseNumber ?: ""

    private val commentOrEmpty: String get() = if (hasStreetDetails) "" else comment

    /**
     * Requires both googleData and placeIsObject to be true on the selection.
     */
    private val hasStreetDetails: Boolean
        get() {
            return viewModel.selectedAddressValue?.googleData != null && viewModel.selectedAddressValue?.addressData?.placeIsObject ?: false
        }

    /**
     * Collects cell texts and selection fields into a SavedPlace. id falls back to 0 and
     * coordinates to 0.0 when nothing is selected. formattedAddress gets gatewayId from the
     * favorite argument, which is null for a new place. Example: with googleData present and
     * placeIsObject true, addressName is originalName and houseNumberValue is an empty string.
     */
    private fun buildFavoriteParams(): SavedPlace {
        val id = viewModel.selectedAddressValue?.addressData?.id ?: 0
        val name = trimmedComment
        val houseNumber = entranceEditText?.text.toString()
        val noHouseNumber = clarificationEditText?.text.toString()
        val orderDetails = addressForSave
        val notes = commentOrEmpty
        val isObject = viewModel.selectedAddressValue?.isPlaceObject ?: false
        val alias = placeAlias
        val sourceId = placeArguments?.gatewayId
        val latitude = viewModel.selectedAddressValue?.uiData?.lat ?: 0.0
        val longitude = viewModel.selectedAddressValue?.uiData?.lng ?: 0.0
        val placeName = viewModel.selectedAddressValue?.googleData?.sourceType ?: ""
        return buildPlace(
            id = id,
            shortName = name,
            entranceValue = houseNumber,
            clarification = noHouseNumber,
            addressName = orderDetails,
            houseNumberValue = notes,
            isLocal = isObject,
            placeAliasValue = alias,
            formattedAddress = sourceId,
            latitude = latitude,
            longitude = longitude,
            sourceType = placeName
        )
    }

    private fun submitFavorite() {
        viewModel.addFavorite(buildFavoriteParams())
    }

    private fun isLocationPermitted() = requireActivity().isLocationPermissionGranted()

    private fun isLocationServiceEnabled() = isGpsEnabled(requiredContext)

    /**
     * Both the unspecified and the plain home or work alias map to the same icon, and any other
     * alias gets the generic favorite icon.
     */
    private fun getFavoriteIcon() = when (placeAlias) {
        "work_unspecified", "work" -> R.drawable.ic_work
        "home_unspecified", "home" -> R.drawable.ic_home
        else -> R.drawable.ic_favourite_dark
    }

    private fun getFavoriteTitle(): String {
        return when (placeAlias) {
            "home_unspecified", "home" -> LocalizedStrings.getScreenString(this,
                R.string.fav_addresses_add_home)
            "work_unspecified", "work" -> LocalizedStrings.getScreenString(this,
                R.string.fav_addresses_add_work)
            else -> LocalizedStrings.getScreenString(this, R.string.fav_addresses_add_other)
        }
    }

    private val clarificationListener get() = activity as? ClarificationListener

    /**
     * The map picker button is shown only when location permission is granted and GPS is enabled
     * at the same time.
     */
    private fun setupButtons() {
        requireView().findViewById<ImageButton>(ViewIds.ibBack).setOnClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<Button>(ViewIds.btDone).setOnClickListener { submitFavorite() }
        requireView().findViewById<View>(ViewIds.flChooseOnMap).apply {
            setVisible(isLocationPermitted() && isLocationServiceEnabled())
            setDebounceClickListener { openMapPicker() }
        }
    }

    /**
     * Registers this fragment for item clicks before attaching the adapter, then links list
     * scrolling to header elevation.
     */
    private fun setupRecyclerView() {
        adapter.setClickListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.rvAutocomplete).layoutManager = LinearLayoutManager(requiredContext)
        requireView().findViewById<RecyclerView>(ViewIds.rvAutocomplete).adapter = adapter
        initHeaderAnimator()
    }

    private fun setupClarificationCell() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmClarificationCellView).apply {
            // The cell's action applies the typed clarification.
            addAddNewCell(this) {
                applyClarification()
            }

            clarificationEditText = asEditTextCell().editText.apply { contentDescription = "clarification" }
        }
    }

    /**
     * Clears the unspecified flag, then forwards the clarification text only when the host
     * activity implements ClarificationListener; otherwise nothing is sent.
     */
    private fun applyClarification() {
        isUnspecifiedAlias = false

        clarificationEditText?.let {
            clarificationListener?.onClarificationApplied(it.getTextString(), 3)
        }
    }

    private fun setupEntranceCell() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmEntranceCellView).apply {
            addEntranceCell(this)

            entranceEditText = asEditTextCell().editText.apply { contentDescription = "entrance" }
        }
    }

    /**
     * Focus is requested when the field is created. The search subscription starts only after
     * autocompleteEditText is assigned, because a null field would leave nothing to observe.
     */
    private fun setupAutocompleteCell() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmAutocompleteCellView).apply {
            addIconHintCell(this, getFavoriteIcon(), getFavoriteTitle())

            getContentView().setBackgroundRes(R.drawable.bg_autocomplete_input)

            autocompleteEditText = asSearchEditTextCell().editText.apply {
                addTextChangedListener(SeparatorTextWatcher(this) { })
                contentDescription = "query"
                setSingleLine()
            }.also { it.focusEditText(true) }
        }
        subscribeToSearchInput()
    }

    /**
     * The short name is trimmed as it is typed and capped at 25 characters.
     */
    private fun setupShortNameCell() {
        requireView().findViewById<TripleModuleCellView>(ViewIds.tmShortNameCellView).apply {
            addShortTitleCell(this)

            shortNameEditText = asEditTextCell().editText.apply {
                contentDescription = "short_name"
                addTextChangedListener(TrimWatcher(editText = this, trim = true))
                setMaxLength(25)
            }
        }
    }

    /**
     * The states listed here are expected to carry favoriteAddress and throw if it is null. Any
     * state type not listed is ignored.
     */
    private fun handleState(state: State2) {
        when (state.type) {
            StateType.FavoritesLoaded -> showFavorites(state.list)
            StateType.EditFavorite -> showEditFavorite(state.favoriteAddress!!)
            StateType.AddressSelected -> showAddressSelected(state.favoriteAddress!!)
            StateType.StreetSelected -> showStreetSelected(state.favoriteAddress!!)
            StateType.Loading -> showProgress2()
            StateType.Success -> finishWithResult()
            StateType.UpdateComment -> updateComment(state.favoriteAddress!!)
            StateType.HideLoading -> hideProgress2()
            StateType.LoadingAddress -> showLoadingAddress()
            StateType.AddressListError -> showAddressListError()
            StateType.AddressDetailsError -> showAddressDetailsError()
            else -> { }
        }
    }

    /**
     * Hides the view first, then stops the animation. Done is not shown again here;
     * EditFavoriteState.init does that.
     */
    private fun hideLoadingAnimation() {
        requireView().findViewById<LottieAnimationView>(ViewIds.lavAddressLoading).visibility = View.INVISIBLE
        requireView().findViewById<LottieAnimationView>(ViewIds.lavAddressLoading).cancelAnimation()
    }

    private fun showAddressDetailsError() {
        hideLoadingAnimation()
        showMessage(R.string.ap_details_error)
    }

    private fun showAddressListError() {
        hideLoadingAnimation()
        showMessage(R.string.ap_list_error)
    }

    /**
     * resetState first puts the screen in autocomplete mode, and EditFavoriteState then replaces
     * it. The search subscription is disposed before showAddressInfo writes the text and restored
     * afterwards, and skipInitialValue keeps that text from re-running the search.
     * updateDoneButton runs last so its result overrides the enabled flag set by
     * EditFavoriteState.init.
     */
    private fun showAddressSelected(address: UIAddress) {
        hideLoadingAnimation()
        resetState()
        updateFavoriteState(address)
        currentState = EditFavoriteState().init(address)

        showAddressInfo(address)
        fillHouseNumber(address)

        resetSearchState()

        updateDoneButton()
    }

    /**
     * Stays in autocomplete mode with search still subscribed. Only the selection and the field's
     * text change.
     */
    private fun showStreetSelected(address: UIAddress) {
        hideLoadingAnimation()
        updateFavoriteAddress(address)
        updateSearchHint(address)
        hideHeader()
    }

    /**
     * Clears the field before giving the query to the host activity, if it implements
     * AddressResultListener.
     */
    private fun returnSearchResult(query: String) {
        autocompleteEditText?.clearText()
        searchResultListener?.onSearchResult(query)
    }

    /**
     * Returns RESULT_OK to the caller and closes the host activity, hiding the keyboard first.
     */
    private fun finishWithResult() {
        hideProgress2()
        activity?.setResult(Activity.RESULT_OK)
        hideHeader()
        autocompleteEditText?.hideKeyboard()
        activity?.finish()
    }

    /**
     * Called after an address is applied, so typing again resumes searching.
     */
    private fun resetSearchState() {
        hideHeader()
        subscribeToSearchInput()
    }

    private fun updateFavoriteState(address: UIAddress?) {
        updateFavoriteAddress(address)
        cancelSearchSubscription()
    }

    private fun cancelSearchSubscription() {
        searchDisposable?.disposeNow()
    }

    /**
     * Only acts in autocomplete mode or while the list is visible. In edit mode EditFavoriteState
     * keeps the map button hidden.
     */
    private fun updateMapButtonVisibility() {
        if (currentState is AutocompleteState || requireView().findViewById<View>(ViewIds.rvAutocomplete).isVisible())
            requireView().findViewById<View>(ViewIds.flChooseOnMap).setVisible(isLocationPermitted() && isLocationServiceEnabled())
    }

    /**
     * Keeps the previous selection's addressData id on the new selection. For example, if a
     * favorite with id 42 is being edited and a new address is picked, the new address carries id
     * 42 into buildFavoriteParams. The id is dropped if the new address has no addressData.
     */
    private fun updateFavoriteAddress(address: UIAddress?) {
        val id = viewModel.selectedAddressValue?.addressData?.id ?: 0
        viewModel.setSelectedAddress(address)
        viewModel.selectedAddressValue?.addressData?.id = id
    }

    private fun hideHeader() {
        headerAnimator?.cancel()
        requireView().findViewById<View>(ViewIds.llAddFavoriteHeader).hideElevation()
    }

    private fun showFavorites(list: List<UIAddress>) {
        adapter.resetItems(list)
        requireView().findViewById<RecyclerView>(ViewIds.rvAutocomplete).smoothScrollToPosition(0)
    }

    /**
     * Passes an empty stub address when nothing is selected, so the listener always receives a
     * value.
     */
    private fun openMapPicker() {
        hideProgress2()
        hideHeader()
        autocompleteEditText?.hideKeyboard()
        viewModel.trackEvent("Pick on Map Screen")
        searchResultListener?.onPickedAddress(viewModel.selectedAddressValue ?: UIAddress.emptyStubAddress(""))
    }

    /**
     * Same sequence as showAddressSelected, but it also fills the short name and clarification
     * from the stored favorite.
     */
    private fun showEditFavorite(address: UIAddress) {
        updateFavoriteState(address)
        currentState = EditFavoriteState().init(address)
        fillAddressFields(address)
        clarificationEditText?.setText(address.comment)
        fillHouseNumber(address)
        resetSearchState()
        updateDoneButton()
    }

    /**
     * Hides Done while the address loads. Done comes back only through EditFavoriteState.init.
     */
    private fun showLoadingAddress() {
        requireView().findViewById<Button>(ViewIds.btDone).visibility = View.INVISIBLE
        requireView().findViewById<LottieAnimationView>(ViewIds.lavAddressLoading).playAnimation()
        requireView().findViewById<LottieAnimationView>(ViewIds.lavAddressLoading).visibility = View.VISIBLE
    }

    private fun initHeaderAnimator() {
        requireView().findViewById<RecyclerView>(ViewIds.rvAutocomplete).let {
            headerAnimator = it.attachHeaderAnimator(requireView().findViewById<View>(ViewIds.llAddFavoriteHeader))
        }
    }

    /**
     * Place objects show their raw address, while other addresses get the street and house
     * formatting. Home and work aliases focus the search field; other aliases focus the short
     * name.
     */
    private fun fillAddressFields(address: UIAddress) {
        shortNameEditText?.setText(address.name)

        val addressString = if (address.isPlaceObject) address.address else formatAddressLine(address)
        autocompleteEditText?.setText(addressString)

        if (address.isHome || address.isWork) {
            autocompleteEditText?.focusEditText(true)
        } else {
            shortNameEditText?.focusEditText(true)
        }
    }

    /**
     * Example: address "Main St" with houseNumber "5" produces format_street_house applied to
     * "Main St" followed by "5". An empty houseNumber produces just "Main St".
     */
    private fun formatAddressLine(address: UIAddress): String {
        return if (address.houseNumber.isEmpty()) {
            address.address
        } else {
            formatStreetHouse(address.address) + address.houseNumber
        }
    }

    private fun formatStreetHouse(address: String) = getString(R.string.format_street_house, address)

    private fun getHouseLabel() = LocalizedStrings.getScreenString(this, R.string.common_house)

    /**
     * The street is passed both inside the formatted text and as the raw query, together with the
     * house label.
     */
    private fun updateSearchHint(address: UIAddress) {
        val streetName = address.address
        autocompleteEditText?.setTextWithRawQuery(formatStreetHouse(streetName), getHouseLabel(), streetName)
    }

    /**
     * An entrance of 0 means none, and the field is then left unchanged.
     */
    private fun fillHouseNumber(address: UIAddress) {
        if (address.entrance != 0) {
            entranceEditText?.setText(address.entrance.toString())
        }
    }

    private fun showAddressInfo(address: UIAddress) {
        autocompleteEditText?.setTextNoHint(formatAddressLine(address))
        shortNameEditText?.focusEditText(true)
    }

    /**
     * The short name is cleared only when creating a new place, so an edited favorite keeps its
     * name. The entrance and clarification fields are always cleared. The screen returns to
     * autocomplete mode before the search is issued.
     */
    private fun onQueryChanged(query: String) {
        if (placeArguments == null) {
            shortNameEditText?.clearText()
        }
        clarificationEditText?.clearText()
        entranceEditText?.clearText()
        val effectiveQuery = autocompleteEditText!!.getEffectiveQuery(query)
        viewModel.setSearchQuery(effectiveQuery)
        updateDoneButton()
        resetState()
        viewModel.search(effectiveQuery)
    }

    private fun updateComment(address: UIAddress) {
        clarificationEditText?.setTextAndShowKeyboard(address.comment)
        updateDoneButton()
    }

    private fun resetState() {
        currentState = AutocompleteState().init()
    }

    /**
     * A place object is always valid; otherwise the house number must not be blank.
     */
    private fun hasValidAddress(newComment: String) = viewModel.selectedAddressValue?.isPlaceObject == true || !newComment.isBlank()

    /**
     * Home and work aliases need no short name, because EditFavoriteState hides that cell for
     * them.
     */
    private fun isAddressValid(newComment: String): Boolean {
        return isFixedAlias(placeAlias) || !newComment.isBlank()
    }

    private fun isFixedAlias(placeAlias: String) =
        placeAlias == "work_unspecified" ||
        placeAlias == "home" ||
        placeAlias == "work" ||
        placeAlias == "home_unspecified"

    private val searchResultListener get() = activity as? AddressResultListener

    private val placeArguments get() = readFavoriteData(arguments)

    private fun showDoneButton() {
        requireView().findViewById<View>(ViewIds.btDone).showWithAlpha(true)
    }

    /**
     * Nothing changes when no address is selected. Example: alias "other", a non-object address
     * with house number "5", short name "Gym" and query "Main" enables Done. The same case with a
     * blank short name disables it, unless the alias is fixed.
     */
    private fun updateDoneButton() {
        if (viewModel.selectedAddressValue == null) {
            return
        }

        val newComment = comment
        val trimmedComment = trimmedComment
        requireView().findViewById<Button>(ViewIds.btDone).isEnabled =
            (hasHouseNumber && isAddressValid(trimmedComment)) ||
                    (hasValidAddress(newComment) && isAddressValid(trimmedComment) && isQueryNotEmpty)
    }

    private fun subscribeToViewModel() {
        eventSubscription = observeNonNullInFragment(viewModel.events, this::handleEvent)
        stateSubscription = observeNonNullInFragment(viewModel.viewState, this::handleState)
    }

    /**
     * Only an AddAddressEvent whose consume() returns false is acted on, and its query is returned
     * to the host.
     */
    private fun handleEvent(event: OneTimeEvent) {
        if (!event.consume() && event is AddAddressEvent) returnSearchResult(event.query)
    }

    override fun provideViewModelClass(): Class<AddFavoriteViewModel> {
        return AddFavoriteViewModel::class.java
    }

    /**
     * init applies the mode's view changes and returns the state itself, so callers can assign it
     * to currentState in one expression.
     */
    private abstract inner class FavoriteState {

        abstract fun init(address: UIAddress? = null): FavoriteState
    }

    private inner class AutocompleteState : FavoriteState() {

        override fun init(address: UIAddress?): FavoriteState {
            // Runs only when the list is hidden, so repeated resets while typing do not redo the
            // view changes or attach another header animator.
            if (requireView().findViewById<RecyclerView>(ViewIds.rvAutocomplete).visibility != View.VISIBLE) {
                requireView().findViewById<View>(ViewIds.rvAutocomplete).show()
                requireView().findViewById<View>(ViewIds.tmEntranceCellView).hide()
                requireView().findViewById<View>(ViewIds.tmShortNameCellView).hide()
                requireView().findViewById<View>(ViewIds.tmClarificationCellView).hide()
                requireView().findViewById<View>(ViewIds.flChooseOnMap)
                    .setVisible(isLocationPermitted() && isLocationServiceEnabled())
                requireView().findViewById<View>(ViewIds.btDone).hideWithAlpha(true)
                initHeaderAnimator()
            }

            return this
        }
    }

    private inner class EditFavoriteState : FavoriteState() {

        /**
         * Place objects hide the entrance cell and enable Done. Other addresses show the entrance
         * cell only when the address is not from history, and disable Done until updateDoneButton
         * reevaluates it.
         */
        override fun init(address: UIAddress?): FavoriteState {
            showDoneButton()
            requireView().findViewById<View>(ViewIds.rvAutocomplete).hide()
            requireView().findViewById<View>(ViewIds.clAddFavoriteContent).setBackgroundColorRes(R.color.uk_background)
            if (address != null) {
                if (address.isPlaceObject) {
                    requireView().findViewById<View>(ViewIds.tmEntranceCellView).hide()
                    requireView().findViewById<Button>(ViewIds.btDone).isEnabled = true
                } else {
                    requireView().findViewById<View>(ViewIds.tmEntranceCellView).setVisible(!address.addressData.fromHistory)
                    requireView().findViewById<Button>(ViewIds.btDone).isEnabled = false
                }
            }
            // Fixed home and work aliases hide the short name cell, and every other alias shows
            // it.
            if (isFixedAlias(placeAlias)) {
                requireView().findViewById<View>(ViewIds.tmShortNameCellView).hide()
            } else {
                requireView().findViewById<View>(ViewIds.tmShortNameCellView).show()
            }
            requireView().findViewById<View>(ViewIds.tmClarificationCellView).show()
            requireView().findViewById<View>(ViewIds.flChooseOnMap).hide()
            return this
        }
    }
}
