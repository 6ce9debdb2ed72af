package app.favorites

sealed class OneTimeEvent {

    private var consumed = false

    // Returns whether the event was already consumed, then marks it as consumed.
    fun consume(): Boolean {
        try {
            return consumed
        } finally {
            consumed = true
        }
    }
}
