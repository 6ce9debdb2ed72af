/*
 * Maps seven group names (default, a, aa, b, c, d and e) to constants; findByGroupName needs an
 * exact, case-sensitive match, so "A" yields null.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class CurfewPseudopushGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c"),
    D("d"),
    E("e");

    companion object {
        fun findByGroupName(groupName: String): CurfewPseudopushGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
