/*
 * Maps each bottom padding case for the order step map to a dimension resource ID, returned
 * through ValueProvider. The three cases cover neither, one, or both of the debt and discount
 * steps being shown.
 */
package app.carinfo

import androidx.annotation.DimenRes
import androidx.compose.runtime.internal.StabilityInferred
import app.drivers.model.ValueProvider
import ua.com.renritra.R

@StabilityInferred(parameters = 0)
sealed class MapBottomPadding(
    @DimenRes private val dimenRes: Int,
) : ValueProvider {
    /**
     * Returns the resource ID, not a pixel size; the caller must resolve it.
     */
    override fun provide(): Int {
        return dimenRes
    }

    @StabilityInferred(parameters = 0)
    object DefaultPadding : MapBottomPadding(
        dimenRes = R.dimen.map_bottom_padding_create_superapp_order_step_one_default
    )

    @StabilityInferred(parameters = 0)
    object DebtOrDiscountPadding : MapBottomPadding(
        dimenRes = R.dimen.map_bottom_padding_create_superapp_order_step_one_debt_or_discount
    )

    @StabilityInferred(parameters = 0)
    object DebtAndDiscountPadding : MapBottomPadding(
        dimenRes = R.dimen.map_bottom_padding_create_superapp_order_step_one_debt_and_discount
    )
}
