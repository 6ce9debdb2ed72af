/*
 * Numeric error codes for authentication requests. The first three are HTTP status codes (403,
 * 404, 409), and the rest are four-digit sub-codes that sit next to a status code.
 */
package ua.com.renritra.data.remote.rest

object AuthErrors {
    const val ERROR_CODE_AUTH_FORBIDDEN = 403
    const val ERROR_CODE_AUTH_NOT_FOUND = 404
    const val ERROR_CODE_AUTH_USER_EXISTS = 409
    /**
     * Sub-codes are not in numeric order, and several fall close together, such as 4030 to 4033,
     * so a mistyped value can silently match another case.
     */
    const val ERROR_SUB_CODE_ACCOUNT_ALREADY_APPROVED = 4410
    const val ERROR_SUB_CODE_INVALID_CODE = 4314
    const val ERROR_SUB_CODE_INVALID_CODE_UPDATE_PHONE = 4031
    const val ERROR_SUB_CODE_INVALID_PHONE = 4030
    const val ERROR_SUB_CODE_LIMIT_REACHED = 4033
    const val ERROR_SUB_CODE_PHONE_NOT_APPROVED = 4316
    const val ERROR_SUB_CODE_SOCIAL_USER_ALREADY_EXISTED = 4409
    const val ERROR_SUB_CODE_TOO_MANY_REQUESTS = 4032
    const val ERROR_SUB_CODE_USER_ALREADY_EXISTED = 4315
    const val ERROR_SUB_CODE_USER_NOT_EXISTS = 4405
    const val ERROR_SUB_CODE_NEW_PASSWORD_SAME_AS_CURRENT = 4061
}
