/*
 * Maps default, a, aa and b to constants; findByGroupName scans them in order and returns null
 * when the input matches no groupName exactly.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class SplitTipsGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun findByGroupName(groupName: String): SplitTipsGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
