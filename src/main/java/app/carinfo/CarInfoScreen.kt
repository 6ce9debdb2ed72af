/*
 * Builds a Jetpack Compose bottom sheet that shows an image, a title, two description texts, an
 * optional HTML link and a row of partner logos, ending in an action button labelled with the
 * order cost. CarInfoSheet stacks these in one centered column. It formats the button label from
 * the OrderCost held in the DataWrapper and hands the click callback straight to the button.
 * PartnerLogosSection draws a caption above an evenly spaced row, with one PartnerIcon tile per
 * drawable id it is given.
 */
package app.carinfo

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.address.OrderCost
import app.compose.stringResource
import app.localization.LocalizedStrings
import app.theme.TariffTheme
import app.ui.components.MainActionButton
import modifiers.fillWidthIf
import app.text.AppTextStyles
import resource.DataWrapper
import ua.com.renritra.R
import app.ui.components.HtmlText

/**
 * The caller's modifier styles the outer Surface and is also chained into most children, each of
 * which adds its own padding or size. fillWidth decides only whether the action button stretches
 * across the sheet.
 */
@Composable
fun CarInfoSheet(
    modifier: Modifier = Modifier,
    costWrapper: DataWrapper<OrderCost>,
    fillWidth: Boolean = true,
    optionalLink: String,
    onClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val cost = costWrapper.data
    // The label is recomputed on each recomposition from whatever data the wrapper holds at that
    // moment. When the data is null the button gets an empty label rather than a partial one.
    val costText = if (cost != null) {
        // The three arguments fill the format string in order: the localized label, then
        // finalCost, then currencySymbol. The format string must keep that placeholder order.
        // String.format without an explicit Locale uses the device's default locale for number
        // formatting.
        String.format(
            stringResource(R.string.format_string_with_cost_no_colon),
            LocalizedStrings.getLocalizedString(context, R.string.car_info_order_label),
            cost.finalCost,
            cost.currencySymbol
        )
    } else {
        ""
    }
    // Only the two top corners are rounded, so the sheet's bottom edge stays square.
    Surface(
        modifier,
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.button_ships_corner_radius),
            topEnd = dimensionResource(R.dimen.button_ships_corner_radius)
        ),
        color = colorResource(R.color.uk_background)
    ) {
        Column(
            modifier.padding(top = dimensionResource(R.dimen.base_dimen)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_car_inclusive_info),
                contentDescription = "",
                modifier = modifier.size(
                    width =  dimensionResource(R.dimen.bottom_sheet_image_width_large),
                    height = dimensionResource(R.dimen.bottom_sheet_image_height_large)
                )
            )
            Text(
                text = stringResource(R.string.car_info_inclusive_title),
                modifier = modifier.padding(
                    top = dimensionResource(R.dimen.double_dimen)
                ),
                style = AppTextStyles.titleStyle().copy(
                    color = colorResource(R.color.colorTextPrimary),
                    fontWeight = FontWeight.SemiBold
                )
            )
            Text(
                text = stringResource(R.string.car_info_inclusive_desc_title),
                modifier = modifier.padding(
                    top = dimensionResource(R.dimen.base_dimen),
                    start = dimensionResource(R.dimen.double_dimen),
                    end = dimensionResource(R.dimen.double_dimen),
                ),
                textAlign = TextAlign.Center,
                style = AppTextStyles.descriptionStyle()
                    .copy(color = colorResource(R.color.colorTextSecondary))
            )

            Text(
                text = stringResource(R.string.car_info_inclusive_desc_text),
                modifier = modifier.padding(
                    top = dimensionResource(R.dimen.double_dimen),
                    start = dimensionResource(R.dimen.double_dimen),
                    end = dimensionResource(R.dimen.double_dimen),
                ),
                textAlign = TextAlign.Center,
                style = AppTextStyles.mainTextStyle()
                    .copy(color = colorResource(R.color.colorTextSecondary))
            )

            // An empty optionalLink skips the HtmlText entirely, so its padding adds no blank gap
            // above the partner section.
            if (optionalLink.isNotEmpty()) {
                HtmlText(
                    modifier.padding(
                        start = dimensionResource(R.dimen.double_dimen),
                        top = dimensionResource(R.dimen.base_dimen),
                        end = dimensionResource(R.dimen.double_dimen),
                    ),
                    htmlText = optionalLink,
                    style = AppTextStyles.mainTextStyle()
                )
            }

            // The order of this list is the left-to-right order of the logos in the row.
            val partners = listOf(
                R.drawable.ic_partner_mc,
                R.drawable.ic_partner_macpaw,
                R.drawable.ic_partner_ibox
            )
            // This starts from a fresh Modifier instead of the caller's. Its horizontal padding
            // stacks with the padding PartnerLogosSection adds itself, so each side is inset by
            // twice medium_dimen.
            PartnerLogosSection(
                Modifier
                    .padding(top = dimensionResource(R.dimen.medium_dimen))
                    .padding(horizontal = dimensionResource(R.dimen.medium_dimen)),
                partners
            )
            // Both elevations are zero, so the button casts no shadow and does not change height
            // when pressed. fillWidthIf applies full width only when fillWidth is true; otherwise
            // the button keeps its content width.
            MainActionButton(
                text = costText,
                modifier = modifier
                    .padding(
                        top = dimensionResource(R.dimen.ui_medium_dimen),
                        bottom = dimensionResource(R.dimen.base_dimen)
                    )
                    .padding(horizontal = dimensionResource(R.dimen.base_dimen))
                    .fillWidthIf(condition = fillWidth),
                theme = TariffTheme.STANDARD_LIGHT,
                onClick = onClick,
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp
                )
            )
        }
    }
}

/**
 * Draws one logo on a gray rounded tile. The caller's modifier sets the tile size, and the image
 * is inset from the tile edges by base_dimen on every side.
 */
@Composable
fun PartnerIcon(@DrawableRes icon: Int, modifier: Modifier = Modifier) {
    Surface(
        modifier,
        shape = RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius)),
        color = colorResource(R.color.uk_gray_background)
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.padding(dimensionResource(R.dimen.base_dimen))
        )
    }
}

/**
 * Shows the caption, then the logos in a full-width row. With an empty list only the caption and
 * an empty row remain.
 */
@Composable
private fun PartnerLogosSection(modifier: Modifier = Modifier, logos: List<Int>) {
    Column(
        modifier = modifier.padding(horizontal = dimensionResource(R.dimen.medium_dimen)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.inclusive_partners),
            style = AppTextStyles.mainTextStyle()
                .copy(color = colorResource(R.color.colorTextSecondary))
        )
        // SpaceEvenly gives equal gaps before, between and after the tiles. With three logos there
        // are four equal gaps across the available width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.base_dimen)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
        ) {
            // Every tile gets the same square size of ui_big_dimen, so the row height does not
            // depend on the drawables' own dimensions.
            logos.forEach { logo ->
                PartnerIcon(icon = logo, modifier = Modifier.size(dimensionResource(R.dimen.ui_big_dimen)))
            }
        }
    }
}
