/*
 * Singleton menu item bundling the car icon, a title resource and description tag.
 */
package ua.com.renritra.models

import ua.com.renritra.R

object MenuItemOrderCar : UIMenuItem(
    imageId = R.drawable.ic_center_driver_car_circle_blue,
    titleId = R.string.empty_auto,
    description = "MenuItemOrderCar"
)
