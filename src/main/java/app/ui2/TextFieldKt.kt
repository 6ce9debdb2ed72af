/*
 * Three Compose text inputs share one pattern: a BasicTextField whose change callback is wrapped
 * so that any edit making the text longer than maxLength is dropped, with the cursor and divider
 * colored from ThemeLocals. SingleLineTextField stacks a caption label, the field and a divider
 * top to bottom in a Column. The two trailing-icon variants put the field and an optional icon in
 * a Row inside a Box, show the label as a hint only while the text is empty, and can draw a
 * divider along the Box's bottom edge. The first of these works on TextFieldValue and wires
 * keyboard actions and icon clicks; the String one wires neither.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.resources.DimenIds
import app.theme2.ThemeLocals
import app.typography.Typography

/**
 * Field with a permanent caption above it rather than a hint. The default focusRequester is a
 * fresh FocusRequester built on each call, so a caller who wants to move focus here must pass its
 * own.
 */
@Composable
fun SingleLineTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String = "",
    focusRequester: FocusRequester = FocusRequester(),
    singleLine: Boolean = true,
    textStyle: TextStyle = Typography.bodyLarge(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = Int.MAX_VALUE
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = label,
            style = Typography.captionSmall()
        )

        // Gap between the caption and the editable text, taken from a dimension resource.
        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.labelSpacing)))

        // The remembered wrapper is rebuilt only when maxLength or onValueChange changes, so
        // BasicTextField gets the same callback instance across recompositions.
        BasicTextField(
            value = value,
            // Edits longer than maxLength are dropped
            onValueChange = remember<(TextFieldValue) -> Unit>(maxLength, onValueChange) {
                {
                    // The length test runs on the proposed text, so a rejected edit never reaches
                    // the caller. The caller's value stays as it was, and the field keeps showing
                    // it. With maxLength 5 and text "abcde", typing "f" gives length 6, so nothing
                    // is passed on. A paste that would exceed the limit is dropped whole, not cut
                    // short.
                    if (it.text.length <= maxLength) {
                        onValueChange(it)
                    }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            cursorBrush = SolidColor(ThemeLocals.colors.cursor)
        )

        // Gap between the text and the underline.
        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.fieldSpacing)))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(DimenIds.dividerThickness)),
            color = ThemeLocals.colors.divider
        )
    }
}

/**
 * Field whose label acts as a placeholder hint, with an optional clickable icon at the end and an
 * optional underline.
 */
@Composable
fun TextFieldWithTrailingIcon(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    label: String = "",
    focusRequester: FocusRequester = FocusRequester(),
    singleLine: Boolean = true,
    textStyle: TextStyle = Typography.bodyLarge(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    @DrawableRes trailingIcon: Int? = null,
    showDivider: Boolean = true,
    onAction: () -> Unit = {},
    onTrailingIconClick: () -> Unit = {}
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The Row is centered in the Box. The divider, when shown, is a second child of the same
        // Box, so it overlaps the Row's bottom rather than adding height below it.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the field all the Row width left after the spacer and icon.
            // KeyboardActions(onAny) sends every IME action, whether Done, Search, Next or
            // another, to the single onAction callback.
            BasicTextField(
                value = value,
                // Edits longer than maxLength are dropped
                onValueChange = remember<(TextFieldValue) -> Unit>(maxLength, onValueChange) {
                    {
                        if (it.text.length <= maxLength) {
                            onValueChange(it)
                        }
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onAny = { onAction() }),
                singleLine = singleLine,
                cursorBrush = SolidColor(ThemeLocals.colors.cursor),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(DimenIds.fieldPadding)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The hint is read from the value passed in, so it disappears as soon as
                        // the caller accepts the first character. It is drawn before
                        // innerTextField in the same Box, so the cursor and text are drawn over it
                        // at the same top-start position.
                        if (value.text.isEmpty()) {
                            Text(
                                text = label,
                                style = textStyle.copy(
                                    color = ThemeLocals.colors.hintText
                                )
                            )
                        }
                        innerTextField()
                    }
                },
            )

            // Without an icon id, neither the spacer nor the icon is composed, and the field fills
            // the whole Row.
            if (trailingIcon != null) {
                Spacer(modifier = Modifier.width(dimensionResource(DimenIds.fieldPadding)))
                // The icon is a fixed 24dp and is centered vertically even though the Row aligns
                // its children to the top. Color.Unspecified leaves the drawable's own colors
                // untinted. The click lambda is remembered and keyed on onTrailingIconClick.
                Icon(
                    painter = painterResource(trailingIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = remember(onTrailingIconClick) { { onTrailingIconClick() } }),
                    tint = Color.Unspecified
                )
            }
        }

        // The divider is drawn at the bottom-center of the Box across its full width, with its
        // thickness from a dimension resource.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(dimensionResource(DimenIds.dividerThickness)),
                color = ThemeLocals.colors.divider
            )
        }
    }
}

/**
 * Same layout as TextFieldWithTrailingIcon, but it holds a plain String, so selection and
 * composition state are not passed back to the caller. It has no onAction, so IME actions do
 * nothing beyond BasicTextField's defaults, and the icon has no click handler.
 */
@Composable
fun StringTextFieldWithTrailingIcon(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: String = "",
    focusRequester: FocusRequester = FocusRequester(),
    singleLine: Boolean = true,
    textStyle: TextStyle = Typography.bodyLarge(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    maxLength: Int = Int.MAX_VALUE,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    @DrawableRes trailingIcon: Int? = null,
    showDivider: Boolean = true
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // BasicTextField's String overload is used here, and the callback wrapper is keyed on
            // maxLength and onValueChange.
            BasicTextField(
                value = value,
                // Edits longer than maxLength are dropped
                onValueChange = remember<(String) -> Unit>(maxLength, onValueChange) {
                    {
                        // The limit counts String.length, as in the other two fields. With
                        // maxLength 3 and value "abc", any inserted character gives length 4, and
                        // the edit is dropped.
                        if (it.length <= maxLength) {
                            onValueChange(it)
                        }
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                singleLine = singleLine,
                cursorBrush = SolidColor(ThemeLocals.colors.cursor),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = dimensionResource(DimenIds.fieldPadding)),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The hint shows only for a truly empty string. A value of just spaces
                        // counts as text and hides it.
                        if (value.isEmpty()) {
                            Text(
                                text = label,
                                style = textStyle.copy(
                                    color = ThemeLocals.colors.hintText
                                )
                            )
                        }
                        innerTextField()
                    }
                },
            )

            // The icon here only shows something. It is not clickable and, with a null
            // contentDescription, gives accessibility services no label.
            if (trailingIcon != null) {
                Spacer(modifier = Modifier.width(dimensionResource(DimenIds.fieldPadding)))
                Icon(
                    painter = painterResource(trailingIcon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically),
                    tint = Color.Unspecified
                )
            }
        }

        // The optional bottom divider is laid out the same way as in TextFieldWithTrailingIcon.
        if (showDivider) {
            Divider(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(dimensionResource(DimenIds.dividerThickness)),
                color = ThemeLocals.colors.divider
            )
        }
    }
}
