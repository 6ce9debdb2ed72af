/*
 * Draws a soft shadow behind a composable by painting a transparent, full-size rounded rectangle
 * with a framework shadow layer, shifted down by offsetY.
 */
package app.ui3

import android.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draw shadow on the offset
 */
fun Modifier.drawOffsetShadow(
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp = 4.dp,
    offsetY: Dp = 0.dp
): Modifier =  drawBehind {
    // Black at alpha 50 of 255, about 20 percent opacity.
    val shadowColor = Color.argb(50, 0, 0, 0)
    drawIntoCanvas { canvas ->
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            // Transparent fill, so only the shadow layer shows.
            color = Color.TRANSPARENT
            setShadowLayer(blurRadius.toPx(), 0f, offsetY.toPx(),  shadowColor)
        }
        canvas.drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = cornerRadius.toPx(),
            radiusY = cornerRadius.toPx(),
            paint = paint
        )
    }
}
