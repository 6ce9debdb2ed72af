/*
 * Leaf rule that matches when an active status has the same key and value as its entry.
 */
package rules

import app.language.Event
import statuses.StatusEntry

class StatusRule(
    val status: StatusEntry
) : BaseRule(
    RuleType.LEAF,
    arrayListOf(),
    false
) {

    override fun isEquivalent(rule: Rule): Boolean {
        return if(rule is StatusRule) {
            // Unlike the default, this ignores id and match state and compares only key and value.
            status.key == rule.status.key && status.value == rule.status.value
        } else {
            false
        }
    }

    override fun computeMatch(event: Event, activeStatuses: Map<String, String>): Boolean {
        val active = activeStatuses.get(status.key)
        return active == status.value
    }

    override fun matchesEvent(event: Event): Boolean {
        return false
    }


}
