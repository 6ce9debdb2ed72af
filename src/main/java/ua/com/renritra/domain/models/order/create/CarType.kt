/*
 * Names the known car type strings and tells whether a given type is outside them. The check is
 * case-insensitive on the input.
 */
package ua.com.renritra.domain.models.order.create

object CarType {
    const val BUSINESS = "business"
    const val ECONOM = "econom"
    const val PREMIUM = "premium"
    const val MINIVAN = "minivan"
    const val STANDARD = "standard"
    const val WAGON = "wagon"
    const val DELIVERY = "delivery"
    const val COVID_PROTECTED = "covidprotected"
    const val WHEELCHAIRACCESSIBLE = "wheelchairaccessible"
    const val DRIVER = "driver"
    const val KIDS = "kids"
    const val GREEN = "green"
    const val TAXI = "taxi"
    const val SANTACAR = "santacar"
    const val VOLUNTEER = "volunteer"
    const val EVACUATION_MD = "evacuationmd"
    const val EVACUATION = "evacuation"
    const val ARMY_FORCES_DAY = "army_forces_day"
    const val INCLUSIVE = "inclusive"

    /**
     * Every constant above must be listed here, or the check below treats that type as dynamic.
     */
    private val carTypes = listOf(
        ECONOM,
        STANDARD,
        DELIVERY,
        PREMIUM,
        WAGON,
        COVID_PROTECTED,
        MINIVAN,
        BUSINESS,
        WHEELCHAIRACCESSIBLE,
        DRIVER,
        KIDS,
        GREEN,
        TAXI,
        SANTACAR,
        VOLUNTEER,
        EVACUATION_MD,
        EVACUATION,
        ARMY_FORCES_DAY,
        INCLUSIVE,
    )

    /**
     * "Premium" lowercases to "premium", is found, and gives false. "comfort" or an empty string
     * is not found and gives true.
     */
    fun isDynamicCarType(type: String) = !carTypes.contains(type.lowercase())
}
