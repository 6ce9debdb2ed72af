/*
 * Supplies the promo terms-of-use label as a RowScope lambda, so it can be passed straight into a
 * Row's content slot.
 */
package promo.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import app.compose.stringResource
import app.text.AppTextStyles
import ua.com.renritra.R

object PromoTermsComposables {
    /**
     * Padding comes from dimension resources, with a larger top than bottom; letterSpacing 0.sp
     * overrides the subtitle style while keeping its other attributes, and the color is set to
     * blue.
     */
    val composable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.promo_terms_of_use),
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.double_dimen),
                top = dimensionResource(id = R.dimen.double_dimen_plus),
                end = dimensionResource(id = R.dimen.double_dimen),
                bottom = dimensionResource(id = R.dimen.base_dimen)
            ),
            style = AppTextStyles.subtitleTextStyle().copy(
                color = colorResource(id = R.color.blue),
                letterSpacing = 0.sp
            )
        )
    }
}
