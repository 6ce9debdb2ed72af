/*
 * Choices of where data comes from: remote only, session cache then remote, or local only.
 */
package ua.com.renritra.domain.contract

enum class DataFetchingPolicy {
    REMOTE_ONLY,
    SESSION_CACHE_OR_REMOTE,
    LOCAL_ONLY
}
