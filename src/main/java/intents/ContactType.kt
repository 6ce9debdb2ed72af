package intents

/**
 * Whom a support call goes to.
 */
enum class ContactType {
    DISPATCHER
}
