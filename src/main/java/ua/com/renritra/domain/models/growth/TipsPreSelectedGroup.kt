/*
 * Maps default, a, aa, b and c to constants; findByGroupName looks up a constant by exact
 * groupName, so "b" gives B and "B" gives null.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class TipsPreSelectedGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c");

    companion object {
        fun findByGroupName(groupName: String): TipsPreSelectedGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
