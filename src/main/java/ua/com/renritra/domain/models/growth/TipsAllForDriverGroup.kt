/*
 * Maps six names (default, a, aa, b, c and d) to constants; findByGroupName returns the exact,
 * case-sensitive match, so "d" gives D and "e" gives null.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class TipsAllForDriverGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c"),
    D("d");

    companion object {
        fun findByGroupName(groupName: String): TipsAllForDriverGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
