/*
 * Maps default, a, aa, b and c to constants; findByGroupName returns the first constant whose
 * groupName equals the input exactly, otherwise null, so "B" gives null.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class DriverSearchStatusLoaderGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c");

    companion object {
        fun findByGroupName(groupName: String): DriverSearchStatusLoaderGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
