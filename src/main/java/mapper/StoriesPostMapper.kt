/*
 * Turns a story list response into StoriesPost items in response order. Each item keeps its id,
 * name and story URLs, and its images are converted to Story objects.
 */
package mapper

import ua.com.renritra.base.domain.models.mapper.BaseMapper
import ua.com.renritra.data.remote.rest.response.StoryImageResponse
import ua.com.renritra.data.remote.rest.response.StoryListResponse
import ua.com.renritra.domain.models.StoriesPost
import ua.com.renritra.domain.models.Story
import ua.com.renritra.domain.models.StoryLink

class StoriesPostMapper : BaseMapper<StoryListResponse, List<StoriesPost>>() {

    private fun StoryImageResponse.toStory(): Story {
        // A link is kept only when both its title and url are non-empty; a missing link, or either
        // part null or empty, yields a story without a link.
        val storyLink = when {
            this.link?.title.isNullOrEmpty() || this.link?.url.isNullOrEmpty() -> null
            else -> StoryLink(this.link!!.url!!, this.link!!.title!!)
        }
        return Story(this.url, storyLink)
    }

    override fun map(from: StoryListResponse): List<StoriesPost> =
            from.items.map {
                StoriesPost(it.id, it.name, it.storyUrls, it.images.map { it.toStory() })
            }
}
