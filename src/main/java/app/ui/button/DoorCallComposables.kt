package app.ui.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ul.DeliveryMoney
import app.delivery2.DeliveryUIOrderCost
import app.resources.DimenIds
import app.di2.DrawableIds
import app.resources.ResourceIds
import theme.AppTheme
import app.ui2.IconActionButton

@Composable
internal fun DoorCallCard(
    cost: DeliveryUIOrderCost?,
    money: DeliveryMoney?,
    isChecked: Boolean,
    onDemandClick: () -> Unit,
    toDoorCallback: (Boolean) -> Unit
) {
    // Only the bottom corners are rounded, so the card's top edge stays square.
    Surface(
        shape = RoundedCornerShape(
            bottomEnd = dimensionResource(id = DimenIds.cornerRadius),
            bottomStart = dimensionResource(id = DimenIds.cornerRadius)
        ),
        color = AppTheme.colors.surfaceColor()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // When cost is null, every argument here is null, so the price text is empty and no
            // info button is shown.
            StatusRow(
                label = cost?.finalPrice,
                currencySymbol = cost?.cost?.currencySymbol,
                hasSurcharge = cost?.hasSurcharge(),
                onShowSurcharge = onDemandClick
            )
            Spacer(Modifier.height(dimensionResource(id = DimenIds.contentPadding)))
            ToggleRow(
                money = money,
                isChecked = isChecked,
                onCheckedChange = { toDoorCallback(it) }
            )
        }
    }
}

@Composable
private fun StatusRow(
    label: Int?,
    currencySymbol: String?,
    hasSurcharge: Boolean?,
    onShowSurcharge: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = dimensionResource(id = DimenIds.rowMinHeight)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = priceLabel(label, currencySymbol),
            style = AppTheme.typography.displayLarge,
            textAlign = TextAlign.Center
        )

        // The spacer is present even when the info button is not, so the centered group always
        // includes its width.
        Spacer(Modifier.width(dimensionResource(id = DimenIds.iconSpacing)))

        // hasSurcharge is nullable, and comparing it with true treats null (no cost) the same as
        // false.
        if (hasSurcharge == true) {
            IconActionButton(
                iconRes = DrawableIds.demandInfo,
                onClickListener = onShowSurcharge
            )
        }
    }
}

@Composable
private fun RowScope.SubtitleColumn(money: DeliveryMoney?) {
    // weight(1f) gives this column all the width left after the icon and the switch, which keeps
    // the switch at the row's end.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = dimensionResource(id = DimenIds.contentPadding))
    ) {
        Text(
            text = app.order.text.stringResource(ResourceIds.doorDeliveryTitle),
            style = AppTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )

        // Without money only the title line is shown; the price line is formatted with the
        // currency symbol first, then the amount.
        if (money != null) {
            Text(
                text = stringResource(
                    ResourceIds.doorDeliveryPrice,
                    money.currencySymbol,
                    money.amount
                ),
                style = AppTheme.typography.bodyEmphasis,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
private fun ToggleRow(
    money: DeliveryMoney?,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(dimensionResource(id = DimenIds.contentPadding)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The switch keeps its own state seeded from isChecked, and it is seeded again whenever
        // the caller passes a different isChecked.
        var switchChecked by remember(isChecked) { mutableStateOf(isChecked) }
        Icon(
            painter = painterResource(DrawableIds.doorIcon),
            contentDescription = null,
            tint = Color.Unspecified
        )

        SubtitleColumn(money = money)

        // switchChecked is set before calling back, so the switch moves at once, even before the
        // caller passes a new isChecked.
        Switch(
            checked = switchChecked,
            onCheckedChange = {
                switchChecked = it
                onCheckedChange(it)
            },
            colors = AppTheme.switchColors.standard()
        )
    }
}

// Empty text unless both the price and its currency are known.
@Composable
private fun priceLabel(label: Int?, currencySymbol: String?): String =
    if (label != null && currencySymbol != null) {
        // The format arguments are the currency symbol, then the integer price; for example "$"
        // and 250 fill demandPrice in that order.
        stringResource(ResourceIds.demandPrice, currencySymbol, label)
    } else {
        ""
    }
