package ua.com.renritra.models

import ua.com.renritra.R

/**
 * Singleton menu entry; its id string must stay unique among menu items.
 */
object MenuItemOrderCar : UIMenuItem(
    icon = R.drawable.ic_center_driver_car_circle_blue,
    label = R.string.empty_auto,
    id = "MenuItemOrderCar"
)
