/*
 * Story parsed by Gson; every parameter has a default, so keys missing from the JSON keep empty
 * strings or lists.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName

class StoryResponse(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("image_urls") val storyUrls: List<String> = listOf(),
    @SerializedName("images") val images: List<StoryImageResponse> = listOf(),
)
