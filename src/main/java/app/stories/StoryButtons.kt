/*
 * Builds the story screen's top area: a full-width column that draws a segmented progress bar
 * first and then runs caller-supplied content in the same scope. The close and skip-all buttons
 * are ColumnScope extensions, so they can be called inside that content block and pin themselves
 * to the start or end edge even though the column centers its children. Spacing, sizes and colors
 * all come from dimension and color resources.
 */
package app.stories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.components.ShipsIconButton
import ua.com.renritra.R

/**
 * Start alignment overrides the column's centered placement. The square size equals the default
 * button height, so it matches the skip button's fixed height.
 */
@Composable
fun ColumnScope.StoryCloseButton(doOnClose: () -> Unit) = ShipsIconButton(
    modifier = Modifier
        .padding(dimensionResource(R.dimen.double_dimen))
        .align(Alignment.Start)
        .size(dimensionResource(R.dimen.def_button_height)),
    onClick = doOnClose
)

/**
 * The three zero values set default, pressed and disabled elevation, giving a flat button. Only
 * horizontal content padding is set, so its height comes solely from the fixed height modifier.
 */
@Composable
fun ColumnScope.SkipAllButton(doOnSkip: () -> Unit) = Button(
    onClick = doOnSkip,
    modifier = Modifier
        .padding(dimensionResource(R.dimen.double_dimen))
        .align(Alignment.End)
        .height(dimensionResource(R.dimen.def_button_height)),
    elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
    shape = RoundedCornerShape(dimensionResource(R.dimen.button_corner_radius)),
    colors = ButtonDefaults.buttonColors(
        backgroundColor = colorResource(R.color.uk_gray_background),
        contentColor = colorResource(R.color.uk_carbon_text)
    ),
    contentPadding = PaddingValues(
        start = dimensionResource(R.dimen.double_dimen),
        end = dimensionResource(R.dimen.double_dimen)
    ),
    content = SkipAllButtonHolder.content
)

/**
 * The color arrives as a raw Long and is forwarded unchanged to the progress bar, not as a Compose
 * Color.
 */
@Composable
fun StoriesColumn(
    segmentCount: Int,
    currentSegment: Int,
    isPaused: Boolean,
    isVisible: Boolean,
    color: Long,
    goToNextStories: () -> Unit,
    columnScope: @Composable ColumnScope.() -> Unit
) = Column(
    modifier = Modifier
        .padding(top = dimensionResource(R.dimen.double_dimen))
        .fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // Called before the caller's content so the bar sits at the top of the column. The state
    // arguments and the goToNextStories callback are handed on in order.
    storiesProgressBar(
        segmentCount,
        currentSegment,
        isPaused,
        isVisible,
        color,
        goToNextStories
    )
    // The caller's content runs inside this column's scope, which is what lets StoryCloseButton
    // and SkipAllButton be called there.
    columnScope()
}
