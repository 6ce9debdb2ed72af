/*
 * Maps default, a, aa and b to constants; findByGroupName matches the string exactly, so "default"
 * gives DEFAULT while "Default" gives null.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class EtaDecreaseGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun findByGroupName(groupName: String): EtaDecreaseGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
