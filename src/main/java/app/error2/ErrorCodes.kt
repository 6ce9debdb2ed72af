package app.error2

/** Code given to an error whose body is missing or can't be parsed. */
const val CODE_20000 = 20000

const val HTTP_ERROR_BLOCKED_400 = 400

const val HTTP_ERROR_404 = 404

const val HTTP_ERROR_422 = 422

const val CODE_500 = 500

/** Sub-codes of a blocked account (refresh token refused). */
object ApiErrorCode {
    const val CODE_4310 = 4310
    const val CODE_4311 = 4311
}
