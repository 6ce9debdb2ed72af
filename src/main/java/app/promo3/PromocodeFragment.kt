/*
 * Shows the user's promo codes on a Compose screen inside a fragment. onCreateView builds a
 * ComposeView whose content observes the view model's promocode LiveData, and renderPromoContent
 * picks either an empty state or a lazy list from that data. onStart asks the view model to load
 * the wallet, shows progress while the request runs and shows an error if it fails. Tapping a row
 * passes that code to the hosting activity, which must implement PromoCodeHost, and the add row
 * opens the add-promo screen through ActivityNavigator.
 */
package app.promo3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.stringResource
import strings.localizedString
import app.navigation.ActivityNavigator
import app.ui.CrashlyticsLogger
import app.ui.formatPriceWithInt
import app.util3.addToComposite
import ua.com.renritra.models.wallet.UIPaymentType
import app.wallet2.UIPromoCode
import app.promocode.PromoCodeHost
import app.text.AppTextStyles
import ua.com.renritra.R
import ua.com.renritra.screen.sidebar.freerides.promocodes.PromocodeViewModel
import ui.base2.SharedTransitionFragment

open class PromocodeFragment : SharedTransitionFragment<PromocodeViewModel>() {

  /**
   * The cast runs on first access, which happens inside a row's click handler, so a host activity
   * without PromoCodeHost fails with ClassCastException only at that tap. NONE skips locking
   * because clicks arrive on the main thread.
   */
  private val mainActivity: PromoCodeHost by lazy(LazyThreadSafetyMode.NONE) { requireActivity() as PromoCodeHost }

  @Composable
  private fun renderAddButton() {

    Column {
      // The whole fixed-height row is the touch target, not just its label.
      Row(
        modifier = Modifier
          .height(dimensionResource(R.dimen.ui_big_dimen))
          .fillMaxWidth()
          .background(colorResource(R.color.uk_background))
          .padding(start = dimensionResource(R.dimen.two_post_base_dimen),
            end = dimensionResource(R.dimen.double_dimen))
          .clickable {
            openPromoScreen()
          },
        verticalAlignment = Alignment.CenterVertically
      ) {
        val sadness = ""
        // The corner radius equals the badge size, so the purple surface is drawn as a full
        // circle.
        Surface(modifier = Modifier.size(dimensionResource(R.dimen.big_dimen)),
          shape = RoundedCornerShape(dimensionResource(R.dimen.big_dimen)),
          color = colorResource(R.color.purple)) {
          Text(sadness)
        }
        Text(stringResource(R.string.payment_promocode_add),
          modifier = Modifier.padding(start = dimensionResource(R.dimen.two_post_base_dimen)),
          style = AppTextStyles.mainTextStyle().copy(colorResource(R.color.uk_graphite_text)))
      }
    }
  }

  @Composable
  private fun renderDivider() {

    // A gray band of double_dimen height used to separate sections.
    Surface(modifier = Modifier
      .height(dimensionResource(R.dimen.double_dimen))
      .fillMaxWidth(),
      color = colorResource(R.color.uk_gray_background)) {
      Text("")
    }
  }

  @Composable
  private fun renderPromoItem(promo: UIPromoCode) {

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(colorResource(R.color.uk_background))
        .clickable { mainActivity.openPromoCode(promo) }) {
      Row(Modifier.height(dimensionResource(R.dimen.ui_big_dimen)),
        verticalAlignment = Alignment.CenterVertically) {

        // The icon follows from the payment types. A list holding only CASH gives the cash icon. A
        // non-empty list without CASH gives the card icon. CASH mixed with other types, or an
        // empty list, falls to the else branch and gives the all-types icon.
        val logo = when {
          promo.paymentTypes.size == 1 && promo.paymentTypes.contains(UIPaymentType.CASH) -> R.drawable.ic_promo_cash
          promo.paymentTypes.isNotEmpty() && !promo.paymentTypes.contains(UIPaymentType.CASH) -> R.drawable.ic_promo_card
          else -> R.drawable.ic_promo_all
        }

        Image(painter = painterResource(logo),
          contentDescription = promo.name,
          modifier = Modifier.padding(start = dimensionResource(R.dimen.double_dimen)))

        Column(modifier = Modifier.padding(start = dimensionResource(R.dimen.double_dimen))) {
          Text(promo.name,
            style = AppTextStyles.mainTextStyle().copy(colorResource(R.color.uk_graphite_text)))

          // The localized label and the expiry value are joined with a single space.
          Text(localizedString(R.string.payment_promocode_valid_date) + " " + promo.expiredTime,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.min_dimen)),
            style = AppTextStyles.subtitleTextStyle().copy(
              colorResource(R.color.uk_subtitle)))
        }

        Image(painter = painterResource(R.drawable.ic_info_white),
          contentDescription = promo.name,
          modifier = Modifier.padding(start = dimensionResource(R.dimen.double_dimen)),
          colorFilter = ColorFilter.tint(colorResource(R.color.yellow)))

        // A "%" unit goes through the format resource with the price and the unit. Any other unit
        // is shown as a minus sign followed by the price formatted with the currency symbol.
        val discount = if (promo.unit == "%") {
          requireContext().getString(R.string.format_promocode_percent, promo.price, promo.unit)
        } else {
          "-" + formatPriceWithInt(promo.price, promo.currencySymbol)
        }

        // Filling the width left in the row and aligning the text to the end pushes the discount
        // against the right edge.
        Text(discount,
          modifier = Modifier
            .fillMaxWidth()
            .padding(end = dimensionResource(R.dimen.double_dimen)),

          style = AppTextStyles.priceTextStyle().copy(
            color = colorResource(R.color.uk_graphite_text),
            textAlign = TextAlign.End))
      }

      // A 0.5dp line under each row, indented at the start so it begins past the icon column.
      Surface(
        modifier = Modifier
          .height(0.5.dp)
          .fillMaxWidth()
          .padding(
            start = dimensionResource(R.dimen.cell_with_icon_divider_start_margin),
            end = dimensionResource(R.dimen.double_dimen)
          ),
        color = colorResource(R.color.uk_gray_background)
      ) {
        Text("")
      }
    }
  }

  @Composable
  private fun renderPromoList(promocodes: List<UIPromoCode>) {

    LazyColumn(modifier = Modifier.fillMaxWidth()) {

      // Rows are emitted by index, one for each code.
      items(promocodes.size) { index ->
        renderPromoItem(promocodes[index])
      }

      // A single trailing item, so the divider and the add button scroll at the end of the list
      // instead of being pinned.
      item {
        renderDivider()
        renderAddButton()
      }
    }
  }

  @Composable
  private fun renderPromoContent(promoList: List<UIPromoCode>) {

    // With codes, the gray background fills any height the list leaves unused. The empty state
    // keeps the plain background instead.
    val backgroundColor =
      if (promoList.isEmpty()) R.color.uk_background
      else R.color.uk_gray_background

    Surface(modifier = Modifier.fillMaxHeight(),
      color = colorResource(backgroundColor)) {
      Column {
        // The top divider is drawn in both states.
        renderDivider()
        if (promoList.isEmpty()) {
          renderEmptyState()
        } else {
          renderPromoList(promoList)
        }
      }
    }
  }

  @Composable
  private fun renderEmptyState() {

    Column(modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.SpaceEvenly) {

      // A weight of 6 with fill set to false lets this block take up to its share of the height
      // without being stretched to it, leaving the add button below it.
      Column(modifier = Modifier.weight(6f, false),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Image(painter = painterResource(R.drawable.ic_empty_promo),
          contentDescription = "",
          modifier = Modifier
            .height(dimensionResource(R.dimen.empty_state_image_height))
            .fillMaxWidth())

        Text(stringResource(R.string.empty_promocodes_title),
          modifier = Modifier.padding(
            start = dimensionResource(R.dimen.double_dimen),
            end = dimensionResource(R.dimen.double_dimen)
          ),
          style = AppTextStyles.emptyTitleTextStyle().copy(
            color = colorResource(R.color.uk_dark_text),
            textAlign = TextAlign.Center))
      }

      renderAddButton()
    }
  }

  /**
   * Tells the base class which view model type to create for viewModel.
   */
  override fun provideViewModelClass() = PromocodeViewModel::class.java

  override fun provideSharedViews(): List<View> {
    // No views take part in a shared transition on this screen.
    return emptyList()
  }

  override fun onStart() {
    super.onStart()

    // This runs on every onStart. doFinally hides the progress after success, after an error and
    // after disposal. A successful result is ignored here.
    val disposable = viewModel.loadWallet()
      .doOnSubscribe { showProgress2() }
      .doFinally { hideProgress2() }
      .subscribe({
        // do nothing
      }, {
        showError(it)
      })

    // The subscription is kept in stopDisposables rather than left unreferenced.
    disposable.addToComposite(stopDisposables)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ComposeView {

    return ComposeView(requireContext()).apply {
      CrashlyticsLogger.logMessage("open compose screen")
      // The composition is released with the fragment's view lifecycle, not the fragment's own
      // lifecycle, so a recreated view starts a fresh composition.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
      setContent {
        // observeAsState yields null until the LiveData has a value. Falling back to an empty list
        // means the empty state shows until codes arrive.
        renderPromoContent(viewModel.getPromocodes().observeAsState().value ?: emptyList())
      }
    }
  }

  private fun openPromoScreen() {
    // Needs the fragment to be attached, because requireActivity throws otherwise.
    ActivityNavigator.openAddPromo(requireActivity())
  }

  companion object {
    /**
     * Returns a fragment with no arguments.
     */
    fun newInstance() = PromocodeFragment()
  }
}
