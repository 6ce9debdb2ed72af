/*
 * Draws one full-screen year-summary story page in Compose, with a background image and a column
 * holding a header row and an HTML title block layered on top. StoryContent takes the story plus
 * shared MutableState holders for pause, progress reset and duration. The pause and reset holders
 * go to modifierStoryScreen on the outer Box, and their current values are also passed to
 * StoriesColumn. Reading those values inside StoryContent makes it recompose when they change.
 * StoryImage and StoryTitleBlock hold no state and only lay out what they are given.
 */
package app.stories

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.HtmlText
import ui.story.StoryItem.UIYearSummariesStory as YearSummaryStory
import app.text.AppTextStyles
import ua.com.renritra.R
import ua.com.renritra.screen.stories.StoriesViewModel
import ua.com.renritra.screen.stories.modifierStoryScreen

@Composable
fun StoryImage(modifier: Modifier, @DrawableRes imageRes: Int) {
    // FillWidth with TopCenter scales the image to the container width and pins its top edge. A
    // taller image is cropped at the bottom, and a shorter one leaves the container background
    // visible below it.
    Image(
        painter = painterResource(imageRes),
        contentDescription = "YearSummariesStoryImage",
        modifier = modifier,
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun StoryContent(
    story: YearSummaryStory,
    viewModel: StoriesViewModel,
    storyDuration: MutableState<Int>,
    isPressed: MutableState<Boolean>,
    shouldResetProgress: MutableState<Boolean>,
    goToNextScreen: () -> Unit,
    goToPreviousScreen: () -> Unit,
    doOnSkip: () -> Unit
) {
    // The background colour is what shows wherever the image does not cover the Box.
    Box(
        modifier = Modifier
            .background(colorResource(R.color.gradient_polyline_medium_start_color))
            .modifierStoryScreen(
                isPaused = isPressed,
                shouldResetProgress = shouldResetProgress,
                goToNextStories = goToNextScreen,
                goToPreviousStories = goToPreviousScreen
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // In a Box, later children are drawn over earlier ones, so this full-size image is layered
        // beneath the header and title column.
        StoryImage(
            modifier = Modifier.fillMaxSize(),
            imageRes = story.imageRes
        )
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Values are read from the states here rather than passing the holders themselves, so
            // this row gets plain snapshots on each recomposition. storyDuration is converted to
            // Long and handed over as color. Navigation forward is shared with the gesture
            // modifier through goToNextScreen.
            StoriesColumn(
                segmentCount = viewModel.storiesCount,
                currentSegment = viewModel.currentIndex,
                isPaused = isPressed.value,
                isVisible = shouldResetProgress.value,
                color = storyDuration.value.toLong(),
                goToNextStories = goToNextScreen
            ) {
                // The close button sits in the header row's trailing slot and calls doOnSkip.
                StoryCloseButton(
                    doOnClose = doOnSkip
                )
            }
            // Title and description are inset 32 dp on each side.
            StoryTitleBlock(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                title = story.title,
                description = story.message
            )
        }
    }
}

@Composable
fun StoryTitleBlock(
    modifier: Modifier,
    title: String,
    description: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Without a description the title is centered on its own
        if (description.isNotEmpty()) {
            // With a description present, the title keeps the style's own alignment and only gains
            // Medium weight.
            HtmlText(
                modifier = Modifier.fillMaxWidth(),
                htmlText = title,
                style = AppTextStyles.titleStyle().copy().copy(fontWeight = FontWeight.Medium)
            )
        } else {
            HtmlText(
                modifier = Modifier.fillMaxWidth(),
                htmlText = title,
                style = AppTextStyles.titleStyle().copy(
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            )
        }

        if (description.isNotEmpty()) {
            // An empty description omits this block, leaving just the centered title. Otherwise
            // the block sits base_dimen below the title.
            HtmlText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(R.dimen.base_dimen)
                    ),
                htmlText = description,
                style = AppTextStyles.descriptionStyle(),
            )
        }
    }
}
