/*
 * Reusable Compose widgets: a rounded close-icon button, a thin full-width divider, an HTML text
 * block backed by a classic TextView, and a full-width themed action button. Sizes and colors come
 * from app resources or from a passed theme or style. HtmlText builds its TextView once from a
 * Compose TextStyle and only refreshes the text afterwards.
 */
package app.ui.components

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.text.AppTextStyles
import app.text.ResourceHelper
import app.theme.TariffTheme
import ua.com.renritra.R

@Composable
fun ShipsIconButton(
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.button_ships_corner_radius)),
        color = colorResource(id = R.color.uk_gray_background)
    ) {
        // A null onClick still leaves the button clickable; a tap just does nothing.
        IconButton(onClick = { onClick?.invoke() }) {
            Icon(
                painter = painterResource(id = R.drawable.ic_close_dark),
                contentDescription = "",
                tint = colorResource(id = R.color.uk_graphite_icon)
            )
        }
    }
}

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    color: Color = colorResource(id = R.color.uk_path),
) {
    // An empty Surface draws a solid strip whose thickness comes from the divider-height
    // dimension.
    Surface(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.def_divider_height))
            .fillMaxWidth(),
        color = color
    ) {}
}

@Composable
fun HtmlText(
    modifier: Modifier = Modifier,
    htmlText: String,
    style: TextStyle = AppTextStyles.defaultStyle()
) {
    // The factory runs once, so the style is read only when the view is created, while update sets
    // the text again on recomposition. Compose lineHeight is the whole line, but TextView adds
    // spacing on top of the font, so the extra is lineHeight minus fontSize, clamped at zero:
    // lineHeight 20sp with fontSize 14sp gives 6sp, converted to pixels for the current display.
    AndroidView(
        factory = { context ->
            val lineSpacingSp =
                maxOf(style.lineHeight.value - style.fontSize.value, 0f)
            val lineSpacingPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                lineSpacingSp,
                context.resources.displayMetrics
            )
            val gravity = when (style.textAlign) {
                // Only Center and End get their own gravity; Justify, Left, Right and Start all
                // fall back to START.
                TextAlign.Center -> Gravity.CENTER
                TextAlign.End -> Gravity.END
                else -> Gravity.START
            }
            TextView(context).apply {
                // The TextView textSize setter takes scaled pixels, so the sp number is used as it
                // is.
                textSize = style.fontSize.value
                // Adds the pixel spacing with a multiplier of 1, so line height is font plus
                // extra.
                setLineSpacing(lineSpacingPx, 1f)
                setTextColor(style.color.toArgb())
                setGravity(gravity)
                // Only FontWeight.Medium picks the medium family; Bold and every other weight get
                // regular sans-serif.
                typeface = if (style.fontWeight == FontWeight.Medium) {
                    Typeface.create("sans-serif-medium", Typeface.NORMAL)
                } else {
                    Typeface.create("sans-serif", Typeface.NORMAL)
                }
                // Lets link spans from the converted HTML respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        },
        update = { textView ->
            textView.text = ResourceHelper.toSpanned(htmlText)
        },
        modifier = modifier
    )
}

@Composable
fun MainActionButton(
    text: String,
    modifier: Modifier,
    enabled: Boolean = true,
    theme: TariffTheme = TariffTheme.STANDARD_LIGHT,
    onClick: (() -> Unit)? = null,
    elevation: ButtonElevation? = ButtonDefaults.elevation()
) {
    // When disabled, the button uses the theme's background and disabledTextColor instead of its
    // primary and secondary colors.
    Button(
        onClick = { onClick?.invoke() },
        modifier = modifier
            .height(dimensionResource(id = R.dimen.main_action_button_height))
            .fillMaxWidth(),
        enabled = enabled,
        elevation = elevation,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.button_corner_radius)),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = theme.primaryColor),
            contentColor = colorResource(id = theme.secondaryColor),
            disabledBackgroundColor = colorResource(id = theme.backgroundColor),
            disabledContentColor = colorResource(id = theme.disabledTextColor)
        )
    ) {
        // The Dp dimension's number is reused as sp, so a 16dp title size renders as 16sp text.
        Text(
            text = text,
            fontSize = dimensionResource(id = R.dimen.title_text_size).value.sp,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center
        )
    }
}
