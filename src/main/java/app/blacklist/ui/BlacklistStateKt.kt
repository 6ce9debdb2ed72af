/*
 * State transitions for the blacklist screen, each returning a new BlacklistState via copy. Every
 * one except enterRemoveMode resets the mode to NormalMode. startLoading keeps items and error,
 * and both remove-mode functions keep items and the loading flag.
 */
package app.blacklist.ui

fun BlacklistState.clearItems() = copy(
    items = emptyList(),
    isLoading = false,
    error = null,
    removeFromBlacklistMode = BlacklistMode.NormalMode,
)

/**
 * Drops every entry with that id, so ids [a, b, a] minus a give [b]. Null items stay null.
 */
fun BlacklistState.removeDriver(driverId: String) = copy(
    items = items?.filterNot { it.id == driverId },
    isLoading = false,
    error = null,
    removeFromBlacklistMode = BlacklistMode.NormalMode,
)

fun BlacklistState.setError(error: Throwable) = copy(
    isLoading = false,
    error = error,
    removeFromBlacklistMode = BlacklistMode.NormalMode,
)

fun BlacklistState.setErrorAndClearItems(error: Throwable) = copy(
    items = emptyList(),
    isLoading = false,
    error = error,
    removeFromBlacklistMode = BlacklistMode.NormalMode,
)

fun BlacklistState.startLoading() = copy(
    isLoading = true,
    removeFromBlacklistMode = BlacklistMode.NormalMode,
)

fun BlacklistState.setItems(items: List<Driver>) = copy(
    items = items,
    isLoading = false,
    error = null,
    removeFromBlacklistMode = BlacklistMode.NormalMode,
)

fun BlacklistState.enterRemoveMode() = copy(
    error = null,
    removeFromBlacklistMode = BlacklistMode.RemoveMode,
)

fun BlacklistState.exitRemoveMode() = copy(
    error = null,
    removeFromBlacklistMode = BlacklistMode.NormalMode,
)
