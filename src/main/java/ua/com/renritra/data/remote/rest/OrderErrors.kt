/*
 * Two status and sub-code pairs for driver-location errors: 422 with 4220, and 404 with 4004.
 */
package ua.com.renritra.data.remote.rest

object OrderErrors {
    const val ERROR_DRIVER_LOCATION_SUBCODE = 4220
    const val ERROR_DRIVER_LOCATION_CODE = 422
    const val ERROR_DRIVER_LOCATION_NOT_FOUND_CODE = 404
    const val ERROR_DRIVER_LOCATION_NOT_FOUND_SUBCODE = 4004
}
