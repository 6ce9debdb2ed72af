/*
 * Draws the popup easter egg as a card with rounded top corners: an image, a title, a centred
 * message and an action button, stacked in a centred column. Every text and picture comes from the
 * resource ids carried by the PopupEasterEgg, so the function holds no state of its own and
 * recomposes only from its arguments. The only interaction is the button, which forwards to
 * onClick. With the default no-op, the card does nothing when tapped.
 */
package app.home.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.stringResource
import app.holiday.HolidayTheme.HomeEasterEgg.PopupEasterEgg
import app.theme.TariffTheme
import app.ui.components.MainActionButton
import app.text.AppTextStyles
import ua.com.renritra.R

@Composable
fun EasterEggContent(
    modifier: Modifier = Modifier,
    easterEgg: PopupEasterEgg,
    onClick: () -> Unit = {}
) {
    val message = stringResource(id = easterEgg.messageRes)
    // Only the top two corners are rounded, so the card sits flush against the bottom edge of its
    // host, which is a bottom sheet in EasterEggSheetHolder.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.button_ships_corner_radius),
            topEnd = dimensionResource(R.dimen.button_ships_corner_radius)
        ),
        color = colorResource(R.color.uk_background)
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = easterEgg.imageRes),
                contentDescription = "",
                modifier = modifier.padding(
                    top = dimensionResource(R.dimen.post_big_dimen)
                )
            )
            Text(
                text = stringResource(id = easterEgg.titleRes),
                modifier = modifier.padding(
                    top = dimensionResource(R.dimen.double_dimen)
                ),
                style = AppTextStyles.titleStyle().copy(
                    color = colorResource(id = R.color.colorTextPrimary)
                )
            )
            // The message gets side padding and centred alignment so that long, wrapping text
            // stays inset from the card edges; the title above has neither.
            Text(
                text = message,
                modifier = modifier.padding(
                    start = dimensionResource(R.dimen.double_dimen),
                    end = dimensionResource(R.dimen.double_dimen),
                    top = dimensionResource(R.dimen.double_dimen)
                ),
                textAlign = TextAlign.Center,
                style = AppTextStyles.mainTextStyle().copy(
                    color = colorResource(id = R.color.colorTextSecondary)
                )
            )
            // Both elevations are zero, so the button casts no shadow at rest or when pressed. The
            // two padding calls add up, so the vertical gaps and the side insets come from
            // separate dimens.
            MainActionButton(
                text = stringResource(id = easterEgg.actionRes),
                modifier = modifier.padding(
                    top = dimensionResource(R.dimen.big_dimen),
                    bottom = dimensionResource(R.dimen.base_dimen)
                ).padding(horizontal = dimensionResource(R.dimen.base_dimen)),
                theme = TariffTheme.STANDARD_LIGHT,
                onClick = onClick,
                elevation = ButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
            )
        }
    }
}
