/*
 * Shows a single-field form for an entrance value, seeded from initialText. Edits stay local until
 * the apply button passes the text to onEntranceChange and then closes the sheet. Focus moves to
 * the field once, when the sheet first appears.
 */
package app.ui.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.order.text.stringResource
import app.resources.DimenIds
import app.resources.ResourceIds
import app.ui2.ActionButton
import app.ui2.TextFieldWithTrailingIcon
import app.ui3.imeHeight
import theme.AppTheme

@Composable
fun EntranceSheetContent(
    initialText: String?,
    onEntranceChange: (String) -> Unit,
    onCloseBottomSheet: () -> Unit,
) {
    // The second padding adds imeHeight() to the bottom edge, on top of the content padding
    // applied on every side.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(AppTheme.colors.background)
        .padding(dimensionResource(DimenIds.contentPadding))
        .padding(bottom = imeHeight())

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // This state is remembered without a key, so a new initialText after the first composition
        // does not reset the field, and the user's edits survive recomposition.
        var text by remember {
            mutableStateOf(
                (initialText ?: "").let {
                    // The cursor starts at the end of the text: for "12" the selection is
                    // TextRange(2), an empty range after the last character.
                    TextFieldValue(it, TextRange(it.length))
                }
            )
        }
        // The field and the LaunchedEffect below share this requester so focus can be moved in
        // code.
        val focusRequester = remember { FocusRequester() }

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
                text = stringResource(resource = ResourceIds.entranceTitle),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.titleLarge
            )

            Spacer(Modifier.height(dimensionResource(DimenIds.titleSpacing)))

            TextFieldWithTrailingIcon(
                value = text,
                onValueChange = {
                    text = it
                },
                label = stringResource(resource = ResourceIds.entranceLabel),
                focusRequester = focusRequester,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                ),
                maxLength = 4,
            )

            Spacer(Modifier.height(dimensionResource(DimenIds.fieldSpacing)))
        }

        // The value reaches onEntranceChange only here, before the sheet closes, so closing the
        // sheet any other way discards the typed text.
        ActionButton(
            text = stringResource(resource = ResourceIds.applyButton),
            onClickListener = {
                onEntranceChange(text.text)
                onCloseBottomSheet()
            },
            colors = AppTheme.buttons.primaryColors()
        )

        // Focus automatically
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once when this content enters composition. By then the
            // field has been composed with focusRequester attached, which requestFocus needs.
            focusRequester.requestFocus()
        }
    }
}
