/*
 * Holds the version number of the current app what's-new content.
 */
package ua.com.renritra.domain.appconfig

object UserAcquaint {
    const val CURRENT_APP_WHATS_NEW_VERSION = 2
}
