package ua.com.renritra.domain.models.order.create

/**
 * The cost an order is created with: the low and high ends of the estimate, the extra cost the
 * coefficient gives, the extra the rider added and the multiplier.
 */
data class CostParams(
    val low: Float,
    val high: Float,
    val coefExtraCost: Float,
    val userExtraCost: Float,
    val multiplier: Float,
) {
    /**
     * Leaves out the high end; with low 100 and userExtraCost 20, total is 120.
     */
    val total get() = low + userExtraCost
}
