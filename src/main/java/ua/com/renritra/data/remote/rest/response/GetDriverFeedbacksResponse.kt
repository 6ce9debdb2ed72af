package ua.com.renritra.data.remote.rest.response

import e5.c_2
import ua.com.renritra.domain.models.order.DriverFeedback

/**
 * The hasMoreItems flag is private, so callers only see items and cannot page further.
 */
data class GetDriverFeedbacksResponse(
    @c_2("items")
    var items: List<DriverFeedback>,
    @c_2("has_more_items")
    private var hasMoreItems: Boolean
)
