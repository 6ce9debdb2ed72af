package ua.com.renritra.data.remote.rest.response.archive

import e5.c_2

/**
 * hasMoreItems tells whether another page of archive messages can be requested.
 */
data class GetArchiveMessageResponse(
    @c_2("has_more_items")
    val hasMoreItems: Boolean,
    @c_2("items")
    val items: List<ArchiveMessageEntity>
)
