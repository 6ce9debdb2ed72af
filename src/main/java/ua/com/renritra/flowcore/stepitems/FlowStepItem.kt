package ua.com.renritra.flowcore.stepitems

/**
 * Order step item id, mapped to its controller by [getFIController]
 */
enum class FlowStepItem {
    /**
     * Each entry must have a branch in getFIController; the when there has no else.
     */
    CAR_CLASS_CAROUSEL_VERTICAL_TYPE_ITEM,

    ORDER_PRICE_WITH_DIVIDER_ITEM,

    ORDER_MULTI_DETAILS_ITEM,

    ORDER_DISCOUNT_ITEM
}
