/*
 * Singleton menu item bundling the favourite icon, add-other title resource and description tag.
 */
package ua.com.renritra.models

import ua.com.renritra.R

object MenuItemAddFavourite : UIMenuItem(
    imageId = R.drawable.ic_favourite_circle_red,
    titleId = R.string.fav_addresses_add_other ,
    description = "MenuItemAddFavourite"
)
