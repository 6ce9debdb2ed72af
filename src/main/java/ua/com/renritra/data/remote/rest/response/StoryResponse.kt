package ua.com.renritra.data.remote.rest.response

import e5.c_2

/**
 * Every field has a default, so an instance built with no arguments has empty fields.
 */
class StoryResponse(
    @c_2("id") val id: String = "",
    @c_2("name") val name: String = "",
    @c_2("image_urls") val storyUrls: List<String> = listOf(),
    @c_2("images") val images: List<StoryImageResponse> = listOf(),
)
