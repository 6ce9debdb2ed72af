package app.payments

import e5.c_2

/**
 * Both fields default to null, so an empty body deserializes without error.
 */
data class CardStatus(
    @c_2("status")
    val status: String? = null,

    @c_2("error_code")
    val errorCode: String? = null
)
