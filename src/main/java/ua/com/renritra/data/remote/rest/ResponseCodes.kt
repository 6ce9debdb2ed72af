/*
 * Holds HTTP 200 as a named constant.
 */
package ua.com.renritra.data.remote.rest

object ResponseCodes {
    const val SUCCESS_CODE = 200
}
