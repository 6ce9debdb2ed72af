/*
 * Immutable chat screen state; messages defaults to null, and getItems returns it unchanged.
 */
package chat3

import loading.LoadingState

data class ChatScreenState(
    val loadingState: LoadingState = LoadingState.initial(),
    val messages: List<UiChatMessage>? = null,
    val error: ChatError? = null,
    val closeRequested: Boolean = false
) {
    fun getItems() = messages
}
