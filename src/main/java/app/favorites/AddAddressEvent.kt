/*
 * A one-time event that carries a query string. Two events are equal when their queries match, and
 * the inherited consumed flag is not compared.
 */
package app.favorites

class AddAddressEvent(val query: String = "") : OneTimeEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        when (other) {
            is AddAddressEvent -> {
                if (query != other.query) return false
            }
            else -> return false
        }
        return true
    }

    /**
     * Hashes only the query, which matches equals.
     */
    override fun hashCode(): Int = query.hashCode()

    override fun toString(): String {
        return "AddAddressEvent(query=$query)"
    }
}
