/*
 * Abstracts the platform services the domain layer needs: string resources by id, asset file text,
 * and date formatting and calendar-day checks.
 */
package ua.com.renritra.domain.util

import java.util.Date

interface Platform {

    fun getString(resId: Int): String

    fun getDateMonthFormatted(date: Date): String

    fun formatDayTime(date: Date): String

    fun getAssetsFileAsString(path: String): String

    fun isYesterday(date: Date): Boolean

    fun isToday(date: Date): Boolean

    fun isTomorrow(date: Date): Boolean

    fun daysGoneSince(date: Date): Long

}
