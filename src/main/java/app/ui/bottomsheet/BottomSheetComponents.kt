/*
 * Builds the content of a Compose bottom sheet: a title, a description, two icon-led text rows and
 * a close button. bottomSheetContent arranges these in two nested columns and draws each row
 * through the private textRowWithDivider helper. The sheet holds no state of its own; the close
 * click is passed to the caller's onCloseBottomSheet, so the caller decides how the sheet is
 * hidden.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.order.text.stringResource
import app.resources.DimenIds
import app.di2.DrawableIds
import app.resources.ResourceIds
import app.ui2.ActionButton
import theme.AppTheme

/**
 * Draws one row: a fixed icon, a horizontal gap, then a column with the text. The divider sits
 * inside that text column, so it starts after the icon and spans only the text's width.
 */
@Composable
private fun textRowWithDivider(text: String, showDivider: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null contentDescription marks the icon as decorative. Color.Unspecified as the tint
        // keeps the drawable's own colors.
        Icon(
            painter = painterResource(DrawableIds.rowIcon),
            contentDescription = null,
            tint = Color.Unspecified
        )
        // itemSpacing is also the vertical gap between rows in bottomSheetContent, so changing it
        // alters both spacings.
        Spacer(modifier = Modifier.width(dimensionResource(DimenIds.itemSpacing)))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                style = AppTheme.typography.bodyLarge
            )
            // showDivider defaults to false, so a caller gets a divider only by asking for it.
            if (showDivider) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(DimenIds.dividerTopPadding))
                        .height(dimensionResource(DimenIds.dividerThickness)),
                    color = AppTheme.colors.divider
                )
            }
        }
    }
}

@Composable
fun bottomSheetContent(
    onCloseBottomSheet: () -> Unit
) {
    // The inner column repeats this background and padding. The text block is therefore inset by
    // contentPadding twice, while the button is inset only once.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.background)
            .padding(dimensionResource(DimenIds.contentPadding)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.background)
                .padding(dimensionResource(DimenIds.contentPadding)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(ResourceIds.title),
                style = AppTheme.typography.headlineMedium,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.titleSpacing)))

            Text(
                text = stringResource(ResourceIds.description),
                style = AppTheme.typography.bodyLarge,
                modifier = Modifier.fillMaxWidth()
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.sectionSpacing)))

            // Only the first row draws a divider, so the line separates the two items and nothing
            // follows the last one.
            textRowWithDivider(
                text = stringResource(ResourceIds.firstItem),
                showDivider = true
            )
            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.itemSpacing)))
            textRowWithDivider(
                text = stringResource(ResourceIds.secondItem)
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.sectionSpacing)))
        }

        // The button sits outside the inner column, so it gets only the outer padding. Its click
        // does nothing but call onCloseBottomSheet.
        ActionButton(
            colors = AppTheme.buttonColors,
            onClickListener = {
                onCloseBottomSheet()
            },
            text = stringResource(ResourceIds.closeButton)
        )
    }
}
