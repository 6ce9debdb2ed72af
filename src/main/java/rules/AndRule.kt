/*
 * Matches once every child rule has matched; equivalence is limited to other AND rules.
 */
package rules

import app.language.Event

class AndRule(
    mChildRules: ArrayList<Rule>,
    isMatched: Boolean = false
) : BaseRule(
    RuleType.AND,
    mChildRules,
    isMatched
) {

    override fun isEquivalent(rule: Rule): Boolean {
        return if(rule is AndRule) {
            super.isEquivalent(rule)
        } else {
            false
        }
    }

    override fun computeMatch(
        event: Event,
        activeStatuses: Map<String, String>
    ): Boolean {
        // all stops at the first unmatched child, so later children are not evaluated for this
        // event; with no children the rule matches at once.
        return getChildRules().all {
            it.evaluate(event, activeStatuses)
                    || it.getIsMatched()
        }
    }

    companion object

}
