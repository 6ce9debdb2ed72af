/*
 * Holds three fixed composable slots for promo UI. Only the middle one draws anything: a centered
 * promo icon whose content description is the add-promocode string, so screen readers announce it.
 */
package app.promo3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import app.compose.stringResource
import ua.com.renritra.R

object PromoComposables {

    val promoCodeContent: @Composable () -> Unit = {}

    val placeholderContentOne: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            Image(
                painterResource(R.drawable.ic_promo_light), contentDescription = stringResource(R.string.payment_promocode_add)
            )
        }
    }

    /**
     * Empty lambda that emits no UI, like promoCodeContent.
     */
    val placeholderContentTwo: @Composable () -> Unit = {}
}
