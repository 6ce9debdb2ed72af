/*
 * Maps default, a, aa and b to constants; findByGroupName compares each groupName with equals, so
 * only an exact lowercase match returns a constant, and anything else gives null.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class SplitCommunicationTipsAndRateGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun findByGroupName(groupName: String): SplitCommunicationTipsAndRateGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
