/*
 * Three fixed map bottom paddings, each object returning its dimension resource id through
 * ValueProvider.provide; callers still resolve that id to pixels themselves.
 */
package app.theme

import androidx.annotation.DimenRes
import app.drivers.model.ValueProvider
import ua.com.renritra.R

sealed class MapBottomPadding(
    @DimenRes private val paddingRes: Int
) : ValueProvider {

    override fun provide() = paddingRes

    object DefaultBottomPadding : MapBottomPadding(R.dimen.map_bottom_padding_create_order_step_one_default)

    object DebtOrDiscountBottomPadding : MapBottomPadding(R.dimen.map_bottom_padding_create_order_step_one_debt_or_discount)

    object DebtAndDiscountBottomPadding : MapBottomPadding(R.dimen.map_bottom_padding_create_order_step_one_debt_and_discount)
}
