/*
 * Maps six names (default, a, aa, b, c and d) to constants; findByGroupName does a linear,
 * case-sensitive scan and returns null when no groupName matches the input.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class DriverSearchStatusProgressBarGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c"),
    D("d");

    companion object {
        fun findByGroupName(groupName: String): DriverSearchStatusProgressBarGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
