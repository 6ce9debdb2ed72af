/*
 * Shows stories in Compose, driven by a view model that holds the current story and moves between
 * stories. onCreateView registers the host activity as the deeplink callback, hands the argument
 * story to the view model and tracks every current-story emission. It then returns a ComposeView
 * whose composition is disposed with the view lifecycle. Content observes the current story and
 * keeps remembered UI flags, which it passes with navigation lambdas to StoryContent. Skipping, or
 * advancing past the last story, calls goBack, and button links go to the deeplink handler.
 */
package stories

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.deeplink.DeeplinkHandler
import app.deeplink.StoriesHost
import app.intent.story
import app.intent.putStory
import app.intent.putStoriesDeeplink
import app.mapping.OnLifecycleEvents
import app.stories.StoryContent
import app.ui.observe
import org.kodein.di.generic.instance
import ua.com.renritra.screen.stories.StoriesViewModel
import ui.base2.ViewModelFragment
import ui.story.StoryItem
import ui.story.StoryPost

class StoriesFragment : ViewModelFragment<StoriesViewModel>() {
    companion object {

        /**
         * Stores the story in a one-entry argument Bundle, which onCreateView reads back through
         * the story extension.
         */
        fun newInstance(story: StoryPost) = StoriesFragment().apply {
            arguments = Bundle(1).putStory(story)
        }

    }

    override fun provideViewModelClass() = StoriesViewModel::class.java

    private val deepLinkingManager: DeeplinkHandler by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs before any button link can be handled; if the activity is not a StoriesHost,
        // no callback is set here.
        findHost()?.let { deepLinkingManager.setCallback(it) }
        arguments?.story?.let { story ->
            viewModel.setStory(story)
        }
        // Each emission of currentStory, including the first value, triggers one view tracking
        // call.
        observe(viewModel.currentStory) { viewModel.trackStoryView() }
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is rebuilt
            // whenever the view is recreated.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                Content(viewModel)
            }
        }
    }

    @Composable
    private fun Content(viewModel: StoriesViewModel) {
        val story by viewModel.currentStory.observeAsState()
        // This value is read only once per composition, so later changes to sectionLimit are not
        // picked up here.
        val lastSection = remember { mutableStateOf(viewModel.sectionLimit) }
        val paused = remember { mutableStateOf(false) }
        val videoLoaded = remember { mutableStateOf(false) }
        val longClicked = remember { mutableStateOf(false) }

        // On the last story the screen closes instead of advancing. Otherwise paused, which
        // StoryContent receives as shouldResetProgress, is set to true before switching.
        val showNextStory = {
            if (viewModel.isLastStory()) {
                goBack()
            } else {
                paused.value = true
                viewModel.showNextStory()
            }
        }
        val showPreviousStory = {
            paused.value = true
            viewModel.showPreviousStory()
        }
        // After create, videoLoaded is false; each resume sets it to true and sets paused to true.
        OnLifecycleEvents(
            onCreate = {
                videoLoaded.value = false
            },
            onResume = {
                paused.value = true
                videoLoaded.value = true
            }
        )

        // Nothing is drawn while currentStory is null. Year summary stories get no button handler
        // and no loaded flag.
        story?.let { story ->
            when (story) {
                is StoryItem.UIRemoteSourceStory -> StoryContent(
                    story, viewModel,
                    storyDuration = lastSection,
                    shouldResetProgress = paused,
                    isLoaded = videoLoaded,
                    isPressed = longClicked,
                    onStoryButtonClick = {
                        onStoryButtonClick(it)
                    },
                    goToNextScreen = {
                        showNextStory()
                    }, goToPreviousScreen = {
                        showPreviousStory()
                    },
                    doOnSkip = {
                        doOnSkip()
                    }
                )
                is StoryItem.UIYearSummariesStory -> StoryContent(
                    story, viewModel,
                    storyDuration = lastSection,
                    shouldResetProgress = paused,
                    isPressed = longClicked,
                    goToNextScreen = {
                        showNextStory()
                    }, goToPreviousScreen = {
                        showPreviousStory()
                    },
                    doOnSkip = {
                        doOnSkip()
                    }
                )
            }
        }
    }

    /**
     * Records the skip-all event before leaving the screen.
     */
    private fun doOnSkip() {
        viewModel.trackSkipAll()
        goBack()
    }

    /**
     * Builds an Intent with the link parsed as its data and the stories deeplink marker, then
     * passes it to the handler.
     */
    private fun onStoryButtonClick(link: String) {
        deepLinkingManager.handleIntent(
            Intent().apply {
                data = Uri.parse(link)
                putStoriesDeeplink()
            }
        )
    }

    private fun findHost() = activity as? StoriesHost
}
