/*
 * Hosts the favorites list screen. onViewCreated wires the close button, the add-favorite cell,
 * the empty-state view and the list, and onStart reloads favorites from the view model into
 * FavoritesAdapter. Clicking a row or an empty-state suggestion opens the add-favorite screen with
 * an alias, while a long press opens a removal dialog that calls back onRemove through the Event
 * interface. A removal goes through the view model and then patches the adapter in place instead
 * of reloading. The isLoading flag, set and cleared by the load's subscribe and finally hooks,
 * keeps onStart from starting a second load.
 */
package favorites2

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.layout.getContentView
import app.layout.setIconWithCaptionText
import app.localization.LocalizedStrings
import app.navigation.ActivityNavigator
import app.order.ui.DriverHeaderModel
import app.order.ui.Favorite
import app.order.ui.FragmentTransitions
import app.order.ui.IconTextItem
import app.order.ui.OrderFlowInteractor
import app.order.ui.WizardItem
import app.ui.lists.AcceptAllListFilter
import app.util3.addToComposite
import events.Event
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.screen.sidebar.favorites.FavoritesViewModel
import ua.com.renritra.view.emptyview.BottomListInfoView
import ui.base2.ViewModelFragment
import ui.recycler.ItemAdapter
import ui.state.ViewStateSwitcher
import app.views.ViewUtils

@StabilityInferred(parameters=0)
open class FavoritesFragment : ViewModelFragment<FavoritesViewModel>(R.layout.fragment_favorites_menu), ItemAdapter.OnItemClickListener<Favorite>, ItemAdapter.OnItemLongClickListener<Favorite>, Event<Int> {
    /**
     * True from subscription until the load finishes or fails; onStart reads it to skip a new
     * load.
     */
    private var isLoading: Boolean = false
    private val adapter: FavoritesAdapter = FavoritesAdapter()
    /**
     * Assigned in setupEmptyView during onViewCreated, so updateItems must not run before that.
     */
    private lateinit var emptyViewBehavior: ViewStateSwitcher

    private fun setupAddFavoriteButton() {
        val addFavoriteCell: TripleModuleCellView = requireView().findViewById(ViewIds.tmAddFavorite)
        addFavoriteCell.setIconWithCaptionText(R.drawable.ic_add_favorite_circle_red, LocalizedStrings.getScreenString(this, R.string.fav_addresses_add_other), dividerVisible = false)
        addFavoriteCell.getContentView().setContentDescription("favorites_unspecified")
        addFavoriteCell.getContentView().setDebounceClickListener({ view: View -> this.startAddFavoriteActivity() })
    }

    private fun setupEmptyView() {
        val emptyView: View = requireView().findViewById(ViewIds.emptyView)
        emptyViewBehavior = ViewStateSwitcher(emptyView, requireView().findViewById<View>(ViewIds.rvFavoritesList), requireView().findViewById<View>(ViewIds.tmAddFavorite), requireView().findViewById<View>(ViewIds.tvTitle))
        // The first two suggestions open the add screen with the placeholder aliases that
        // FavoritesAdapter shows as type 1 rows. Any other item, such as OrderFlowInteractor,
        // passes an empty alias.
        requireView().findViewById<BottomListInfoView>(ViewIds.emptyView).setClickListener({ type: IconTextItem ->
            val alias: String
            if (type == FragmentTransitions) {
                alias = "home_unspecified"
            } else if (type == DriverHeaderModel) {
                alias = "work_unspecified"
            } else {
                alias = ""
            }
            this.startAddFavoriteActivity(alias)
        })
        requireView().findViewById<BottomListInfoView>(ViewIds.emptyView).setItems(FragmentTransitions, DriverHeaderModel, OrderFlowInteractor)
        requireView().findViewById<BottomListInfoView>(ViewIds.emptyView).setInfoModel(WizardItem(null, null, R.string.empty_fav_title, R.drawable.ic_empty_favorites))
    }

    private fun setupList() {
        adapter.setClickListener(this)
        adapter.setLongClickListener(this)
        requireView().findViewById<RecyclerView>(ViewIds.rvFavoritesList).setLayoutManager(LinearLayoutManager(this.requiredContext))
        requireView().findViewById<RecyclerView>(ViewIds.rvFavoritesList).setAdapter(adapter)
    }

    private fun onLoadFinish() {
        hideProgress2()
        isLoading = false
    }

    private fun onLoadStart() {
        showProgress2()
        isLoading = true
    }

    private fun removeFavorite2(position: Int) {
        // On success the list is patched at the same position rather than reloaded; errors go to
        // showError.
        viewModel.removeFavorite(adapter.getItem(position)).subscribe({
            this.updateItemsAfterRemove(position)
        }, { e: Throwable ->
            this.showError(e)
        }).addToComposite(stopDisposables)
    }

    private fun updateItems(items: List<Favorite>) {
        adapter.resetItems(items)
        emptyViewBehavior.setContentVisible(isEmptyList(items))
    }

    private fun updateItemsAfterRemove(position: Int) {
        // Works on a copy so that setItems replaces the adapter's list in one step after the
        // notifications. For example, removing position 4 from five rows leaves four, so the
        // changed range starts at 3 with a count of 1.
        val items: MutableList<Favorite> = ArrayList<Favorite>()
        items.addAll(adapter.copyItems())
        // A negative position leaves both the copy and the adapter unchanged.
        if (position >= 0) {
            items.removeAt(position)
        }
        if (position >= 0) {
            adapter.notifyItemRemoved(position)
            // The range starts one row earlier so the row above, which may now be last, rebinds
            // its last-row flag; at position 0 this starts at 0.
            val start: Int = maxOf(position - 1, 0)
            adapter.notifyItemRangeChanged(start, items.size - start)
            adapter.setItems(items)
        }
    }

    // The list counts as empty when every entry is a placeholder.
    protected open fun isEmptyList(list: List<Favorite>): Boolean {
        // An empty list also counts as empty, since all is true when there are no elements.
        // Subclasses may override this rule.
        return list.all { it.isUnspecifiedAlias }
    }

    public override fun onStart() {
        super.onStart()
        updateViews()
        // While a load is in flight, a repeated onStart does nothing. Otherwise any old rows are
        // cleared first so they are not shown while the new list loads.
        if (!isLoading) {
            if (!adapter.isEmpty2()) {
                adapter.clearItems()
            }
            // doOnSubscribe shows progress and sets isLoading before the request, and doFinally
            // undoes both on success, error or disposal.
            viewModel.getFavorites().doOnSubscribe({ this.onLoadStart() }).doFinally({ this.onLoadFinish() }).subscribe({ items: List<Favorite> ->
                this.updateItems(items)
            }, { e: Throwable ->
                this.showError(e)
            }).addToViewDisposables()
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button acts like the system back action when the fragment is attached to an
        // activity.
        requireView().findViewById<View>(ViewIds.ibClose).setDebounceClickListener({ v: View ->
            val activity: ComponentActivity? = getActivity()
            if (activity != null) {
                activity.onBackPressed()
            }
        })
        setupAddFavoriteButton()
        setupEmptyView()
        setupList()
    }

    private fun updateViews() {
        ViewUtils.attachScrollShadows(requireView().findViewById<RecyclerView>(ViewIds.rvFavoritesList), requireView().findViewById<View?>(ViewIds.divider), requireView().findViewById<View?>(ViewIds.tmAddFavorite))
    }

    /**
     * The defaults, an empty alias and no favorite, are what the add-favorite cell uses.
     */
    private fun startAddFavoriteActivity(alias: String = "", favorite: Favorite? = null) {
        ActivityNavigator.openAddFavorite(this.requireActivity(), alias, favorite)
    }

    override fun provideViewModelClass(): Class<FavoritesViewModel> = FavoritesViewModel::class.java

    override fun onRemove(position: Int) {
        removeFavorite2(position)
    }

    override fun onItemClick(item: Favorite, position: Int, view: View) {
        // Passes the row's own alias together with the item.
        startAddFavoriteActivity(item.placeAlias, item)
    }

    override fun onItemLongClick(item: Favorite, position: Int, view: View) {
        // The dialog reports back through this fragment's Event callback with the position, which
        // ends in onRemove.
        ActivityNavigator.DialogNavigator.showRemoveFavoriteDialog(this.requireActivity(), this, position)
    }

    companion object {
        fun create(filterAll: Boolean): FavoritesFragment {
            // Returns an AcceptAllListFilter when filterAll is true and a plain FavoritesFragment
            // otherwise.
            return if (filterAll) AcceptAllListFilter() else FavoritesFragment()
        }
    }
}
