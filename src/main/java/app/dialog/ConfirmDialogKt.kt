/*
 * Shows a modal confirmation dialog built from string resource ids: a centred title and message,
 * then a divider and a row of two equal-width buttons. The dialog has no state of its own, so it
 * stays on screen while the caller keeps calling ShowConfirmDialog and goes away when the caller
 * stops. Dismissing the dialog and pressing the negative button run the same callback. The private
 * helpers give both buttons one shape and size and differ only in their colours.
 */
package app.dialog

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.stringResource
import app.resources.DimenIds as DimenResources
import app.theme2.ButtonTheme
import palette.ColorPalette
import app.theme2.ThemeLocals

/**
 * The title and message are centred; the negative label goes on the left and the positive label on
 * the right. The properties parameter is passed straight to Dialog, so it decides which dismiss
 * gestures reach onNegativeButtonClick.
 */
@Composable
fun ShowConfirmDialog(
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    @StringRes positiveRes: Int,
    @StringRes negativeRes: Int,
    onNegativeButtonClick: () -> Unit,
    onPositiveButtonClick: () -> Unit,
    properties: DialogProperties = DialogProperties()
) {

    // A dismiss request is treated as a refusal, so the caller must handle onNegativeButtonClick
    // even when neither button was pressed.
    Dialog(
        onDismissRequest = onNegativeButtonClick,
        properties = properties
    ) {

        // The card's corner radius uses the same medium dimension as the rounded corner of each
        // button.
        Card(
            shape = RoundedCornerShape(dimensionResource(DimenResources.medium))
        ) {
            // Only top padding is applied, so the button row can reach the card's sides and bottom
            // edge.
            Column(
                modifier = Modifier
                    .background(ThemeLocals.colors.surface)
                    .padding(top = dimensionResource(DimenResources.paddingTop)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(DimenResources.smallSpacing),
                        vertical = 0.dp
                    ),
                    style = ThemeLocals.typography.h6,
                    textAlign = TextAlign.Center
                )

                // The medium dimension is used here as vertical spacing, although elsewhere it
                // sets a corner radius.
                Spacer(
                    modifier = Modifier.height(dimensionResource(DimenResources.medium))
                )

                Text(
                    text = stringResource(messageRes),
                    modifier = Modifier.padding(
                        horizontal = dimensionResource(DimenResources.smallSpacing),
                        vertical = 0.dp
                    ),
                    style = ThemeLocals.typography.body1,
                    textAlign = TextAlign.Center
                )

                // Box stacks its children at the top start. The divider is drawn first, so the
                // button row covers it and the line shows only where a button's background is
                // transparent.
                Box(
                    modifier = Modifier.padding(top = dimensionResource(DimenResources.smallSpacing)),
                    contentAlignment = Alignment.TopStart
                ) {
                    TabRowDefaults.Divider(
                        thickness = 1.dp,
                        color = ColorPalette.white
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // With weight(1f) on both buttons, the row's width is split evenly between
                        // them. For example, a 280dp row gives each button 140dp.
                        ButtonContent(
                            modifier = Modifier.weight(1f),
                            text = stringResource(negativeRes),
                            colors = transparentColors(),
                            onClick = onNegativeButtonClick
                        )

                        ButtonContent(
                            modifier = Modifier.weight(1f),
                            text = stringResource(positiveRes),
                            colors = primaryColors(),
                            onClick = onPositiveButtonClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Each button has a fixed height from the buttonHeight dimension. Only its bottom-end corner is
 * rounded, and its other three corners are square.
 */
@Composable
private fun ButtonContent(modifier: Modifier, text: String, colors: ButtonColors, onClick: () -> Unit = {}) {
    Button(
        onClick = onClick,
        modifier = modifier.height(dimensionResource(DimenResources.buttonHeight)),
        elevation = ButtonTheme.buttonElevation,
        shape = RoundedCornerShape(bottomEnd = dimensionResource(DimenResources.medium)),
        colors = colors
    ) {
        Text(
            text = text,
            style = ThemeLocals.typography.button
        )
    }
}

/**
 * The background is transparent, so the card surface and the divider show through, and the label
 * is drawn in white.
 */
@Composable
private fun transparentColors(): ButtonColors =
    ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = ColorPalette.white)

/**
 * This is the reverse of transparentColors: a white background with the label in the palette's
 * primary colour.
 */
@Composable
private fun primaryColors(): ButtonColors =
    ButtonDefaults.buttonColors(backgroundColor = ColorPalette.white, contentColor = ColorPalette.primary)
