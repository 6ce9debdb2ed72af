/*
 * Holds promo-content event names for viewing and clicking promo content.
 */
package ua.com.renritra.data.analytics.events

object PromoContentEvents {

    const val PROMO_WATCH = "promo_watch"

    const val PROMO_UNDERSTAND_CLICK = "promo_understand_click"

    const val PROMO_DETAILS_CLICK = "promo_details_click"
}
