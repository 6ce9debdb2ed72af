/*
 * Contract for rule tree nodes that are evaluated against events and active statuses, reset, and
 * compared for equivalence.
 */
package rules

import cb.Pair
import java.io.Serializable
import app.language.Event

interface Rule : Serializable {

    val id: String
    val ruleType: RuleType
    fun getChildRules(): ArrayList<Rule>
    fun getIsMatched(): Boolean
    fun matchesEvent(event: Event): Boolean
    fun describe(): List<Pair<String, Any>> {
        return listOf()
    }

    fun evaluate(event: Event, map: Map<String, String>): Boolean
    fun reset()

    fun isEquivalent(rule: Rule): Boolean {
        return id == rule.id
                && getIsMatched() == rule.getIsMatched()
                && ruleType == rule.ruleType
                && getChildRules().childRulesEqual(rule.getChildRules())
    }

    private fun ArrayList<Rule>.childRulesEqual(ar: ArrayList<Rule>): Boolean {
        // List equality compares sizes, then elements pairwise in order through equals, which on
        // BaseRule calls isEquivalent, so the comparison recurses down the tree.
        return this == ar
    }
}
