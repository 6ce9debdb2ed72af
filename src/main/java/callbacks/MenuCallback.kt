package callbacks

/** The home screen's menu buttons: the city, support and the orders list. */
interface MenuCallback {
    fun onCitySelectionClick()

    fun onSupportClick()

    fun onOrdersClick()
}
