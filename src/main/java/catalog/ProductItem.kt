package catalog

/**
 * One product of the main screen's catalog (a ride class, delivery, ...): type is "driver" for
 * ride classes and "delivery" for deliveries.
 */
data class ProductItem(
    val id: String,
    val type: String,
    val title: String,
    val description: String,
    val availability: Availability = Availability(),
) {
    /** Whether the product can be ordered now; title says why not when it can't. */
    data class Availability(val isAvailable: Boolean = true, val title: String = "")
}
