/*
 * Like the basic groups plus C; fromGroupName returns the exact, case-sensitive match or null.
 */
package route.model

import abtest2.GroupNamed

enum class ExtendedGroupType(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c");

    companion object {
        fun fromGroupName(groupName: String) = values().find { it.groupName == groupName }
    }
}
