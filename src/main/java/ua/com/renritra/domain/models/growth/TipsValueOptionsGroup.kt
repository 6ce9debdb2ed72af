/*
 * Maps six names (default, a, aa, b, c and d) to constants; findByGroupName scans values() and
 * returns null unless one groupName matches exactly, case included.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class TipsValueOptionsGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b"),
    C("c"),
    D("d");

    companion object {
        fun findByGroupName(groupName: String): TipsValueOptionsGroup? {
            values().forEach { if (it.groupName == groupName) return it }
            return null
        }
    }
}
