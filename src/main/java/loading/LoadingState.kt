package loading

/**
 * What a screen is loading: a first load (progress shown), a pull-to-refresh, or nothing.
 */
data class LoadingState(
    val isLoading: Boolean,
    val isRefreshing: Boolean
) {
    companion object {
        @JvmField
        val inProgress = LoadingState(isLoading = true, isRefreshing = false)

        @JvmField
        val idle = LoadingState(isLoading = false, isRefreshing = false)

        fun initial() = idle

        fun idle() = idle

        fun notLoading() = idle

        fun initialLoad() = inProgress

        fun loading() = inProgress

        fun refreshing() = LoadingState(isLoading = false, isRefreshing = true)
    }
}
