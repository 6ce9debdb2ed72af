/*
 * Runs the screen for adding or editing a favorite address, switching between an autocomplete list
 * and a details form. Typed search text is throttled and sent to the view model. The view model
 * answers through state and event LiveData, and handleState moves the screen between the two inner
 * view states. viewModel.editAddress is the shared selection: the validation, display and build
 * helpers all read it. The search subscription is disposed before fields are filled from a chosen
 * address and created again afterwards. On Done the form is turned into a FavoriteAddress, and a
 * Success state sets RESULT_OK and finishes the activity.
 */
package ua.com.renritra.screen.sidebar.favorites.addfavorite

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Cancellable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_add_favorite.*

import ua.com.renritra.R
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.interfaces.OnAddUnknownAddressListener
import ua.com.renritra.interfaces.OnStartCommentScreenListener
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.models.mapper.map.FavoriteToUiAddressMapper
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.flow.autocomplete.AutocompleteRVAdapter
import ua.com.renritra.uicomponents.anim.hideWithAlpha
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.textStr
import ua.com.renritra.uicomponents.util.view.clear
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.util.view.setBgDrawable
import ua.com.renritra.uicomponents.util.view.setTextWithStartEdit
import ua.com.renritra.uicomponents.util.view.startEdit
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.custom.listener.TextReplacer
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.search.SearchEditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.search.SearchWithHintEditText
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.hideElevation
import ua.com.renritra.util.observeLiveDataNullSafety
import ua.com.renritra.util.setScrollElevationDependency
import ua.com.renritra.util.bundle.favorite
import ua.com.renritra.util.bundle.setFavorite
import ua.com.renritra.util.createFavoriteAddress
import ua.com.renritra.util.rx.doOnComputationSubscribeOnMain

/**
 * Receives autocomplete row clicks itself through ItemClickListener, which setupAutocompleteList
 * registers on the adapter.
 */
class AddFavoriteFragment : AbsMvvmFragment<AddFavoriteViewModel>(R.layout.fragment_add_favorite), ItemClickListener<UIAddress> {

    companion object {

        /**
         * Argument key for the place alias. The alias decides icons, labels, whether a short name
         * is required and whether the place counts as unspecified.
         */
        private const val KEY_PLACE_ALIAS = "KEY_PLACE_ALIAS"
        /**
         * Bundle key under which the search field saves and restores its own state across
         * recreation.
         */
        private const val KEY_AUTOCOMPLETE_SEARCH = "KEY_AUTOCOMPLETE_SEARCH"

        /**
         * An empty default alias matches none of the home or work cases, so a blank short name
         * keeps Done disabled. A null favorite means a new entry rather than an edit.
         */
        internal fun newInstance(placeAlias: String = "", favorite: UIFavorite? = null): AddFavoriteFragment {
            return AddFavoriteFragment().apply {
                arguments = Bundle(2).apply {
                    putString(KEY_PLACE_ALIAS, placeAlias)
                    setFavorite(favorite)
                }
            }
        }

        private fun getFavoriteFromBundle(bundle: Bundle?): UIFavorite? {
            return bundle?.favorite
        }
    }

    private val autocompleteAdapter = AutocompleteRVAdapter()
    /**
     * A missing argument becomes an empty string, so the when-expressions on the alias fall to
     * their else branches.
     */
    private val placeAlias: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_PLACE_ALIAS).orEmpty() }
    /**
     * Holds the link between list scrolling and header elevation so hideHeaderElevation can cancel
     * it and resetScrollElevationDependency can replace it.
     */
    private var scrollElevationSubscription: Cancellable? = null

    /**
     * Kept separately from the other view subscriptions so search input alone can be disposed
     * while fields are filled in code, then subscribed again.
     */
    private var searchSubscription: Disposable? = null
    private var stateSubscription: Cancellable? = null
    private var eventSubscription: Cancellable? = null

    private var searchEditText: SearchWithHintEditText? = null
    private var shortNameEditText: EditText? = null
    private var commentEditText: EditText? = null
    private var entranceEditText: EditText? = null

    /**
     * True only for the two "unspecified" aliases. It is passed to initState on a fresh start and
     * cleared once a clarification comment is sent.
     */
    private var isUnspecifiedPlace = false

    /**
     * A new query makes the earlier selection stale, so the entrance and comment are cleared. The
     * short name is cleared only when not editing an existing favorite. The query is stored before
     * updateDoneButton and the search call, so both see the new text.
     */
    private fun startSearch(query: String) {
        if (getFavoriteFromArguments() == null) shortNameEditText?.clear()
        commentEditText?.clear()
        entranceEditText?.clear()
        val fullQuery = searchEditText!!.getRawQuery(query)
        viewModel.query = fullQuery
        updateDoneButton()
        showAutocompleteList()
        viewModel.onAddressSearchQuery(fullQuery)
    }

    private fun isSearchQueryNotEmpty() = searchEditText?.text.toString().isNotEmpty()

    private fun getEditHouseNumber() = viewModel.editAddress?.houseNumber.orEmpty()

    private fun getFavoriteFromArguments() = getFavoriteFromBundle(arguments)

    private fun getHouseLabel() = getStringL(R.string.common_house)
    /**
     * Place objects carry no house number, so an empty string is sent for them instead of the edit
     * address's number.
     */
    private fun getHouseNumberOrEmpty() = if (isEditAddressPlaceObject()) "" else getEditHouseNumber()
    private fun getTrimmedName() = shortNameEditText?.text.toString().trim()

    private fun resetScrollElevationDependency() {
        scrollElevationSubscription = rvAutocomplete.setScrollElevationDependency(llAddFavoriteHeader)
    }

    /**
     * Place objects show their original name from googleData, which isEditAddressPlaceObject has
     * already checked is non-null. Other addresses use the street address or the typed text.
     */
    private fun getDisplayName(): String {
        return if (isEditAddressPlaceObject()) {
            viewModel.editAddress?.googleData?.originalName!!
        } else {
            getAddressForDisplay()
        }
    }

    private fun getUnknownAddressListener() = activity as? OnAddUnknownAddressListener

    private fun getCommentListener() = activity as? OnStartCommentScreenListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the edit address before any view exists, so the later validation and building read
        // the favorite being edited, or null for a new one.
        viewModel.setEditAddress(getFavoriteFromArguments())
        isUnspecifiedPlace = when (placeAlias) {
            "work_unspecified",
            "home_unspecified" -> true
            else -> false
        }
    }

    override fun onDestroyView() {
        eventSubscription?.cancel()
        stateSubscription?.cancel()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        searchEditText?.saveState(outState, KEY_AUTOCOMPLETE_SEARCH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cells must be initialised before the subscriptions below, because
        // subscribeToShortNameChanges asserts that shortNameEditText is non-null.
        bindClickListeners()
        initSearchCell()
        initEntranceCell()
        initShortNameCell()
        initClarificationCell()
        setupAutocompleteList()

        subscribeToShortNameChanges()
        observeViewModel()
        // After recreation the search field restores its saved text, and initState runs only on a
        // fresh start so the view model is not reset.
        if (savedInstanceState != null) {
            searchEditText?.restoreState(savedInstanceState, KEY_AUTOCOMPLETE_SEARCH)
        } else {
            viewModel.initState(isUnspecifiedPlace)
        }
    }

    override fun provideViewModelClass(): Class<AddFavoriteViewModel> = AddFavoriteViewModel::class.java

    private fun bindClickListeners() {
        ibClose.setOnClickListener {
            requireActivity().onBackPressed()
        }
        btDone.setOnClickListener { onDoneClicked() }
    }

    private fun onDoneClicked() {
        viewModel.addFavoriteAddress(buildFavoriteAddress())
    }

    /**
     * Home and work aliases need no name. For example, alias "work" with a blank name is valid,
     * while alias "" with "  " trims to blank and is invalid.
     */
    private fun isShortNameValid(shortName: String) =
        placeAlias.isHomeOrWorkAlias() || shortName.isNotBlank()

    private fun String.isHomeOrWorkAlias() = when (this) {
        "home",
        "home_unspecified",
        "work",
        "work_unspecified" -> true
        else -> false
    }

    /**
     * Until an address is chosen this returns early and leaves the button as it is. For example, a
     * street-only address with house number "" stays disabled even when the name and query are
     * filled.
     */
    private fun updateDoneButton() {
        viewModel.editAddress ?: return
        val houseNumber = getEditHouseNumber()
        val shortName = getTrimmedName()
        val isAddressValid = isAddressValid(houseNumber) &&
            isShortNameValid(shortName) &&
            isSearchQueryNotEmpty()
        btDone.isEnabled = isAddressValid
    }

    private fun isAddressValid(houseNumber: String): Boolean {
        val editAddress = viewModel.editAddress
        // Place objects skip the house-number check. All other addresses need a non-blank house
        // number.
        return if (editAddress != null && editAddress.placeIsObject) true else houseNumber.isNotBlank()
    }

    private fun getAddressForDisplay(): String {
        val editAddress = viewModel.editAddress
        // Falls back to the raw search text when the chosen address has no street string.
        return if (editAddress?.address.isNullOrEmpty()) {
            val name = searchEditText?.text.toString()
            name
        } else {
            editAddress?.address!!
        }
    }

    private fun isEditAddressPlaceObject() = viewModel.editAddress?.googleData != null &&
        viewModel.editAddress?.addressData?.placeIsObject == true

    /**
     * Gathers the current form into a FavoriteAddress. A new entry gets id 0, and missing
     * coordinates become 0.0. gatewayId comes from the original arguments, not from the edited
     * address.
     */
    private fun buildFavoriteAddress(): FavoriteAddress {
        val favoriteAddress = viewModel.editAddress
        val id = favoriteAddress?.addressData?.id ?: 0
        val name = getTrimmedName()
        val entrance = entranceEditText?.text.toString()
        val comment = commentEditText?.text.toString()
        val address = getDisplayName()
        val houseNumber = getHouseNumberOrEmpty()
        val placeIsObject = viewModel.editAddress?.placeIsObject ?: false
        val alias = placeAlias
        val gatewayId = getFavoriteFromArguments()?.gatewayId
        val lat = viewModel.editAddress?.uiData?.lat ?: 0.0
        val lng = viewModel.editAddress?.uiData?.lng ?: 0.0
        val sourceType = viewModel.editAddress?.googleData?.sourceType.orEmpty()
        return createFavoriteAddress(id, name, entrance, comment, address, houseNumber, placeIsObject, alias, gatewayId, lat, lng, sourceType)
    }

    private fun openUnknownAddress(query: String) {
        searchEditText?.clear()
        getUnknownAddressListener()?.openAddUnknownAddress(query)
    }

    internal fun updateComment(comment: String) {
        viewModel.updateComment(comment)
    }

    /**
     * Copies the current form into the edit address before opening the comment screen, so the
     * entered values are still there on return. The comment comes back through updateComment and
     * then an UpdateComment state.
     */
    private fun sendClarificationComment() {
        isUnspecifiedPlace = false
        updateEditAddress(FavoriteToUiAddressMapper().map(buildFavoriteAddress()))
        commentEditText?.let {
            // 3 is the request code of the comment screen
            getCommentListener()?.startCommentScreen(it.textStr(), 3)
        }
    }

    private fun subscribeToShortNameChanges() {
        // RxBinding's textChanges emits the current text on subscribe, so the Done button is
        // evaluated once right away and then on every edit.
        RxTextView.textChanges(shortNameEditText!!)
            .subscribe({
                updateDoneButton()
            }, ::handleNonFatalError)
            .addToViewSubscriptions()
    }

    private fun subscribeToSearchInput() {
        // skipInitialValue stops the text already in the field from starting a search when this
        // subscribes again after a selection. throttleWithTimeout emits only after 350 ms with no
        // new input, so typing "Main" quickly runs one search.
        val searchObservable = RxTextView.textChanges(searchEditText!!).skipInitialValue()
            .throttleWithTimeout(350L, TimeUnit.MILLISECONDS)
            .doOnComputationSubscribeOnMain()
            .map { it.toString() }
        searchSubscription = searchObservable.subscribe({ query ->
            startSearch(query)
        }, ::handleNonFatalError).addToViewSubscriptions()
    }

    private fun unsubscribeSearchInput() {
        searchSubscription?.disposeAndRemoveFromViewSubscriptions()
    }

    private fun observeViewModel() {
        eventSubscription = observeLiveDataNullSafety(viewModel.eventLiveData, ::handleEvent)
        stateSubscription = observeLiveDataNullSafety(viewModel.stateLiveData, ::handleState)
    }

    private fun handleEvent(event: Event) {
        // Events already marked handled are ignored, so a value delivered again on re-observation
        // does not reopen the unknown-address flow.
        if (event.handled) return
        when (event) {
            is AddAddressEvent -> openUnknownAddress(event.query)
        }
    }

    /**
     * The states that use favoriteAddress assert it is non-null, so the view model must attach an
     * address to them.
     */
    private fun handleState(state: State) {
        when (state.type) {
            StateType.FavoritesLoaded -> displayAutocompleteList(state.list)
            StateType.EditFavorite -> populateEditFields(state.favoriteAddress!!)
            StateType.AddressSelected -> onAddressSelected(state.favoriteAddress!!)
            StateType.StreetSelected -> onStreetSelected(state.favoriteAddress!!)
            StateType.Loading -> showProgress()
            StateType.Success -> finishWithResult()
            StateType.UpdateComment -> fillCommentAndShow(state.favoriteAddress!!)
            StateType.HideLoading -> hideProgress()
            StateType.LoadingAddress -> showLocationLoadingProgress()
            StateType.AddressListError -> showListError()
            StateType.AddressDetailsError -> showDetailsError()
        }
    }

    /**
     * Used for an existing favorite. It fills the name, address, comment and entrance, and search
     * input is off while setText runs. Search is turned back on before the button is checked
     * again.
     */
    private fun populateEditFields(favoriteAddress: UIAddress) {
        prepareEditAddress(favoriteAddress)
        AddressDetailsState().show(favoriteAddress)
        fillNameAndAddress(favoriteAddress)
        commentEditText?.setText(favoriteAddress.comment)
        fillEntrance(favoriteAddress)
        refreshSubscriptions()
        updateDoneButton()
    }

    /**
     * Used for a picked autocomplete row. Only the search line and entrance are filled, and focus
     * moves to the short-name field.
     */
    private fun onAddressSelected(favoriteAddress: UIAddress) {
        hideProgressIndicator()
        showAutocompleteList()
        prepareEditAddress(favoriteAddress)
        AddressDetailsState().show(favoriteAddress)
        setSearchFromAddress(favoriteAddress)
        fillEntrance(favoriteAddress)
        refreshSubscriptions()
        updateDoneButton()
    }

    private fun fillEntrance(favoriteAddress: UIAddress) {
        // An entrance of 0 means none, so the field is left unchanged rather than showing "0".
        if (favoriteAddress.entrance != 0) entranceEditText?.setText(favoriteAddress.entrance.toString())
    }

    /**
     * Called when the comment screen returns text. The cursor is placed for editing and the Done
     * button is checked again.
     */
    private fun fillCommentAndShow(favoriteAddress: UIAddress) {
        commentEditText?.setTextWithStartEdit(favoriteAddress.comment)
        updateDoneButton()
    }

    /**
     * A street was picked without a house, so the list stays in place. The field shows the street
     * with a house hint so the user can type the number.
     */
    private fun onStreetSelected(address: UIAddress) {
        hideProgressIndicator()
        updateEditAddress(address)
        fillStreetSearch(address)
        hideHeaderElevation()
    }

    private fun setSearchFromAddress(favoriteAddress: UIAddress) {
        searchEditText?.setTextNoHint(buildAddressLine(favoriteAddress))
        shortNameEditText?.startEdit(true)
    }

    /**
     * Formats the street through the format_street_house string, then appends the house number
     * directly after it.
     */
    private fun buildAddressLine(favoriteAddress: UIAddress) =
        getString(R.string.format_street_house, favoriteAddress.address) + favoriteAddress.houseNumber

    private fun fillStreetSearch(address: UIAddress) {
        val streetName = address.address
        val street = streetName.formatStreetHouse()
        val house = getHouseLabel()
        searchEditText?.setTextWithHintStreet(street, house, streetName)
    }

    private fun String.formatStreetHouse() = getString(R.string.format_street_house, this)

    /**
     * Home and work favorites get focus in the search field, because their short name cell is
     * hidden. Other favorites get focus in the name field.
     */
    private fun fillNameAndAddress(favoriteAddress: UIAddress) {
        shortNameEditText?.setText(favoriteAddress.name)
        val textString = if (favoriteAddress.placeIsObject) {
            favoriteAddress.address
        } else {
            buildAddressLine(favoriteAddress)
        }
        searchEditText?.setText(textString)

        if (favoriteAddress.isHome() || favoriteAddress.isWork()) {
            searchEditText?.startEdit(true)
        } else {
            shortNameEditText?.startEdit(true)
        }
    }

    /**
     * Scrolls to the top so new results start at the first row.
     */
    private fun displayAutocompleteList(list: List<UIAddress>) {
        autocompleteAdapter.updateItems(list)
        rvAutocomplete.smoothScrollToPosition(0)
    }

    /**
     * setResult runs before finish, so the calling activity receives RESULT_OK.
     */
    private fun finishWithResult() {
        hideProgress()
        activity?.setResult(Activity.RESULT_OK)
        hideHeaderElevation()
        searchEditText?.hideKeyboard()
        activity?.finish()
    }

    private fun showListError() {
        hideProgressIndicator()
        showToast(R.string.ap_list_error)
    }

    private fun showDetailsError() {
        hideProgressIndicator()
        showToast(R.string.ap_details_error)
    }

    private fun hideProgressIndicator() {
        lavProgress.visibility = View.INVISIBLE
        lavProgress.cancelAnimation()
    }

    /**
     * Hides Done while the address location loads. AddressDetailsState shows it again through
     * showDoneButton.
     */
    private fun showLocationLoadingProgress() {
        btDone.visibility = View.INVISIBLE
        lavProgress.playAnimation()
        lavProgress.visibility = View.VISIBLE
    }

    private fun setupAutocompleteList() {
        autocompleteAdapter.setItemClickListener(this)
        rvAutocomplete.apply {
            layoutManager = LinearLayoutManager(getForceContext())
            adapter = autocompleteAdapter
        }
        resetScrollElevationDependency()
    }

    private fun initClarificationCell() {
        tmClarificationCellView.initClarificationField {
            sendClarificationComment()
        }
        commentEditText = (tmClarificationCellView.mainBlock as EditTextCellView).editText.apply {
            contentDescription = "clarification"
        }
    }

    private fun getPlaceIconRes() = when (placeAlias) {
        "home",
        "home_unspecified" -> R.drawable.ic_home
        "work",
        "work_unspecified" -> R.drawable.ic_work
        else -> R.drawable.ic_favourite_dark
    }

    private fun getAddButtonLabel() = when (placeAlias) {
        "home",
        "home_unspecified" -> getStringL(R.string.fav_addresses_add_home)
        "work",
        "work_unspecified" -> getStringL(R.string.fav_addresses_add_work)
        else -> getStringL(R.string.fav_addresses_add_other)
    }

    /**
     * Debounced so a fast double tap does not select the same address twice.
     */
    override fun onItemClick(item: UIAddress, position: Int, view: View) {
        runDebounceClickCode {
            viewModel.handleSelectFavoriteAddress(item)
        }
    }

    /**
     * Cancelling the scroll link keeps the elevation from coming back when the list scrolls.
     * resetScrollElevationDependency restores the link when the list is shown again.
     */
    private fun hideHeaderElevation() {
        scrollElevationSubscription?.cancel()
        llAddFavoriteHeader.hideElevation()
    }

    private fun initEntranceCell() {
        twEntranceCellView.initEntranceField()
        entranceEditText = (twEntranceCellView.mainBlock as EditTextCellView).editText.apply {
            contentDescription = "entrance"
        }
    }

    private fun initSearchCell() {
        tmAutocompleteCellView.apply {
            initInputField(getPlaceIconRes(), getAddButtonLabel())
            getCellRootView().setBgDrawable(R.drawable.bg_autocomplete_input)
            searchEditText = (mainBlock as SearchEditTextCellView).editText.apply {
                addTextChangedListener(TextReplacer(this) {})
                contentDescription = "query"
                setSingleLine()
                startEdit(true)
            }
        }
        subscribeToSearchInput()
    }

    private fun initShortNameCell() {
        tmShortNameCellView.initShortNameField()
        shortNameEditText = (tmShortNameCellView.mainBlock as EditTextCellView).editText.apply {
            contentDescription = "short_name"
        }
    }

    /**
     * Turns search input off after storing the address, so the setText calls that follow do not
     * start a new search.
     */
    private fun prepareEditAddress(favoriteAddress: UIAddress) {
        updateEditAddress(favoriteAddress)
        unsubscribeSearchInput()
    }

    /**
     * Keeps the earlier record id when the selection changes, so editing updates the same
     * favorite. For example, old id 42 and a new pick with id 0 end as 42. With no earlier address
     * the id becomes 0.
     */
    private fun updateEditAddress(favoriteAddress: UIAddress) {
        val oldId = viewModel.editAddress?.addressData?.id ?: 0
        viewModel.editAddress = favoriteAddress
        viewModel.editAddress?.addressData?.let { it.id = oldId }
    }

    private fun showAutocompleteList() {
        AutocompleteListState().show()
    }

    private fun showDoneButton() {
        btDone.showWithAlpha(true)
    }

    /**
     * Subscribes to search input again after fields are filled. Because of skipInitialValue, the
     * text just set is not searched.
     */
    private fun refreshSubscriptions() {
        hideHeaderElevation()
        subscribeToSearchInput()
    }

    /**
     * Two mutually exclusive layouts, the list and the details form. show returns the state
     * itself.
     */
    private abstract class AddressViewState {
        abstract fun show(favoriteAddress: UIAddress? = null): AddressViewState
    }

    private inner class AutocompleteListState : AddressViewState() {
        override fun show(favoriteAddress: UIAddress?): AddressViewState {
            // The guard keeps each query from hiding the form cells and resetting elevation again
            // while the list is already visible.
            if (rvAutocomplete.visibility != View.VISIBLE) {
                rvAutocomplete.visible()
                twEntranceCellView.gone()
                tmShortNameCellView.gone()
                tmClarificationCellView.gone()
                btDone.hideWithAlpha(true)
                resetScrollElevationDependency()
            }
            return this
        }
    }

    private inner class AddressDetailsState : AddressViewState() {
        /**
         * Place objects enable Done at once. Other addresses start disabled until
         * updateDoneButton, which the callers run next, finds a house number.
         */
        override fun show(favoriteAddress: UIAddress?): AddressViewState {
            showDoneButton()
            rvAutocomplete.gone()
            clAddFavoriteContent.setBGColor(R.color.white)
            if (favoriteAddress != null) {
                if (favoriteAddress.placeIsObject) {
                    twEntranceCellView.gone()
                    btDone.isEnabled = true
                } else {
                    twEntranceCellView.visible()
                    btDone.isEnabled = false
                }
            }
            // Home and work hide the short-name cell, which matches isShortNameValid not requiring
            // a name for those aliases.
            if (placeAlias.isHomeOrWorkAlias()) {
                tmShortNameCellView.gone()
            } else {
                tmShortNameCellView.visible()
            }
            tmClarificationCellView.visible()
            return this
        }
    }
}
