/*
 * Contract for app-level actions: showing or hiding progress, clearing user data, stopping
 * services, requesting the login screen and tracking refresh-token expiry.
 */
package ua.com.renritra.domain.contract

import ua.com.renritra.domain.util.error.ApiException

interface ComponentsHelper {
    fun hideProgress()

    fun showProgress()

    fun clearAllUserData()

    fun stopServices()

    fun requestLoginScreen()

    fun trackRefreshTokenExpiredEvent(apiException: ApiException)
}
