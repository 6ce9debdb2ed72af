/*
 * Experiment groups, each matched by its exact lowercase group name.
 */
package ua.com.renritra.domain.models.growth

import abtest2.GroupNamed

enum class WeatherOnScreenGroup(override val groupName: String) : GroupNamed {
    DEFAULT("default"),
    A("a"),
    AA("aa"),
    B("b");

    companion object {
        /**
         * Returns null when no entry's groupName equals the input; comparison is case-sensitive.
         */
        fun findByGroupName(groupName: String): WeatherOnScreenGroup? = values().find { it.groupName ==  groupName}
    }
}
