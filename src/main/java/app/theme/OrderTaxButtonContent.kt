/*
 * Holds composable row content that draws a single centred text label, whose string, colour and
 * size all come from app resources.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ua.com.renritra.R

object OrderTaxButtonContent {

    /**
     * The dimension resource yields a Dp, and its bare number is reused as sp, so a value of 16
     * becomes 16.sp and is scaled by the font setting.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.orders_payment_change_tax),
            color = colorResource(R.color.uk_graphite_text),
            fontSize = dimensionResource(id = R.dimen.body_text_size).value.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
        )
    }
}
