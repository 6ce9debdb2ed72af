/*
 * Maps default, a, aa and b to constants; findByGroupName returns the constant whose groupName
 * equals the input, or null for names it does not hold.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class TipsSimplifyUxGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun findByGroupName(groupName: String): TipsSimplifyUxGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
