/*
 * Shared error numbers for REST responses: HTTP statuses, four-digit sub-codes and a five-digit
 * parse-error value. Some values repeat numbers from the other error objects, so code that
 * compares only the number cannot tell which object a match came from.
 */
package ua.com.renritra.data.remote.rest

object Errors {
    const val ERROR_CODE = 400
    const val UNAUTHORIZED = 401
    const val ERROR_PHONE_NUMBER_CODE = 422
    /**
     * 409 is also AuthErrors.ERROR_CODE_AUTH_USER_EXISTS, so a match on 409 fits either name.
     */
    const val ERROR_DUPLICATE = 409
    const val INTERNAL_SERVER_ERROR_CODE = 500
    const val ERROR_IP_ADDRESS_BLOCKED = 1031
    const val ERROR_USER_ALREADY_EXIST_SUB_CODE = 4052
    const val ERROR_LOGIN_OR_PASSWORD = 4300
    const val ERROR_UNKNOWN_ADDRESS_SUB_CODE = 4020
    const val ERROR_TOO_MANY_REQUESTS_SUB_CODE = 4290
    const val ERROR_DEBT_SUB_CODE = 1102
    const val ERROR_INSUFFICIENT_FUNDS_SUB_CODE = 1177
    const val COMPANY_EXCEEDED_MONEY_LIMIT_FOR_CURRENT_DEPARTMENT = 1114
    const val COMPANY_OVERDRAFT_LIMIT_EXCEEDED = 1110
    const val COMPANY_CITY_NOT_ALLOWED = 1112
    const val COMPANY_DAY_OF_WEEK_NOT_ALLOWED = 1113
    const val ERROR_OLD_FARE_ID = 4391
    /**
     * At five digits, this value cannot equal any HTTP status or four-digit sub-code declared
     * here.
     */
    const val ERROR_PARSE_ERROR = 20000
    const val ERROR_TOO_MUCH_CANCELLATIONS_SUB_CODE = 4291
    const val CORPORATE_INACTIVE = 1111
    /**
     * 4220 is also OrderErrors.ERROR_DRIVER_LOCATION_SUBCODE, so the meaning of a matched 4220
     * depends on which request produced it.
     */
    const val ERROR_AMORTIZATION = 4220
    const val ERROR_NOT_ENOUGH_ORDERS_FOR_SOMEONE_ELSE = 4491
    const val ERROR_LOGIN_CORPORATE = 4999
}
