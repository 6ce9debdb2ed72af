/*
 * Fills a box with a diagonal transparent-white-transparent gradient whose endpoints slide across
 * it on an endless animation, giving a moving highlight.
 */
package app.ui3

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.animation.core.FastOutLinearInEasing

/**
 * Shows brush on [modifier]
 */
@Composable
private fun brushBox(modifier: Modifier, brush: Brush) {
    Box(
        modifier = modifier.background(brush)
    )
}

/**
 * Shows shimmer on [modifier]
 */
@Composable
fun shimmer(modifier: Modifier = Modifier) {
    // The transparent ends keep everything outside the gradient segment clear under the default
    // clamp tiling.
    val shimmerColors = listOf(
        Color.Transparent,
        Color.White.copy(alpha = 0.8f),
        Color.Transparent
    )
    val transition = rememberInfiniteTransition()
    // Runs from 0 to 1000 px each second and restarts, starting slowly and then speeding up.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutLinearInEasing
            )
        )
    )
    // The start trails the end by 130 px on both axes, so at value 500 the band runs from (370,
    // 370) to (500, 500).
    brushBox(
        modifier = modifier,
        brush = Brush.linearGradient(
            colors = shimmerColors,
            start = Offset(
                translateAnimation.value - 130f,
                translateAnimation.value - 130f
            ),
            end = Offset(
                translateAnimation.value,
                translateAnimation.value
            )
        )
    )
}
