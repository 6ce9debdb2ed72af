/*
 * Shows the order price in a three-part cell, with the price and any promo text on the left and a
 * button on the right that opens the price details. The first draw uses the order cost the data
 * provider holds when createView runs, and the button and content start out disabled. Each price
 * from orderPriceObservable redraws the cell with the default group and sets the button from the
 * current address options. It then pushes the price into finalPriceSubject, whose subscriber
 * redraws with force set so finalPriceGroup is used.
 */
package app.flow.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import ui.base.StepItemView
import ua.com.renritra.flowcore.base.interactors.OrderPriceInteractor
import app.ui.AmountFormatter
import app.ui.PriceFormatter
import app.mapping.AddressMapper
import steps.OrderItemType
import app.address.AddressOptions
import app.address.OrderCost
import app.layout.asLeftOrderPriceCell
import app.layout.asRightButtonCell
import app.layout.getContentView
import app.localization.LocalizedStrings
import route.model.ExtendedGroupType
import app.ui.ext.setBackgroundColorRes
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.otherblocks.OrderPriceCellView
import ua.com.renritra.domain.models.growth.PromoCodeGroup
import app.route.contract.FlowInteractor
import xa.a_2
import app.adapter.asAuthSection
import order.items.OrderItemViews

@StabilityInferred(parameters = 0)
class FinalPriceView(
    flowStepItem: OrderItemType,
    private val flowInteractor: FlowInteractor,
    private val container: ViewGroup?,
    private val finalPriceGroup: ExtendedGroupType,
    private val onIncreasedDemandClick: (() -> Unit)?,
    private val promoCodeGroup: PromoCodeGroup
) : StepItemView(flowStepItem) {

    // Passes the first received order price on as the final price, then completes.
    private val finalPriceSubject = a_2.c<OrderCost>()

    /**
     * Left price block of the most recently built cell; null until createView runs, and read only
     * by refreshPriceView.
     */
    private var priceView: OrderPriceCellView? = null

    /**
     * The first draw passes the current cost, which may be null; updatePriceView then returns at
     * once and the cell stays empty until a price arrives. Both subscriptions capture this cell,
     * so each call adds its own pair. The subject is subscribed before the price stream.
     */
    private fun buildPriceView(context: Context): TripleModuleCellView {
        val priceView = OrderItemViews.createTripleCell(context)
        this.priceView = priceView.asLeftOrderPriceCell()
        val mainInteractor = flowInteractor.asAuthSection()
        val orderCost = mainInteractor.dataProvider().orderCost()
        val block = priceView.asLeftOrderPriceCell()
        updatePriceView(block, priceView, orderCost) { flowInteractor.showIncreasedDemandInfoBottomSheet() }
        priceView.asRightButtonCell().setOnClickListener { view -> onPriceClick(priceView, mainInteractor, view) }
        // The button stays disabled until updatePriceButton runs for a received price.
        priceView.asRightButtonCell().setButtonEnabled(false)
        priceView.getContentView().isEnabled = false
        priceView.getContentView().setBackgroundColorRes(R.color.uk_background)

        finalPriceSubject.subscribe { onFinalPriceUpdate(priceView, it) }.attach()

        mainInteractor.dataProvider().orderPriceObservable().subscribe { onOrderPriceUpdate(priceView, it) }.attach()
        return priceView
    }

    /**
     * Tooltips on the price block are closed before the price details open.
     */
    private fun onPriceClick(priceView: TripleModuleCellView, interactor: OrderPriceInteractor, view: View) {
        priceView.asLeftOrderPriceCell().dismissTooltips()
        interactor.actions().openPriceDetails()
    }

    private fun onFinalPriceUpdate(view: TripleModuleCellView, orderCost: OrderCost) {
        updatePriceButton(view, orderCost, true) { flowInteractor.showIncreasedDemandInfoBottomSheet() }
    }

    /**
     * The default-group draw comes first; onNext then feeds the subscriber that draws with force
     * set.
     */
    private fun onOrderPriceUpdate(priceView: TripleModuleCellView, orderCost: OrderCost) {
        updatePriceButton(priceView, orderCost) { flowInteractor.showIncreasedDemandInfoBottomSheet() }
        finalPriceSubject.onNext(orderCost)
        finalPriceSubject.onComplete()
    }

    private fun getPriceGroup(force: Boolean): ExtendedGroupType {
        return if (force) finalPriceGroup else ExtendedGroupType.DEFAULT
    }

    /**
     * When finalCost is zero or negative, the whole total is shown as the promo amount. For
     * example, finalCost 0 and totalCost 150 give 150, while finalCost 90 with a discount of 60
     * gives 60.
     */
    private fun getPromoValue(orderCost: OrderCost, promoValue: Int) =
            if (orderCost.finalCost <= 0) orderCost.totalCost().toInt() else promoValue

    /**
     * Returns null when the order has no discount amount. Group B shows the total cost struck
     * through over the whole text. Group C fills the localized applied-promo format with the value
     * from getPromoValue. Any other group gets null.
     */
    private fun buildPromoText(context: Context, orderCost: OrderCost): CharSequence? {
        val orderCurrency = orderCost.currencySymbol
        val discountValue = orderCost.discount?.amount ?: return null
        return when (promoCodeGroup) {
            PromoCodeGroup.B -> {
                val text = AmountFormatter.format(orderCost.totalCost().toInt(), orderCurrency)
                SpannableString(text).apply { setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            }
            PromoCodeGroup.C -> String.format(
                    LocalizedStrings.getLocalizedString(context, R.string.promo_code_applied),
                    AmountFormatter.format(getPromoValue(orderCost, discountValue), orderCurrency)
            )
            else -> null
        }
    }

    private fun getPromoTextSize(context: Context): Float =
            if (promoCodeGroup == PromoCodeGroup.B) context.resources.getDimension(R.dimen.main_text_size)
            else context.resources.getDimension(R.dimen.caption_text_size)

    /**
     * A null cost leaves the cell unchanged, and force only picks the price group. The lightning
     * high-demand button appears only when the cost has an adjustment, and it calls onButtonClick.
     * The promo text is refreshed last with the same cost.
     */
    private fun updatePriceView(
            priceView: OrderPriceCellView,
            tripleView: TripleModuleCellView,
            orderCost: OrderCost?,
            force: Boolean = false,
            onButtonClick: () -> Unit
    ) {
        val orderCost = orderCost ?: return
        val priceValue = orderCost.currencySymbol
        val price = PriceFormatter.formatPrice(orderCost.finalCost, priceValue)
        val isAdjustment = orderCost.hasAdjustment()
        priceView.setOrderPrice(price, container = container, group = getPriceGroup(force), onClickListener = onIncreasedDemandClick)
        if (isAdjustment) {
            priceView.setHighDemandButton(true, R.drawable.ic_lightning, onClickListener = onButtonClick)
        } else {
            priceView.hideHighDemandButton()
        }
        updatePromoText(priceView, tripleView, priceView.context, orderCost)
    }

    /**
     * With no discount amount the promo is hidden. If a discount exists but buildPromoText returns
     * null (groups other than B or C), the promo area is left as it was.
     */
    private fun updatePromoText(
            priceView: OrderPriceCellView,
            tripleView: TripleModuleCellView,
            context: Context,
            orderCost: OrderCost
    ) {
        if (orderCost.discount?.amount == null)
            priceView.hidePromo()
        else
            buildPromoText(context, orderCost)?.let { priceView.setOrderPromo(block = tripleView, text = it, textSize = getPromoTextSize(context)) }
    }

    /**
     * Address options are read on each update, so the button follows the current options rather
     * than those at build time.
     */
    private fun updatePriceButton(
            priceView: TripleModuleCellView,
            orderCost: OrderCost,
            force: Boolean = false,
            onButtonClick: () -> Unit
    ) {
        val options = flowInteractor.asAuthSection().dataProvider().addressOptions()
        updatePriceView(priceView.asLeftOrderPriceCell(), priceView, orderCost, force) { onButtonClick() }
        val promoCodeValid = isPromoValid(options)
        priceView.asRightButtonCell().setButtonEnabled(promoCodeValid)
    }

    /**
     * The button is enabled whenever the md type is not an evacuation type.
     */
    private fun isPromoValid(options: AddressOptions?) = !AddressMapper.isEvacuationMdType(options?.mdType())

    /**
     * Does nothing before createView has run, since priceView is still null.
     */
    fun refreshPriceView() {
        priceView?.dismissTooltips()
    }

    override fun createView(context: Context): TripleModuleCellView {
        return buildPriceView(context)
    }
}
