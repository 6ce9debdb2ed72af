/*
 * Lists saved places, optionally filtered through a search field, and hands the chosen place back
 * to the hosting activity. Arguments read in onCreate configure the view model, onStart asks it to
 * load favorites, and view setup wires search typing and row taps into it. The view model answers
 * through favoritesLiveData with a FavoriteListState. That state refills the adapter, refills it
 * with the search cell hidden, or delivers the chosen address to the activity.
 */
package favorites

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.UIAddress
import app.di.ViewIds
import app.extras.IntentExtras
import app.extras.getOrderSystem
import callbacks.AddressReturnListener as FavoriteResultHost
import app.layout.makeClearable
import app.localization.getLocalizedString
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.hideKeyboard
import com.jakewharton.rxbinding4.widget.textChanges
import io.reactivex.rxjava3.disposables.Disposable
import route.model.SavedPlace
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.screen.flow.favoriteslist.FavoriteListViewModel
import ua.com.renritra.screen.flow.favoriteslist.StateType
import ui.base2.ViewModelFragment
import ui.recycler.ItemAdapter

class FavoritesListFragment : ViewModelFragment<FavoriteListViewModel>(R.layout.fragment_favorites_list) {
    private val adapter = FavoritesAdapter()
    private var searchSubscription: Disposable? = null
    private var searchEditText: EditText? = null

    companion object {
        /**
         * Stores the start-point-route flag in the arguments so it survives fragment re-creation;
         * onCreate reads it back as the search mode.
         */
        fun create(startPointRoute: Boolean): FavoritesListFragment =
            FavoritesListFragment().also {
                it.arguments = Bundle()
                    .apply { IntentExtras.putStartPointRoute(this, startPointRoute) }
            }
    }

    override fun provideViewModelClass(): Class<FavoriteListViewModel> = FavoriteListViewModel::class.java

    /**
     * Resolved on every access, so it is null while the fragment is detached or when the activity
     * does not implement the host interface.
     */
    private val hostCallback: FavoriteResultHost?
        get() = activity as? FavoriteResultHost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val startFromRoute = IntentExtras.getStartPointRoute(requireArguments())
        val orderSystem = requireArguments().getOrderSystem()
        // Both setters run before onStart's loadFavorites, so the first load already sees the
        // search mode and the order system.
        viewModel.setSearchMode(startFromRoute)
        viewModel.setOrderSystem(orderSystem)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the list.
        viewModel.loadFavorites()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBackButton()
        setupSearchBlock()
        setupRecyclerView()
        // Observation starts last, so a state delivered at once finds the adapter and the search
        // cell already set up.
        observeState()
    }

    override fun onDestroyView() {
        // Disposing here stops text events from the destroyed view's EditText from reaching the
        // view model.
        searchSubscription?.dispose()
        searchSubscription = null
        super.onDestroyView()
    }

    private fun setupBackButton() {
        requireView().findViewById<ImageButton>(ViewIds.backButton).setImageResource(R.drawable.ic_arrow_left)
        requireView().findViewById<ImageButton>(ViewIds.backButton).setOnClickListener { onBackClicked() }
    }

    private fun setupRecyclerView() {
        adapter.setClickListener(object : ItemAdapter.OnItemClickListener<SavedPlace> {
            override fun onItemClick(item: SavedPlace, position: Int, view: View) {
                // Selection goes through the base class's subscribeDebouncedAction instead of
                // calling the view model directly.
                subscribeDebouncedAction { viewModel.selectFavorite(item) }
            }
        })
        requireView().findViewById<RecyclerView>(ViewIds.favoritesList).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(ViewIds.favoritesList).adapter = adapter
    }

    private fun setupSearchBlock() {
        val searchBlock = requireView().findViewById<TripleModuleCellView>(ViewIds.searchCell)
        searchBlock.hideDivider()
        searchBlock.leftBlock = IconCellBlock(requireContext(), R.drawable.ic_search)
        val cellView = EditTextCellView(requireContext())
        searchEditText = cellView.editText
        cellView.textLinesPolicy = TextLinePolicy(1)
        cellView.hint = cellView.context.getLocalizedString(R.string.favorite_search)
        searchSubscription =
            cellView.editText.textChanges()
                .subscribe { text -> onSearchTextChanged(text) }
        cellView.makeClearable()
        searchBlock.mainBlock = cellView
    }

    private fun observeState() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and is not
        // duplicated when the view is recreated.
        viewModel.favoritesLiveData.observe(viewLifecycleOwner, { state -> onStateChanged(state) })
    }

    private fun onStateChanged(state: FavoriteListState) {
        state.handleState()
    }

    private fun FavoriteListState.handleState() {
        when (type) {
            StateType.DisplayFavoritesList -> {
                adapter.resetItems(list)
            }
            StateType.DisplayFavoritesListNoSearchView -> {
                showItemsWithoutSearch(list)
            }
            StateType.CloseWithResult -> {
                finishWithResult(result)
            }
        }
    }

    private fun showItemsWithoutSearch(favoritesList: List<SavedPlace>) {
        // Nothing restores this visibility, so a later DisplayFavoritesList state leaves the
        // search cell hidden for this view.
        requireView().findViewById<TripleModuleCellView>(ViewIds.searchCell).visibility = View.GONE;
        adapter.resetItems(favoritesList)
    }

    private fun onSearchTextChanged(text: CharSequence) {
        viewModel.search(text.toString())
    }

    private fun onBackClicked() {
        closeScreen()
    }

    private fun closeScreen() {
        view?.hideKeyboard()
        activity?.onBackPressed()
    }

    private fun finishWithResult(result: UIAddress?) {
        // A null result, or a host that does not implement the interface, makes this a no-op; the
        // fragment does not close itself here.
        result?.let { hostCallback?.returnResult(it) }
    }
}
