/*
 * Maps default, a, aa, b, c and d to constants; findByGroupName returns the exact groupName match,
 * so "aa" gives AA and "e" gives null.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class TipsVsUahGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c"),
    D("d");

    companion object {
        fun findByGroupName(groupName: String): TipsVsUahGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
