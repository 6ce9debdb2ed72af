/*
 * Wraps a Throwable as a chat error; ChatErrorThrowable is the only subclass.
 */
package chat3

sealed class ChatError(private val cause: Throwable) {
    class ChatErrorThrowable(throwable: Throwable) : ChatError(throwable)
}
