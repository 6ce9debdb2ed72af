/*
 * One story: its content URL and an optional link, null when absent.
 */
package ua.com.renritra.domain.models

data class Story(
    val contentUrl: String,
    val link: StoryLink?
)
