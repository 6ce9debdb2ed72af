package steps

/**
 * Kind of an item of the order screen; each kind is shown by its own step view, and a mapper
 * returns no view for a kind it does not show.
 */
enum class OrderItemType {
    CAR_CLASS_CAROUSEL_VERTICAL_TYPE_ITEM,

    ORDER_PRICE_WITH_DIVIDER_ITEM,

    ORDER_MULTI_DETAILS_ITEM,

    ORDER_DISCOUNT_ITEM,

    ORDER_PRODUCT_INFO_ITEM,

    ORDER_RIDER_DEBT_ITEM
}
