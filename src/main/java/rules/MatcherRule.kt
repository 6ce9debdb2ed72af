/*
 * Leaf rule with no children that matches when its matcher accepts the status value; it ignores
 * the event and the active statuses.
 */
package rules

import app.language.Event
import statuses.MatcherStatus
import statuses.StatusMatcher

class MatcherRule(
    val status: MatcherStatus,
    private val matcher: StatusMatcher,
) : BaseRule(
    RuleType.LEAF,
    arrayListOf(),
    false
) {

    override fun isEquivalent(rule: Rule): Boolean {
        return if(rule is MatcherRule) {
            // Besides the shared id, type and match checks, the two status objects must also be
            // equal.
            super.isEquivalent(rule)
                    && status == rule.status
        } else {
            false
        }
    }

    override fun computeMatch(event: Event, activeStatuses: Map<String, String>): Boolean {
        return matcher.matches(status.value)
    }

    override fun matchesEvent(event: Event): Boolean {
        return false
    }


}
