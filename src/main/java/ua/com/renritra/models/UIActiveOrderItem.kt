/*
 * Names the card kinds that UIActiveOrder.items holds, covering empty, error, driver search,
 * people, payment, route, comment, services, help, notifications and loading cards.
 */
package ua.com.renritra.models

enum class UIActiveOrderItem {
    EMPTY_CARD,
    ERROR_CARD,
    ERROR_PAYMENT_CARD,
    ERROR_POOL_MATCHER,
    LOOKING_DRIVER_CARD,
    DRIVER_INFO_CARD,
    RIDER_INFO_CARD,
    POOL_COMPANION_INFO_CARD,
    DELIVERY_INFO_CARD,
    PAYMENT_INFO_WITH_EDIT_BUTTONS_CARD,
    PAYMENT_INFO_ONLY_CARD,
    ROUTES_POINTS_INFO_CARD,
    ROUTE_STATE_INFO_CARD,
    COMMENT_FOR_DRIVER_CARD,
    ADDITIONAL_SERVICES_CARD,
    HELP_CARD,
    NOTIFICATIONS_CARD,
    LOADING_DATA_STATUS_CARD,
    LOADING_DATA_EMPTY_CARD
}
