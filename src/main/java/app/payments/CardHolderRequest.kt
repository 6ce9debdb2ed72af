package app.payments

import e5.c_2

/**
 * Sent as {"name": ...}; the field is private, so only serialization reads it.
 */
class CardHolderRequest(
    @c_2("name")
    private val name: String
)
