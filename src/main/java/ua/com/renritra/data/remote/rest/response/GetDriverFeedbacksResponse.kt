/*
 * Gson-parsed page of DriverFeedback items; has_more_items is private, so code outside this class
 * can read only items.
 */
package ua.com.renritra.data.remote.rest.response

import com.google.gson.annotations.SerializedName
import ua.com.renritra.domain.models.order.DriverFeedback

data class GetDriverFeedbacksResponse(
    @SerializedName("items")
    var items: List<DriverFeedback>,
    @SerializedName("has_more_items")
    private var hasMoreItems: Boolean
)
