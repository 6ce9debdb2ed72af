/*
 * Maps seven names (default, a, aa, b, c, d and e) to constants; findByGroupName returns the
 * exact, case-sensitive match, or null when the name is unknown.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class EtaDecreaseOverTenMinGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c"),
    D("d"),
    E("e");

    companion object {
        fun findByGroupName(groupName: String): EtaDecreaseOverTenMinGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
