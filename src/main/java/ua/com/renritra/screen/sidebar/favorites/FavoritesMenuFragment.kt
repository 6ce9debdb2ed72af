/*
 * Shows the user's saved favourite addresses in a list, with an empty-state view and an add
 * button. Taps open the add screen, and long-presses open a removal confirmation dialog. Each
 * onStart clears the adapter and reloads every favourite from the view model, unless the previous
 * load is still running. The loading flag is set on subscribe and cleared in doFinally, so loads
 * never overlap. A confirmed removal comes back through onActionConfirmed as the row position; the
 * view model deletes that favourite, and only then is the row trimmed from the adapter.
 */
package ua.com.renritra.screen.sidebar.favorites

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import kotlinx.android.synthetic.main.fragment_favorites_menu.*

import ua.com.renritra.R
import ua.com.renritra.interfaces.OnConfirmActionListener
import ua.com.renritra.models.MenuItemAddFavourite
import ua.com.renritra.models.MenuItemAddHome
import ua.com.renritra.models.MenuItemAddWork
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.models.UIWizardItem
import ua.com.renritra.screen.base.emptyview.EmptyViewBehavior
import ua.com.renritra.screen.base.mvvm.AbsMvvmFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.debug.FavoritesMenuFragmentDebug
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.base.ItemLongClickListener
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.setScrollBottomElevationDependency

open class FavoritesMenuFragment : AbsMvvmFragment<FavoritesViewModel>(R.layout.fragment_favorites_menu),
    ItemClickListener<UIFavorite>,
    OnConfirmActionListener,
    ItemLongClickListener<UIFavorite> {

    companion object {
        /**
         * The debug variant is a subclass, so it can override the open members isDataEmpty and
         * onActionConfirmed.
         */
        fun newInstance(isDebug: Boolean = false): FavoritesMenuFragment {
            return if (isDebug) FavoritesMenuFragmentDebug() else FavoritesMenuFragment()
        }
    }

    private val adapter = FavoritesMenuAdapter()
    /**
     * True from subscription until the load finishes, fails or is disposed; onStart reads it to
     * skip a second load.
     */
    private var loading = false
    /**
     * Assigned in setupEmptyView during onViewCreated, so updateItems must not run before the view
     * exists.
     */
    private lateinit var emptyViewBehavior: EmptyViewBehavior

    override fun provideViewModelClass(): Class<FavoritesViewModel> {
        return FavoritesViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ibClose.setDebounceClickListener {
            activity?.onBackPressed()
        }

        setupAddFavoriteButton()

        setupEmptyView()
        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()

        setupElevation()

        // Rows left from an earlier start are cleared first, so the adapter holds only the fresh
        // result.
        if (!loading) {
            if (!adapter.isEmpty()) {
                adapter.clear()
            }

            // hideLoading runs in doFinally, so the flag resets on success, error or disposal
            // alike.
            viewModel
                .loadAllFavorites()
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe(::updateItems, ::showError)
                .also { addToViewSubscriptions(it) }
        }
    }

    private fun setupElevation() {
        rvFavoritesList.setScrollBottomElevationDependency(llFavHeader, tmAddFavorite)
    }

    private fun setupRecyclerView() {
        adapter.setItemClickListener(this)
        adapter.setItemLongClickListener(this)

        rvFavoritesList.layoutManager = LinearLayoutManager(forceContext)
        rvFavoritesList.adapter = adapter
    }

    private fun setupEmptyView() {
        // updateItems later tells it, through notifyDataSetChanged, whether the data counts as
        // empty.
        emptyViewBehavior = EmptyViewBehavior(emptyView, rvFavoritesList, tmAddFavorite, tvTitle)

        emptyView.setClickListener {
            // Home and work entries open the add screen with the alias home_unspecified or
            // work_unspecified; any other entry, such as MenuItemAddFavourite, passes an empty
            // alias.
            openAddFavorite(
                placeAlias = when (it) {
                    MenuItemAddHome -> "home_unspecified"
                    MenuItemAddWork -> "work_unspecified"
                    else -> ""
                }
            )
        }

        emptyView.setItems(MenuItemAddHome, MenuItemAddWork, MenuItemAddFavourite)

        emptyView.setInfoModel(UIWizardItem(nameResId = R.string.empty_fav_title, icon = R.drawable.ic_empty_favorites))
    }

    private fun setupAddFavoriteButton() {
        tmAddFavorite.initView(
                isIconLeft = false, drawableRes = R.drawable.ic_add_favorite_circle_red,
                stringRes = getStringL(R.string.fav_addresses_add_other),
                needDivider = false
        )

        tmAddFavorite.getCellRootView().apply {
            setContentDescription("favorites_unspecified")
            setDebounceClickListener {
                openAddFavorite(placeAlias = "")
            }
        }
    }

    private fun updateItems(list: MutableList<UIFavorite>) {
        adapter.updateItems(list)
        // The adapter receives the whole list, placeholders included; only the empty-state choice
        // goes through isDataEmpty.
        emptyViewBehavior.notifyDataSetChanged(isDataEmpty(list))
    }

    // The list counts as empty when it holds only unspecified placeholders
    protected open fun isDataEmpty(list: MutableList<UIFavorite>) = list.all(UIFavorite::isUnspecified)

    private fun openAddFavorite(placeAlias: String? = "", favorite: UIFavorite? = null) {
        Launcher.startAddFavoriteActivity(requireActivity(), placeAlias, favorite)
    }

    private fun removeFavoriteAt(position: Int) {
        // The favourite is looked up by position at confirm time. The row is dropped only after
        // the view model's removal succeeds, and the call is disposed on stop.
        viewModel.removeFavorite(adapter.getItem(position))
                .subscribe({ removeItem(position) }, ::showError)
                .addTo(onStopDisposable)
    }

    override fun onItemClick(item: UIFavorite, position: Int, view: View) {
        // A tap reuses the add screen, passing both the alias and the favourite itself.
        openAddFavorite(placeAlias = item.placeAlias, favorite = item)
    }

    override fun onLongItemClick(item: UIFavorite, position: Int, view: View) {
        // Passes this fragment as the listener and the row position as the dialog's data.
        Launcher.Dialogs.startRemoveAddressDialog(activity, this, position)
    }

    private fun removeItem(position: Int) {
        // Works on a new list, so adapter.items keeps its rows until trimContent receives the
        // shortened copy.
        val items = mutableListOf<UIFavorite>().apply { addAll(adapter.items) }
        if (position >= 0) {
            items.removeAt(position)
        }

        if (position >= 0) {
            // Example: removing position 2 of 5 rows gives notifyItemRemoved(2) and
            // notifyItemRangeChanged(1, 4), then the adapter is trimmed to 4 items. A negative
            // position changes nothing.
            adapter.notifyItemRemoved(position)
            // Rebinds from the item before the removed one so neighbouring rows refresh; at
            // position 0 this starts at 0.
            adapter.notifyItemRangeChanged(maxOf(position - 1, 0), items.size)
            adapter.trimContent(items)
        }
    }

    override fun onActionConfirmed(o: Any?) {
        // A null or non-numeric value makes this cast throw.
        onActionConfirmed((o as Number).toInt())
    }

    /**
     * Open, so a subclass can replace what a confirmation does.
     */
    open fun onActionConfirmed(position: Int) {
        removeFavoriteAt(position)
    }

    private fun showLoading() {
        showProgress()
        loading = true
    }

    private fun hideLoading() {
        hideProgress()
        loading = false
    }
}
