package ua.com.renritra.domain.models.order

import e5.c_2

/**
 * currency and currencySymbol default to empty strings when not supplied. The other fields have no
 * defaults.
 */
data class RideConditionDetails(
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String,
    @c_2("cost")
    val cost: Float,
    @c_2("user_type")
    val userType: String,
    @c_2("currency")
    val currency: String = "",
    @c_2("currency_symbol")
    val currencySymbol: String = "",
)
