/*
 * Shows the user's promo codes in a list, with an add-promo cell and an empty-state view, fed by
 * the view model's promoWallet stream. onViewCreated wires the close button, empty view, list and
 * add cell. onStart then subscribes to the stream. Each emitted wallet is passed to the adapter
 * and switches the empty state on or off. Taps open the add-promo screen, pass a promo code to the
 * hosting activity, or share the personal promo code.
 */
package ua.com.renritra.screen.sidebar.wallet.promocodes

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_promocodes.*
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt
import ua.com.renritra.R
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.interfaces.OnPromocodeInfoListener
import ua.com.renritra.models.MenuItemEnterPromo
import ua.com.renritra.models.UIWizardItem
import ua.com.renritra.models.wallet.UIWallet
import ua.com.renritra.models.wallet.UIWalletItem
import ua.com.renritra.screen.base.emptyview.EmptyViewBehavior
import ua.com.renritra.screen.base.mvvm.AbsMvvmTransitionFragment
import ua.com.renritra.screen.common.Launcher
import ua.com.renritra.screen.debug.PromocodesFragmentDebug
import ua.com.renritra.screen.sidebar.wallet.adapter.WalletAdapter
import ua.com.renritra.screen.sidebar.freerides.promocodes.PromocodeViewModel
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initView
import ua.com.renritra.uicomponents.util.view.disableItemAnimation
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.rx.addTo
import ua.com.renritra.util.setScrollBottomElevationDependency

open class PromocodesFragment : AbsMvvmTransitionFragment<PromocodeViewModel>(R.layout.fragment_promocodes), ItemClickListener<UIWalletItem> {

  companion object {
    /**
     * With isDebug set, a debug subclass is returned instead, and it can override isDataEmpty.
     */
    fun newInstance(isDebug: Boolean = false): PromocodesFragment =
        if (isDebug) PromocodesFragmentDebug() else PromocodesFragment()
  }

  private lateinit var emptyViewBehavior: EmptyViewBehavior
  private val walletAdapter = WalletAdapter()
  /**
   * The cast runs on first use, so the hosting activity must implement OnPromocodeInfoListener or
   * a ClassCastException is thrown when a promo code is clicked.
   */
  private val callback by lazy(LazyThreadSafetyMode.NONE) { requireActivity() as OnPromocodeInfoListener }

  override fun provideViewsForTransitionHide(): List<View> = emptyList()

  override fun provideViewModelClass(): Class<PromocodeViewModel> = PromocodeViewModel::class.java

  override fun onStart() {
    super.onStart()
    // doFinally runs on completion, error or disposal, so progress is hidden even when onStop
    // disposes the subscription first; a new subscription is made on every start.
    viewModel
        .promoWallet
        .doOnSubscribe { showProgress() }
        .doFinally { hideProgress() }
        .subscribe(::setWallet, ::showError)
        .addTo(getOnStopDisposable())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ibClose.setOnClickListener { close() }
    initEmptyView()
    initRecyclerView()
    initAddPromoView()
  }

  /**
   * Only the personal promo code card reacts here; every other card type is ignored.
   */
  override fun onItemClick(item: UIWalletItem, position: Int, view: View) {
    when (item.type) {
      UIWalletItem.WalletCardType.PERSONAL_PROMO_CODE_CARD -> shareSelfPromo()
      else -> {}
    }
  }

  private fun initAddPromoView() {
    tmAddPromo.run {
      initView(
          drawableRes = R.drawable.ic_add_promo_circle_purple,
          stringRes = this@PromocodesFragment.getStringL(R.string.payment_promocode_add),
          needDivider = false)
      getCellRootView().setOnClickListener { openAddPromo() }
    }
  }

  private fun initEmptyView() {
    emptyView.run {
      // While the empty view is showing, the list, the add-promo cell and the title are hidden.
      emptyViewBehavior = EmptyViewBehavior(
          emptyView = emptyView,
          viewsHideOnEmpty = arrayOf(
              rvPromocodes,
              tmAddPromo,
              tvTitle
          )
      )

      clickListener = {
        runDebounceClickCode { openAddPromo() }
      }

      setItems(MenuItemEnterPromo)
      setInfoModel(UIWizardItem(null, null, R.string.empty_promocodes_title, R.drawable.ic_empty_promo))
    }
  }

  private fun initRecyclerView() {
    rvPromocodes.run {
      walletAdapter.itemClickListener = this@PromocodesFragment
      walletAdapter.onPromocodeClicked = { callback.showPromoInfoFragment(it) }
      adapter = walletAdapter
      // LinearLayoutManager's constructor never returns null, so the also block always runs and
      // marks the list as fixed-size.
      layoutManager = LinearLayoutManager(getForceContext())?.also { setHasFixedSize(true) }
      setScrollBottomElevationDependency(llPromoHeader, tmAddPromo)
      disableItemAnimation()
    }
  }

  /**
   * Open so a subclass can decide emptiness differently; by default it uses wallet.isEmptyPromo.
   */
  protected open fun isDataEmpty(wallet: UIWallet) = wallet.isEmptyPromo

  private fun close() {
    requireActivity().onBackPressed()
  }

  private fun openAddPromo() {
    Launcher.showAddPromoActivity(requireActivity())
  }

  private fun shareSelfPromo() {
    // Nothing is shared when the adapter has no promo code. The amount is rounded to the nearest
    // integer, for example 12.5 becomes 13. The currency code is turned into its symbol.
    walletAdapter.getPromoCode()?.apply {
      Launcher.startShareActivity(getForceContext(), this.code, this.amount.roundToInt(), CountryInfo.codeToSymbol(this.currencyCode))
    }
  }

  private fun setWallet(wallet: UIWallet) {
    walletAdapter.setWallet(wallet, WalletAdapter.DisplayType.DISPLAY_TYPE_PROMO)
    // The adapter is filled before the empty state is updated, so the list already holds the new
    // items when it becomes visible.
    emptyViewBehavior.notifyDataSetChanged(isDataEmpty(wallet))
  }
}
