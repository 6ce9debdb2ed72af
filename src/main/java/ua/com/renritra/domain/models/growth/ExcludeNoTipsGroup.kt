/*
 * Maps default, a, aa and b to constants; findByGroupName gives null for any string outside these
 * four, including differently cased ones like "AA".
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class ExcludeNoTipsGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun findByGroupName(groupName: String): ExcludeNoTipsGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
