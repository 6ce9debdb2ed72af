/*
 * Compose building blocks for labelled text columns, square icon buttons, a full-width action
 * button and a header with a close icon. The three text columns share one rule: when the main
 * value is empty, the title moves into the main line instead of appearing as a caption above it.
 * Both icon buttons put an IconButton inside a padded, sized, rounded Surface, and CloseableHeader
 * reuses IconSurfaceButton for its close control. Colors come from ThemeLocals.colors, sizes from
 * DimenIds dimension resources and text styles from Typography.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.di2.ColorResources as ColorIds
import app.resources.DimenIds
import app.di2.DrawableIds
import app.theme2.ThemeLocals
import app.typography.Typography
import app.typography.toTextStyle

/**
 * Shows an optional caption above a styled value. For example, title "Name" with an empty
 * annotatedText gives a single line "Name" in primaryText and no caption. When both are empty, an
 * empty Text is still composed.
 */
@Composable
fun ColumnAnnotatedText(
    modifier: Modifier = Modifier,
    title: String = "",
    annotatedText: AnnotatedString,
    singleLine: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The caption appears only when both strings are non-empty, so the title is never shown
        // twice.
        if (annotatedText.isNotEmpty() && title.isNotEmpty()) {
            Text(
                text = title,
                style = Typography.captionSmall()
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.titleSpacing)))
        }

        // The fallback gets an explicit span color because the title has no span colors of its
        // own.
        val text = annotatedText.ifEmpty {
            AnnotatedString(title, SpanStyle(color = ThemeLocals.colors.primaryText))
        }

        // With singleLine false, Int.MAX_VALUE lifts the line limit, so the ellipsis applies only
        // to one-line text.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            style = Typography.bodyLarge()
        )
    }
}

@Composable
fun ColumnText(
    modifier: Modifier = Modifier,
    title: String = "",
    text: String,
    singleLine: Boolean = true
) {
    // An empty text means the title fills the main line, so it takes the primary color. For
    // example, title "Email" with text "" gives "Email" in primaryText, while text "a" gives an
    // "Email" caption and "a" in secondaryText.
    val color = if (text.isEmpty()) {
        ThemeLocals.colors.primaryText
    } else {
        ThemeLocals.colors.secondaryText
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        if (text.isNotEmpty() && title.isNotEmpty()) {
            Text(
                text = title,
                style = Typography.captionSmall()
            )

            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.titleSpacing)))
        }

        val theText = text.ifEmpty { title }

        Text(
            text = theText,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            style = Typography.bodyLarge().copy(color = color)
        )
    }
}

/**
 * Padding is applied before size, so it sits outside the sized Surface. The total footprint is
 * iconButtonSize plus twice iconButtonPadding on each axis.
 */
@Composable
fun IconSurfaceButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = DrawableIds.defaultIcon,
    onClickListener: () -> Unit
) {
    Surface(
        modifier = modifier
            .padding(dimensionResource(DimenIds.iconButtonPadding))
            .size(dimensionResource(DimenIds.iconButtonSize)),
        shape = RoundedCornerShape(dimensionResource(DimenIds.iconButtonCornerRadius)),
        color = ThemeLocals.colors.surface
    ) {
        IconButton(onClick = { onClickListener() }) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                tint = ThemeLocals.colors.iconTint
            )
        }
    }
}

/**
 * Same layout as IconSurfaceButton, but iconRes has no default and the icon is tinted with
 * secondaryIcon instead of iconTint.
 */
@Composable
fun IconActionButton(
    iconRes: Int,
    modifier: Modifier = Modifier,
    onClickListener: () -> Unit
) {
    Surface(
        modifier = modifier
            .padding(dimensionResource(DimenIds.iconButtonPadding))
            .size(dimensionResource(DimenIds.iconButtonSize)),
        shape = RoundedCornerShape(dimensionResource(DimenIds.iconButtonCornerRadius)),
        color = ThemeLocals.colors.surface
    ) {
        IconButton(onClick = { onClickListener() }) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                tint = ThemeLocals.colors.secondaryIcon
            )
        }
    }
}

/**
 * Unlike the other text columns, this one never shows a caption. A non-empty subtitle replaces the
 * title and is drawn in secondaryText, while an empty subtitle shows the title in primaryText.
 */
@Composable
fun ColumnTitleText(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    singleLine: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        val text = subtitle.ifEmpty { title }
        val color = if (subtitle.isEmpty()) {
            ThemeLocals.colors.primaryText
        } else {
            ThemeLocals.colors.secondaryText
        }

        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (singleLine) 1 else Int.MAX_VALUE,
            style = Typography.bodyLarge().copy(color = color)
        )
    }
}

/**
 * The default colors are resolved during composition through colorResource. When visible is false,
 * nothing is emitted and the button takes no space.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(ColorIds.buttonBackground),
        contentColor = colorResource(ColorIds.buttonContent),
        disabledBackgroundColor = colorResource(ColorIds.buttonDisabledBackground),
        disabledContentColor = colorResource(ColorIds.buttonDisabledContent)
    ),
    onClickListener: () -> Unit,
    visible: Boolean = true
) {
    if (visible) {
        Button(
            onClick = { onClickListener() },
            modifier = modifier
                .height(dimensionResource(DimenIds.buttonHeight))
                .fillMaxWidth(),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp
            ),
            shape = RoundedCornerShape(dimensionResource(DimenIds.buttonCornerRadius)),
            colors = colors
        ) {
            // The text color is read from the same ButtonColors for the current enabled state, so
            // the label follows the enabled and disabled content colors.
            Text(
                text = text,
                modifier = Modifier.padding(bottom = dimensionResource(DimenIds.buttonTextBottomPadding)),
                textAlign = TextAlign.Center,
                style = Typography.toTextStyle().copy(color = colors.contentColor(
                    enabled
                ).value)
            )
        }
    }
}

/**
 * The modifier goes to the inner Box, not the Surface, so elevation is the only outside setting on
 * the Surface.
 */
@Composable
fun CloseableHeader(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = DrawableIds.defaultIcon,
    elevation: Dp = 0.dp,
    text: String,
    onCloseListener: () -> Unit
) {
    Surface(elevation = elevation) {
        // Box stacks its children. The close button sits at the start, and the full-width Text
        // centers the title across the whole header width, not just the space after the icon.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(color = ThemeLocals.colors.background),
            contentAlignment = Alignment.CenterStart
        ) {
            IconSurfaceButton(iconRes = iconRes, onClickListener = { onCloseListener() })

            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.titleSmall()
            )
        }
    }
}
