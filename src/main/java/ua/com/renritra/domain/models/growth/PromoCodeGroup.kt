/*
 * Maps default, a, aa, b and c to constants; findByGroupName returns the exact groupName match, so
 * "c" gives C, and returns null otherwise.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class PromoCodeGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c");

    companion object {
        fun findByGroupName(groupName: String): PromoCodeGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
