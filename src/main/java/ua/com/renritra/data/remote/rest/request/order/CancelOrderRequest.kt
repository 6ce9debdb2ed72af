package ua.com.renritra.data.remote.rest.request.order

import e5.c_2

/**
 * The reason and comment fields are both required non-null Strings; pass an empty string when
 * there is no comment.
 */
class CancelOrderRequest(
    @c_2("reason") private val reason: String,
    @c_2("comment") private val comment: String
)
