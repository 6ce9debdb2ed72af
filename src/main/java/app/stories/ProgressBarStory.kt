/*
 * Draws a stories-style progress bar with one equal-width track per story, filling each track by
 * its position relative to currentIndex. Only the current segment animates. Its remembered
 * Animatable is driven by startAnimation inside a LaunchedEffect keyed on index, currentIndex and
 * stop. Reaching full width calls onFinished, so the caller can advance currentIndex. A stop keeps
 * the partial width, and the next run animates only the rest.
 */
package app.stories

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.text.secondsToMillis
import ua.com.renritra.R

@Composable
private fun segmentSpacer(index: Int, size: Int) {
    // No spacer follows the last segment, so size 3 gives two gaps.
    if (index != size - 1) {
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.base_dimen)))
    }
}

@Composable
private fun progressSegment(
    index: Int,
    currentIndex: Int,
    stop: Boolean,
    restart: Boolean,
    duration: Long,
    onFinished: () -> Unit
) {
    // Holds this segment's fill fraction from 0 to 1 across recompositions.
    val width = remember {
        Animatable(0f)
    }
    // Segments before the current one are full, later ones are empty
    val currentWidth = when {
        index == currentIndex -> width.value
        // The current index is caught by the branch above, so this matches only earlier segments.
        index in 0..currentIndex -> 1f
        else -> 0f
    }
    Box(
        modifier = Modifier
            .background(colorResource(R.color.graphite))
            .fillMaxHeight()
            .fillMaxWidth(currentWidth),
        contentAlignment = Alignment.TopStart
    ) {
        // When a key changes, the running coroutine is cancelled and relaunched. The restart flag
        // is read only at these relaunches.
        LaunchedEffect(index, currentIndex, stop) {
            startAnimation(index, currentIndex, stop, restart, width, duration, onFinished)
        }
    }
}

@Composable
fun storiesProgressBar(size: Int, currentIndex: Int = 0, stop: Boolean, restart: Boolean, duration: Long, onFinished: () -> Unit) {
    Row(
        modifier = Modifier
            .height(dimensionResource(R.dimen.min_dimen))
            .padding(
                horizontal = dimensionResource(R.dimen.double_dimen)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (0 until size).forEach { index ->
            Row(
                modifier = Modifier
                    .height(dimensionResource(R.dimen.min_dimen))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.button_stroke_width)))
                    .weight(1f)
                    .background(colorResource(R.color.neutral_fog)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                progressSegment(index, currentIndex, stop, restart, duration, onFinished)
            }
            segmentSpacer(index, size)
        }
    }
}

private suspend fun startAnimation(
    index: Int,
    currentIndex: Int,
    stop: Boolean,
    restart: Boolean,
    width: Animatable<Float, AnimationVector1D>,
    duration: Long,
    onFinished: () -> Unit
) {
    // Stopping freezes the value where it is, so resuming continues from that fraction.
    if (stop) {
        width.stop()
        return
    }

    // Non-current segments draw a fixed 1f or 0f, but their own value is reset so they start empty
    // when they become current.
    if (index != currentIndex) {
        return width.snapTo(0f)
    }

    if (restart) {
        width.snapTo(0f)
    }

    // Only the remaining part of the duration is animated
    val animationSpecs = tween<Float>(
        durationMillis = (duration.secondsToMillis() * (1f - width.value)).toInt(),
        easing = LinearEasing
    )
    // If duration.secondsToMillis() gives 5000 and the width is 0.4 after a pause, the tween lasts
    // 5000 × 0.6 = 3000 ms.
    width.animateTo(1f, animationSpecs)
    // Cancellation makes animateTo throw, so this is reached only after the animation completes.
    onFinished()
}
