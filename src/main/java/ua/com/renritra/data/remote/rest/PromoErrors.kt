/*
 * Promo-code error numbers: the HTTP statuses 403 and 429, and a mostly contiguous run of
 * four-digit sub-codes from 4088 to 4101, plus 1021.
 */
package ua.com.renritra.data.remote.rest

object PromoErrors {
    const val ERROR_CODE_ROLE = 403
    const val ERROR_SUB_CODE_ROLE = 4089
    const val ERROR_SUB_CODE_COMMON = 4000
    const val ERROR_SUB_CODE_PROMO_NEW_CLIENT_ONLY = 4099
    const val ERROR_SUB_CODE_PROMO_EXPIRED = 4098
    const val ERROR_SUB_CODE_PROMO_ALREADY_WAS_ACTIVE = 4097
    const val ERROR_SUB_CODE_PROMO_WAS_USER_BY_USER = 4096
    const val ERROR_SUB_CODE_PROMO_CODE_NOT_FOUND = 4095
    const val ERROR_SUB_CODE_PROMO_WAS_USED_WITHIN_CAMPAIGN = 4094
    const val ERROR_SUB_CODE_DONATOR_IS_USER_FOR_CUSTOM_PROMO = 4093
    const val ERROR_SUB_CODE_USER_DONATOR_PROMO_NOT_FOUND = 4092
    const val ERROR_SUB_CODE_PROMO_CAMPAIGN_NOT_FOUND = 4091
    const val ERROR_SUB_CODE_PROMO_INVALID_CITY = 4090
    const val ERROR_SUB_CODE_PROMO_LIMITS_OVER = 4088
    const val ERROR_SUB_CODE_TOO_MANY_APPLY_PROMO_REQUESTS = 4101
    /**
     * This is the HTTP status value, while ERROR_SUB_CODE_TOO_MANY_APPLY_PROMO_REQUESTS is the
     * finer sub-code.
     */
    const val ERROR_CODE_TOO_MANY_REQUESTS = 429
    /**
     * Uses 1021, while AuthErrors uses 4316 under the same name, so the two constants are not
     * interchangeable.
     */
    const val ERROR_SUB_CODE_PHONE_NOT_APPROVED = 1021
}
