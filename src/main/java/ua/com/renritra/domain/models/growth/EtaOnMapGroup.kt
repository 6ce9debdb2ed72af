/*
 * Maps default, a, aa and b to constants; findByGroupName walks values() and returns the first
 * exact groupName match, or null if there is none.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class EtaOnMapGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun findByGroupName(groupName: String): EtaOnMapGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
