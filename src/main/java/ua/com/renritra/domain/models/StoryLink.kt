/*
 * A link attached to a story: the target URL and its title.
 */
package ua.com.renritra.domain.models

data class StoryLink(
    val url: String,
    val title: String
)
