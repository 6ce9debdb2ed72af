/*
 * Maps the group names default, a, aa, b and c to constants; findByGroupName scans them in order
 * and returns null for any unmatched name.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class CancelBtnGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c");

    companion object {
        fun findByGroupName(groupName: String): CancelBtnGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
