/*
 * Decides whether to show the year-summary label: true only when the mapped post has at least one
 * story and localDataProvider.isActive() is false.
 */
package app.yearsummary

import app.di4.OrderScreenView
import io.reactivex.rxjava3.core.Single
import ui.story.StoryPost as UIStoriesPost

class ShouldShowYearSummaryLabelUseCase(
    private val localDataProvider: OrderScreenView,
    private val getUIYearSummariesStoryPostUseCase: GetUIYearSummariesStoryPostUseCase
) {

    /**
     * Each call runs a full load and mapping, and failures from it pass through.
     */
    fun execute(): Single<Boolean> = getUIYearSummariesStoryPostUseCase.execute().map { shouldShowYearSummaryLabel(it) }

    private fun shouldShowYearSummaryLabel(storyPost: UIStoriesPost.UIYearSummariesStoriesPost): Boolean {
        return storyPost.stories.isNotEmpty() && !localDataProvider.isActive()
    }
}
