/*
 * Singleton menu item bundling the home icon, add-home title resource and description tag.
 */
package ua.com.renritra.models

import ua.com.renritra.R

object MenuItemAddHome : UIMenuItem(
    imageId = R.drawable.ic_home_circle_green,
    titleId = R.string.fav_addresses_add_home,
    description = "MenuItemAddHome"
)
