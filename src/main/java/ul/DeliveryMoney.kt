/*
 * A whole amount with its currency symbol; toString puts the symbol first, so 150 and "$" print
 * "$150".
 */
package ul

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class DeliveryMoney(
    val amount: Int,
    val currencySymbol: String
) {

    override fun toString(): String = "$currencySymbol$amount"
}
