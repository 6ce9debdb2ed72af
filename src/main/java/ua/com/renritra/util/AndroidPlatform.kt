/*
 * Implements the domain Platform contract on Android: date checks go to UiDateUtil, text
 * formatting uses SimpleDateFormat and DateUtils, and assets and strings are read through the held
 * Context.
 */
package ua.com.renritra.util

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import ua.com.renritra.data.util.fileAsString
import ua.com.renritra.domain.util.Platform

class AndroidPlatform(val context: Context) : Platform {

    /**
     * Gives 24-hour hours and minutes. The locale is taken once, when this object is built.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Shows the date without the year. DateUtils picks the day and month order for the locale.
     */
    private val dateUtilFlags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR

    override fun isToday(date: Date): Boolean = UiDateUtil.isToday(date)

    override fun isTomorrow(date: Date): Boolean = UiDateUtil.isTomorrow(date)

    override fun isYesterday(date: Date): Boolean = UiDateUtil.isYesterday(date)

    /**
     * The millisecond difference is truncated to whole days. A date 36 hours ago gives 1, and one
     * 23 hours ago gives 0.
     */
    override fun daysGoneSince(date: Date): Long {
        val diffInTime = Date().time - date.time
        return TimeUnit.DAYS.convert(diffInTime, TimeUnit.MILLISECONDS)
    }

    override fun formatDayTime(date: Date): String = timeFormat.format(date)

    override fun getAssetsFileAsString(path: String) = context.assets.fileAsString(path)

    override fun getDateMonthFormatted(date: Date): String = DateUtils.formatDateTime(context, date.time, dateUtilFlags)

    override fun getString(resId: Int) = context.getStringL(resId)
}
