/*
 * A stories post with its id, title, story URLs and story items.
 */
package ua.com.renritra.domain.models

data class StoriesPost(
    val id: String,
    val title: String,
    val storyUrls: List<String>,
    val stories: List<Story>
)
