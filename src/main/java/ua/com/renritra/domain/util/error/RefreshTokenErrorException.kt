/*
 * Checked exception that keeps the failing ApiException as a field.
 */
package ua.com.renritra.domain.util.error

class RefreshTokenErrorException(val apiException: ApiException) : Exception()
