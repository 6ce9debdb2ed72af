/*
 * Group constants keyed by name; fromGroupName returns the exact, case-sensitive match or null.
 */
package route.model

import abtest2.GroupNamed

enum class GroupType(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun fromGroupName(groupName: String) = values().find { it.groupName == groupName }
    }
}
