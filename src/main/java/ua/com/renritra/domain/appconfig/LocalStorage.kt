/*
 * Names the two shared-preferences files, one for app-wide settings and one for the user.
 */
package ua.com.renritra.domain.appconfig

object LocalStorage {
    const val APP_SHARED_PREFS_NAME = "EvrivelAppPreferences"
    const val USER_SHARED_PREFS_NAME = "EvrivelUserPreferences"
}
