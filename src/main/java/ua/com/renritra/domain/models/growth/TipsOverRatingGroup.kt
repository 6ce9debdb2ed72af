/*
 * Maps default, a, aa and b to constants; findByGroupName returns null for any other string, such
 * as "c", because it needs exact equality.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class TipsOverRatingGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun findByGroupName(groupName: String): TipsOverRatingGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
