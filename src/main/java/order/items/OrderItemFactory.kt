/*
 * Maps order-flow item types to the step views that show them, for the OrderItemMapper contract.
 * map chooses a view by item type and returns null for any type it doesn't handle, so callers must
 * handle null. Every view gets the item and the FlowInteractor. The group settings from the
 * constructor go only to the views that use them. The car-class carousel gets the promo-code group
 * and both ETA-decrease groups. The final price view gets the final-price and promo-code groups,
 * plus the optional parent view and view provider.
 */
package order.items

import android.view.ViewGroup
import app.adapter.asProfileSection
import app.flow.view.CarClassCarouselStep
import app.flow.view.FinalPriceView
import app.flow.view.OrderDebtStep
import app.flow.view.OrderDiscountView
import app.flow.view.OrderOptionsView
import app.ui.ResourcesProvider
import orderitem.OrderItemMapper
import steps.OrderItemType
import route.model.ExtendedGroupType
import ua.com.renritra.domain.models.growth.EtaDecreaseGroup
import ua.com.renritra.domain.models.growth.EtaDecreaseOverTenMinGroup
import ua.com.renritra.domain.models.growth.PromoCodeGroup
import ui.base.StepItemView
import app.route.contract.FlowInteractor

/**
 * Each group parameter defaults to its DEFAULT value, and parentView and viewProvider default to
 * null, so callers only need the interactor and the resources provider.
 */
internal class OrderItemFactory(
    private val interactor: FlowInteractor,
    private val resourcesProvider: ResourcesProvider,
    private val finalPriceGroup: ExtendedGroupType = ExtendedGroupType.DEFAULT,
    private val promoCodeGroup: PromoCodeGroup = PromoCodeGroup.DEFAULT,
    private val decreaseEtaGroup: EtaDecreaseGroup = EtaDecreaseGroup.DEFAULT,
    private val decreaseEtaOverTenMinGroup: EtaDecreaseOverTenMinGroup = EtaDecreaseOverTenMinGroup.DEFAULT,
    private val parentView: ViewGroup? = null,
    private val viewProvider: (() -> Unit)? = null
) : OrderItemMapper {

    override fun map(item: OrderItemType): StepItemView? = when (item) {
        OrderItemType.ORDER_DISCOUNT_ITEM -> createOrderDiscount(item, interactor)
        // Only the vertical carousel type is mapped here, and it is the only view that takes the
        // resources provider.
        OrderItemType.CAR_CLASS_CAROUSEL_VERTICAL_TYPE_ITEM -> createCarClassCarousel(item, interactor, resourcesProvider)
        OrderItemType.ORDER_MULTI_DETAILS_ITEM -> createMultiDetails(item, interactor)
        OrderItemType.ORDER_PRICE_WITH_DIVIDER_ITEM -> createPriceWithDivider(item, interactor, parentView, finalPriceGroup, promoCodeGroup)
        OrderItemType.ORDER_RIDER_DEBT_ITEM -> createRiderDebt(item, interactor)
        else -> null
    }

    /**
     * The carousel gets the interactor twice: once converted through asProfileSection and once as
     * it is.
     */
    private fun createCarClassCarousel(
        item: OrderItemType,
        interactor: FlowInteractor,
        resourcesProvider: ResourcesProvider
    ) = CarClassCarouselStep(
            item,
            resourcesProvider,
            interactor.asProfileSection(),
            interactor,
            promoCodeGroup,
            decreaseEtaGroup,
            decreaseEtaOverTenMinGroup
    )

    private fun createOrderDiscount(item: OrderItemType, interactor: FlowInteractor) = OrderDiscountView(item, interactor)

    private fun createMultiDetails(item: OrderItemType, interactor: FlowInteractor) = OrderOptionsView(item, interactor)

    /**
     * viewProvider is read from the field, while the other values are passed in as arguments.
     */
    private fun createPriceWithDivider(item: OrderItemType, interactor: FlowInteractor, parentView: ViewGroup?, finalPriceGroup: ExtendedGroupType, promoCodeGroup: PromoCodeGroup) =
            FinalPriceView(item, interactor, parentView, finalPriceGroup, viewProvider, promoCodeGroup)


    private fun createRiderDebt(item: OrderItemType, interactor: FlowInteractor) = OrderDebtStep(item, interactor)
}
