package app.intent

/**
 * Tells whether a broadcast's action is the one a receiver was registered for.
 */
class IntentActionMatcher(private val action: String) {

    fun matches(candidate: String): Boolean = action == candidate
}
