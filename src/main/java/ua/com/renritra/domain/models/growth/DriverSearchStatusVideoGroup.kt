/*
 * Maps default, a, aa and b to constants; findByGroupName returns the constant whose groupName
 * equals the argument, for example "aa" gives AA, and otherwise null.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class DriverSearchStatusVideoGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        fun findByGroupName(groupName: String): DriverSearchStatusVideoGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
