package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import ua.com.renritra.R

/**
 * Draws a grey rounded block in place of the content, for a value that is still loading; callers
 * apply it only while loading.
 */
fun Modifier.loadingPlaceholder(): Modifier = composed {
    val color = colorResource(id = R.color.uk_gray_background)
    drawWithContent {
        drawRoundRect(color = color, cornerRadius = CornerRadius(4.dp.toPx()))
    }
}
