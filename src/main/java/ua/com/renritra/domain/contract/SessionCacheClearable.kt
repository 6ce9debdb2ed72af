/*
 * Contract for dropping data cached for the current session.
 */
package ua.com.renritra.domain.contract

interface SessionCacheClearable {
    fun clearSessionCache()
}
