package ua.com.renritra.models

import ua.com.renritra.R

/**
 * Singleton menu entry; its id string must stay unique among menu items.
 */
object MenuItemAddFavourite : UIMenuItem(
    icon = R.drawable.ic_favourite_circle_red,
    label = R.string.fav_addresses_add_other ,
    id = "MenuItemAddFavourite"
)
