/*
 * Loads year summaries and turns each domain story into a UI story, then wraps them in one
 * UIYearSummariesStoriesPost. Errors from the load pass through the returned Single.
 */
package app.yearsummary

import android.content.Context
import app.mapper.YearSummariesStoryMapper
import app.yearsummary2.YearSummariesUseCase
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.domain.models.YearSummariesStory
import ui.story.StoryPost as UIStoriesPost

class GetUIYearSummariesStoryPostUseCase(private val context: Context, private val getYearSummariesUseCase: YearSummariesUseCase) {

    fun execute(): Single<UIStoriesPost.UIYearSummariesStoriesPost> {
        // One mapper is built per execute call, when execute is called rather than on
        // subscription, and is shared by every story in that load.
        return YearSummariesStoryMapper(context).let { mapper ->
            getYearSummariesUseCase
                .loadYearSummaries()
                .map { mapStories(mapper, it) }
        }
    }

    private fun mapStories(mapper: YearSummariesStoryMapper, stories: List<YearSummariesStory>): UIStoriesPost.UIYearSummariesStoriesPost {
        // Keeps the input order; an empty list yields a post with no stories.
        val mappedStories = stories.map { mapper.map(it) }
        return UIStoriesPost.UIYearSummariesStoriesPost(mappedStories)
    }
}
