/*
 * Steps through the stories of one post for the stories fragment. setStory resets the position to
 * the first story and tracks the screen. The next and previous calls move currentIndex within the
 * post's list and publish the story at that index through currentStory. The tracking calls read
 * the post id and the current position.
 */
package ua.com.renritra.screen.stories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics5.MapEventTracker
import app.analytics5.PropertyEventTracker
import app.analytics5.ScreenTracker
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import ui.story.StoryItem
import ui.story.StoryPost

/**
 * Steps through the stories of one post: the fragment sets the post, shows currentStory and asks
 * for the next or previous one; each story shown and a skip of the post are tracked.
 */
class StoriesViewModel(
    private val eventTracker: MapEventTracker,
    private val propertyEventTracker: PropertyEventTracker,
    private val screenTracker: ScreenTracker,
) : RiderBaseViewModel() {

    /**
     * Only this class writes the story; observers get the read-only currentStory.
     */
    private val story = MutableLiveData<StoryItem>()
    val currentStory: LiveData<StoryItem> = story

    /**
     * Stays null until setStory is called; while it is null, navigation does nothing and
     * storiesCount is 0.
     */
    private var post: StoryPost? = null

    /** How long one story shows, in seconds (the progress bar reads it so). */
    val sectionLimit: Int = STORY_DURATION_SECONDS

    /**
     * A 0-based position in post.stories.
     */
    var currentIndex: Int = 0
        private set

    val storiesCount: Int get() = post?.stories?.size ?: 0

    /**
     * A post equal to the current one is ignored, so setting it again after recreation keeps the
     * position and does not track the screen twice.
     */
    fun setStory(post: StoryPost) {
        if (this.post == post) return
        this.post = post
        currentIndex = 0
        screenTracker.trackScreen(SCREEN_NAME)
        // An empty story list leaves currentStory unchanged.
        post.stories.firstOrNull()?.let { story.value = it }
    }

    /**
     * With 3 stories, index 2 gives 2 >= 2, which is true; with no post, 0 >= -1 is also true.
     */
    fun isLastStory(): Boolean = currentIndex >= storiesCount - 1

    fun showNextStory() = showStory(currentIndex + 1)

    fun showPreviousStory() = showStory(currentIndex - 1)

    private fun showStory(index: Int) {
        val stories = post?.stories ?: return
        // An index out of range is ignored, so "previous" at index 0 (which asks for -1) and
        // "next" on the last story change nothing.
        if (index !in stories.indices) return
        currentIndex = index
        story.value = stories[index]
    }

    fun trackStoryView() {
        // The reported index is 1-based, so the first story (currentIndex 0) is sent as
        // story_index 1.
        eventTracker.track(EVENT_STORY_VIEW, storyParams() + ("story_index" to currentIndex + 1))
    }

    fun trackSkipAll() {
        propertyEventTracker.track(EVENT_SKIP_ALL, "post_id", postId())
    }

    private fun storyParams(): Map<String, Any> = mapOf("post_id" to postId())

    /**
     * Posts from a remote source report their own id; every year summary post shares one fixed id.
     */
    private fun postId(): String = when (val post = post) {
        is StoryPost.UIRemoteSourceStoriesPost -> post.id
        is StoryPost.UIYearSummariesStoriesPost -> YEAR_SUMMARY_POST_ID
        // Before setStory the events carry an empty post id.
        null -> ""
    }

    private companion object {
        const val STORY_DURATION_SECONDS = 5
        const val SCREEN_NAME = "Stories"
        const val EVENT_STORY_VIEW = "Story View"
        const val EVENT_SKIP_ALL = "Story Skip All"
        const val YEAR_SUMMARY_POST_ID = "year_summary"
    }
}
