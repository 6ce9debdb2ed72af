/*
 * Shows one remote story: a Glide-loaded image with a spinner while loading, an optional link
 * button over it, and a progress column with a skip-all button on top. StoryContent wires
 * caller-owned MutableState holders into the gesture modifier and the progress column. It hands
 * StoryMedia a callback that flips isLoaded, so progress stays paused until the bitmap arrives.
 * StoryMedia reads its state from rememberStoryBitmap, which keeps a Compose state per URL and
 * starts a Glide request while composing.
 */
package app.stories

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.ui.components.MainActionButton
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget as BitmapTarget
import com.bumptech.glide.request.transition.Transition
import ua.com.renritra.screen.stories.modifierStoryScreen
import ua.com.renritra.R
import ua.com.renritra.screen.stories.StoriesViewModel
import ui.story.StoryItem.UIRemoteSourceStory as RemoteSourceStory
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy

@Composable
fun StoryContent(
    story: RemoteSourceStory,
    viewModel: StoriesViewModel,
    storyDuration: MutableState<Int>,
    isLoaded: MutableState<Boolean>,
    isPressed: MutableState<Boolean>,
    shouldResetProgress: MutableState<Boolean>,
    onStoryButtonClick: (url: String) -> Unit,
    goToNextScreen: () -> Unit,
    goToPreviousScreen: () -> Unit,
    doOnSkip: () -> Unit
) {
    Box(
        modifier = Modifier.background(colorResource(R.color.uk_background)).modifierStoryScreen(
            isPaused = isPressed,
            shouldResetProgress = shouldResetProgress,
            goToNextStories = goToNextScreen,
            goToPreviousStories = goToPreviousScreen
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // isLoaded is stored inverted: readiness true sets it false, so isLoaded is true while the
        // image is still loading.
        StoryMedia(
            story = story,
            onStoryContentReady = {
                isLoaded.value = !it
            },
            onStoryButtonClick = onStoryButtonClick
        )
        // Progress pauses when the story is pressed or the image has not arrived yet, e.g.
        // isPressed false but still loading gives isLoaded true, so paused is true.
        StoriesColumn(
            segmentCount = viewModel.storiesCount,
            currentSegment = viewModel.currentIndex,
            isPaused = isPressed.value || isLoaded.value,
            isVisible = shouldResetProgress.value,
            color = storyDuration.value.toLong(),
            goToNextStories = goToNextScreen
        ) {
            // Trailing content slot of StoriesColumn, drawn inside the column's layout.
            SkipAllButton(doOnSkip)
        }
    }
}

@Composable
fun StoryMedia(
    story: RemoteSourceStory,
    onStoryContentReady: (isReady: Boolean) -> Unit,
    onStoryButtonClick: (url: String) -> Unit
) {
    // The when covers only the two ImageResult cases this function handles, Success and Loading.
    when (val result = rememberStoryBitmap(story.contentUrl)) {
        is ImageResult.Success -> {
            // Called on every composition of this branch, not just once, so the callback must
            // tolerate repeats.
            onStoryContentReady(true)
            // Copied to a local val so the null check below smart-casts inside the onClick lambda.
            val storyLink = story.storyLink
            Box(modifier = Modifier.fillMaxSize()) {
                // FillWidth with TopCenter scales the bitmap to the box width, keeping its aspect
                // ratio, and anchors it at the top.
                Image(
                    bitmap = result.bitmap.asImageBitmap(),
                    contentDescription = "ImageStory",
                    modifier = Modifier.fillMaxSize(),
                    alignment = Alignment.TopCenter,
                    contentScale = ContentScale.FillWidth
                )
                // The action button appears only for stories that carry a link.
                if (storyLink != null) {
                    StoryActionButton(
                        modifier = Modifier
                            .align(alignment = Alignment.BottomCenter)
                            .padding(bottom = dimensionResource(R.dimen.ui_post_medium_dimen))
                            .padding(horizontal = dimensionResource(R.dimen.double_dimen)),
                        onClick = { onStoryButtonClick(storyLink.url) },
                        text = storyLink.title
                    )
                }
            }
        }
        is ImageResult.Loading -> {
            onStoryContentReady(false)
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(dimensionResource(R.dimen.ui_big_dimen)),
                    color = colorResource(R.color.yellow),
                    strokeWidth = dimensionResource(R.dimen.min_dimen)
                )
            }
        }
    }
}

@Composable
fun StoryActionButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    text: String
) {
    // Thin wrapper keeping story screens on the shared button style.
    MainActionButton(text = text, modifier = modifier, onClick = onClick)
}

@Composable
private fun rememberStoryBitmap(
    url: String
): ImageResult {
    // Both values survive recomposition; storyUrl records which URL the current state belongs to.
    var state by remember { mutableStateOf<ImageResult>(ImageResult.Loading) }
    var storyUrl by remember { mutableStateOf(url) }

    // When the caller passes a new URL, the old bitmap is dropped and Loading is shown until the
    // new one arrives.
    if (storyUrl != url) {
        state = ImageResult.Loading
        storyUrl = url
    }

    // A Glide request is started each time this function composes; the result arrives
    // asynchronously through the target below.
    Glide.with(LocalContext.current)
        .asBitmap()
        .load(url)
        .diskCacheStrategy(CacheStrategy.ALL)
        .into(object : BitmapTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Results are accepted only if the remembered URL still matches this request's
                // URL, so a late bitmap for a previous story cannot overwrite the current one.
                if (storyUrl == url) state = ImageResult.Success(resource)
            }

            // Left empty: the last bitmap stays in state when Glide clears the target.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

    // Returns Loading on first composition; the state write in onResourceReady triggers
    // recomposition with Success.
    return state
}
