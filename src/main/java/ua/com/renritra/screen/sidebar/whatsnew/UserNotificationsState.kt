/*
 * Lists the states the view model posts: loading, with a pull-to-refresh flag, loaded archive
 * items, or a failure.
 */
package ua.com.renritra.screen.sidebar.whatsnew

import ua.com.renritra.models.UIArchiveItem

sealed class UserNotificationsState {
    data class StartLoading(val refreshing: Boolean) : UserNotificationsState()
    data class Result(val data: List<UIArchiveItem>) : UserNotificationsState()
    data class Error(val error: Throwable) : UserNotificationsState()
}
