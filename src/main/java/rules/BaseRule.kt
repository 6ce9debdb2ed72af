/*
 * Holds the shared state of a rule tree node: a random id, its child list and a matched flag that
 * evaluate latches. Subclasses supply computeMatch; equals defers to isEquivalent, and reset
 * clears the flag through the whole subtree.
 */
package rules

import app.language.Event
import java.io.Serializable
import java.util.UUID

abstract class BaseRule (
    override val ruleType: RuleType,
    private val childRules: ArrayList<Rule>,
    private var isMatched: Boolean
) : Rule, Serializable {

    override val id: String = UUID.randomUUID().toString()

    override fun getIsMatched(): Boolean {
        return isMatched
    }

    override fun getChildRules(): ArrayList<Rule> {
        return childRules
    }

    override fun matchesEvent(event: Event): Boolean {
        // Both leaf rules shown here return false, so a tree built only from them never matches an
        // event.
        return getChildRules().any { it.matchesEvent(event) }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Rule) {
            return false
        } else {
            return isEquivalent(other)
        }
    }

    override fun hashCode(): Int {
        var result = ruleType.hashCode()
        result = 31 * result + getChildRules().hashCode()
        result = 31 * result + getIsMatched().hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun reset() {
        setIsMatched(false)
        getChildRules().forEach { it.reset() }
    }

    /**
     * Once matched, the flag stays true and computeMatch is skipped until reset, so a child that
     * matched on an earlier event still counts later.
     */
    override fun evaluate(event: Event, activeStatuses: Map<String, String>): Boolean {
        if(!getIsMatched()) {
            val newIsMatched = computeMatch(event, activeStatuses)
            setIsMatched(newIsMatched)
        } else {
            // if this node is already true, don't reevaluate.
        }
        return getIsMatched()
    }

    abstract fun computeMatch(
        event: Event,
        activeStatuses: Map<String, String>
    ): Boolean

    open fun setIsMatched(newIsMatched: Boolean) {
        isMatched = newIsMatched
    }

    companion object

}
