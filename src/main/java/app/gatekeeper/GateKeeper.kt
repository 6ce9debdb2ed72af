/*
 * Pairs a flag name with its boolean value; equality compares both.
 */
package app.gatekeeper

data class GateKeeper(
        val name: String,
        val value: Boolean
)
