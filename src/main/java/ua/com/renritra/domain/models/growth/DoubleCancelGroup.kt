/*
 * Maps default, a, aa and b to constants; findByGroupName compares each constant's groupName
 * exactly and returns null when none matches, including differently cased input.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class DoubleCancelGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun findByGroupName(groupName: String): DoubleCancelGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
