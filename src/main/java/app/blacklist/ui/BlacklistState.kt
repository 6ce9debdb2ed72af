package app.blacklist.ui

/**
 * Immutable screen state; every change goes through a copy made by the functions in
 * BlacklistStateKt.
 */
data class BlacklistState(
    val items: List<Driver>?,
    val isLoading: Boolean,
    val error: Throwable?,
    val removeFromBlacklistMode: BlacklistMode,
) {
    // True once loading is over and there is at least one driver.
    val hasItems: Boolean = !items.isNullOrEmpty() && !isLoading

    /**
     * Items start as null rather than empty, so "not loaded yet" is kept apart from "no drivers".
     */
    companion object {
        fun initial() = BlacklistState(
            items = null,
            isLoading = true,
            error = null,
            removeFromBlacklistMode = BlacklistMode.NormalMode,
        )
    }
}
