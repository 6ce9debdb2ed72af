/*
 * Holds the number of blacklisted drivers in a denial statistic.
 */
package ua.com.renritra.domain.models

data class DenialStatistic(
    val blacklistedDriversAmount: Int
)
