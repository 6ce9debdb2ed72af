/*
 * Names performance traces and error events. The trace values are complete names, while each error
 * value ends in an underscore.
 */
package ua.com.renritra.data.analytics.events

object FirebaseEvents {

    const val TRACE_MAP_ADDRESS_TOTAL = "TraceMapAddressTotal"
    const val TRACE_MAP_ADDRESS_GOOGLE = "TraceMapAddressGoogle"
    const val TRACE_MAP_ADDRESS_50 = "TraceMapAddress50"
    const val TRACE_MAP_ADDRESS_100 = "TraceMapAddress100"
    const val COST_TRACE = "CostTrace"
    const val ORDER_REQUEST_TRACE = "OrderRequestTrace"
    const val ORDER_STATUS_TRACE = "OrderStatusTrace"
    const val AUTOCOMPLETE_TRACE = "AutocompleteTrace"
    const val PHONE_REGISTER_TRACE = "PhoneRegisterTrace"
    const val SOCIAL_REGISTER_TRACE = "SocialRegisterTrace"

    /**
     * The 5XX appears only in the constant names, and the strings themselves end at the underscore
     * and hold no status code.
     */
    const val MAP_ADDRESS_ERROR_5XX = "MapAddress_Error_"
    const val ORDER_COST_ERROR_5XX = "OrderCost_Error_"
    const val ORDER_REQUEST_ERROR_5XX = "OrderRequest_Error_"
    const val ORDER_STATUS_ERROR_5XX = "OrderStatus_Error_"
    const val AUTOCOMPLETE_ERROR_5XX = "Autocomplete_Error_"
    const val ACCOUNT_REGISTER_ERROR_5XX = "AccountRegister_Error_"

}
