/*
 * Shows a searchable list of favorite addresses and hands the tapped one back as a route-point
 * result. onCreate passes selectAddressData to the view model. onViewCreated builds the close
 * button, the search cell and the list, then starts observing state. onStart calls
 * loadFavoritesList every time the fragment starts. Search edits and item taps go to the view
 * model, which answers with State objects on stateLiveData. handleState then updates the adapter,
 * hides the search cell or closes with the result.
 */
package ua.com.renritra.screen.flow.favoriteslist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import kotlinx.android.synthetic.main.fragment_favorites_list.*
import ua.com.renritra.R
import ua.com.renritra.domain.models.FavoriteAddress
import ua.com.renritra.models.SelectAddress
import ua.com.renritra.screen.flow.autocomplete.BaseAutocompleteFragment
import ua.com.renritra.uicomponents.util.cell.makeClearable
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.edittextblocks.EditTextCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.util.getStringL

class FavoriteListFragment : BaseAutocompleteFragment<FavoriteListViewModel>(
    R.layout.fragment_favorites_list) {

    /**
     * Created once per fragment, so it outlives each view; setupFavoritesList attaches it to every
     * new RecyclerView.
     */
    private val adapter = FavoritesRVAdapter()

    companion object {
        // The SelectAddress is packed into the fragment arguments by the base class helper.
        fun newInstance(data: SelectAddress) = FavoriteListFragment().apply {
            arguments = BaseAutocompleteFragment.getArguments(data)
        }
    }

    private fun setupCloseButton() {
        ibClose.apply {
            setImageResource(R.drawable.ic_arrow_left)
            setOnClickListener { closeScreenByBackPressed() }
        }
    }

    private fun setupFavoritesList() {
        adapter.itemClickListener = object : ItemClickListener<FavoriteAddress> {
            override fun onItemClick(item: FavoriteAddress, position: Int, view: View) {
                // The selection goes through runDebounceClickCode, so the view model never hears
                // about the tap directly.
                runDebounceClickCode {
                    viewModel.onFavoriteAddressSelected(item)
                }
            }
        }
        rvFavoritesList.apply {
            layoutManager = LinearLayoutManager(forceContext)
            adapter = this@FavoriteListFragment.adapter
        }
    }

    private fun setupSearchCell() {
        tmFavoritesListCellView.apply {
            hideDivider()
            setLeftBlock(IconCellBlock(forceContext, R.drawable.ic_search))
            val searchCell = EditTextCellView(forceContext)
            searchCell.editText
            searchCell.setTextLinesPolicy(TextLinePolicy(1))
            searchCell.hint = searchCell.context.getStringL(R.string.favorite_search)
            // textChanges emits the current text as soon as it subscribes; skipInitialValue drops
            // it, so the view model only gets queries the user types.
            RxTextView.textChanges(searchCell.editText)
                .skipInitialValue()
                .subscribe { text -> viewModel.onFavoritesSearchQuery(text.toString()) }
            searchCell.makeClearable()
            setMainBlock(searchCell)
        }
    }

    private fun observeState() {
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer {
            handleState(it)
        })
    }

    override fun provideViewModelClass(): Class<FavoriteListViewModel> {
        return FavoriteListViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the view model has the selection parameters before the
        // first load or state emission.
        viewModel.initSelectParams(selectAddressData)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again whenever the fragment comes back to the foreground, so the load
        // request repeats, for example after returning from another screen.
        viewModel.loadFavoritesList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        setupSearchCell()
        setupFavoritesList()
        // Runs after the setup calls, so the first emitted state finds the adapter already
        // attached. Using viewLifecycleOwner stops updates once the view is destroyed.
        observeState()
    }

    /**
     * Both list types replace the adapter items. CloseWithResult passes the nullable result on to
     * the base class.
     */
    private fun handleState(state: State) {
        when (state.type) {
            StateType.DisplayFavoritesList -> adapter.updateItems(state.list)
            StateType.DisplayFavoritesListNoSearchView -> showListWithoutSearch(state.list)
            StateType.CloseWithResult -> handleRoutePointResult(state.result)
            else -> { }
        }
    }

    /**
     * GONE rather than INVISIBLE lets the list take the search cell's space. Nothing here shows
     * the cell again for this view.
     */
    private fun showListWithoutSearch(list: List<FavoriteAddress>) {
        val noSearchCellFavoritesList = tmFavoritesListCellView
        noSearchCellFavoritesList.visibility = View.GONE
        adapter.updateItems(list)
    }
}
