package ua.com.renritra.domain.models.order.create

data class CostParams(
    val low: Float,
    val extraCost: Float,
    val `final`: Float,
) {
    /**
     * Leaves out `final`; with low 100 and extraCost 20, total is 120.
     */
    val total get() = low + extraCost
}
