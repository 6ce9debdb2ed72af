/*
 * Singleton menu item bundling the card icon, add-card title resource and description tag.
 */
package ua.com.renritra.models

import ua.com.renritra.R

object MenuItemAddCard : UIMenuItem(
    imageId = R.drawable.ic_card_circle_green,
    titleId = R.string.payment_type_screen_add_card,
    description = "MenuItemAddCard"
)
