/*
 * Singleton menu item bundling the promo icon, promo-code title resource and description tag.
 */
package ua.com.renritra.models

import ua.com.renritra.R

object MenuItemEnterPromo : UIMenuItem(
    imageId = R.drawable.ic_promo_circle_purple,
    titleId = R.string.payment_promocode_add,
    description = "MenuItemEnterPromo"
)
