/*
 * Maps default, a, aa, b, c and d to constants; findByGroupName scans values() in declaration
 * order and returns null unless a groupName equals the input exactly.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class DriverSearchWinnersBattleGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c"),
    D("d");

    companion object {
        fun findByGroupName(groupName: String): DriverSearchWinnersBattleGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
