package ua.com.renritra.data.remote.rest.request

import e5.c_2

/**
 * Fields stay private because this only goes out as a body; values come from the constructor and
 * nothing reads them back.
 */
data class FeedbackDriverRequest(
    @c_2("client_name") private val clientName: String,
    @c_2("comment") private val comment: String,
    @c_2("rating") private val rating: Int
)
