/*
 * Read policy for repository calls; most helpers default to SESSION_CACHE_OR_REMOTE.
 */
package app.payment.model;

public enum CachePolicy {
    REMOTE_ONLY,
    SESSION_CACHE_OR_REMOTE,
    LOCAL_ONLY
}
