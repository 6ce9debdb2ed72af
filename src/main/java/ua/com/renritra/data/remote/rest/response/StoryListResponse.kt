/*
 * Story list; because its only parameter has a default, a missing items key leaves the list empty.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class StoryListResponse(
    @SerializedName("items") val items: List<StoryResponse> = emptyList()
)
