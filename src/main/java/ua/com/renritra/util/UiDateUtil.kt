/*
 * Formats and compares dates for the UI: a rounded arrival time, minutes and calendar months
 * elapsed since a past date, and today, tomorrow and yesterday checks. getArrivingTime and
 * getMonthCountBetweenCurrentAndPast write the top-level workCalendar and currentCalendar declared
 * beside formatTime. Each sets those calendars before reading them, so no value carries over
 * between calls.
 */
package ua.com.renritra.util

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

@SuppressLint("SimpleDateFormat")
object UiDateUtil{

    fun is24TimeFormat(context: Context): Boolean = android.text.format.DateFormat.is24HourFormat(context)

    // Rounds the arrival minute up to the next multiple of five
    fun getArrivingTime(seconds: Long): String {
        val arrivingTime = Date().time + TimeUnit.SECONDS.toMillis(seconds)
        workCalendar.time = Date(arrivingTime)
        val rawMinutes = workCalendar.get(Calendar.MINUTE)
        val remainder = rawMinutes % 5
        // At minute 42 the remainder is 2 and the result is 45. At minute 40 the result is also
        // 45, because a remainder of 0 still adds 5. At minute 57 the value is 60, which the
        // lenient default Calendar rolls into the next hour.
        workCalendar.set(Calendar.MINUTE, rawMinutes + 5 - remainder)
        return formatTime(workCalendar.timeInMillis)
    }

    fun getMinutesCountBetweenCurrentAndPast(past: Date): Int {
        val currentDate = Date().time
        val distance = currentDate - past.time
        // toMinutes truncates, so 90 seconds gives 1, and a past date that lies in the future
        // gives a negative count.
        return TimeUnit.MILLISECONDS.toMinutes(distance).toInt()
    }

    fun getMonthCountBetweenCurrentAndPast(past: Date): Int {
        // currentCalendar is reset to now before it is read, so "current" is the moment of the call.
        currentCalendar.time = Date()
        val currentYear = currentCalendar.get(Calendar.YEAR)
        val currentMonth = currentCalendar.get(Calendar.MONTH) + 1

        workCalendar.time = past

        // Days are ignored: January of one year against December of the year before gives 1.
        val countMonthsInCurrentYear = currentYear * 12 + currentMonth
        val countMonthsInPastYear = workCalendar.get(Calendar.YEAR) * 12 + workCalendar.get(Calendar.MONTH) + 1
        return countMonthsInCurrentYear - countMonthsInPastYear
    }

    fun isToday(d: Date) = DateUtils.isToday(d.time)

    /**
     * The date is shifted back one day and tested for today; isYesterday below shifts it forward
     * instead.
     */
    fun isTomorrow(d: Date) = DateUtils.isToday(d.time - DateUtils.DAY_IN_MILLIS)

    fun isYesterday(d: Date) = DateUtils.isToday(d.time + DateUtils.DAY_IN_MILLIS)
}
