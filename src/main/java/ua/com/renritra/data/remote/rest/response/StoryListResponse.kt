package ua.com.renritra.data.remote.rest.response

import e5.c_2

/**
 * The list defaults to empty so an instance built with no arguments holds no stories.
 */
class StoryListResponse(
    @c_2("items") val items: List<StoryResponse> = emptyList()
)
