/*
 * Singleton menu item bundling the work icon, add-work title resource and description tag.
 */
package ua.com.renritra.models

import ua.com.renritra.R

object MenuItemAddWork : UIMenuItem(
    imageId = R.drawable.ic_work_circle_blue,
    titleId = R.string.fav_addresses_add_work,
    description = "MenuItemAddWork"
)
