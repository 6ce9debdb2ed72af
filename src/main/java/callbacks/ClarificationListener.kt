package callbacks

/** The host of the address form: the rider typed a clarification (entrance, comment...) for a field. */
interface ClarificationListener {
    fun onClarificationApplied(text: String, field: Int)
}
