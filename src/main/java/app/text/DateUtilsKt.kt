/*
 * Helpers that build, shift, convert and format dates with Calendar in the default time zone,
 * sharing module-level SimpleDateFormat instances. The NTP builders start from the injected
 * TimestampProvider clock, not the system clock, and the day checks go through DateUtils.isToday.
 */
package app.text

import android.text.format.DateFormat
import android.text.format.DateUtils
import app.payment.model.TimestampProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

private val apiDateShortFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
private val minutesSecondsFormatter = SimpleDateFormat("mm:ss", Locale.US)
private val hoursAndMinutesOfTheDayFormatter = SimpleDateFormat("HH:mm")
private val fullDateFormatter = SimpleDateFormat("dd MMM yyyy, HH:mm")

/**
 * Month is Calendar's zero-based month, so 0 is January; a null hour or minute keeps the current
 * time's value, and seconds and milliseconds are never cleared.
 */
fun createDate(year: Int, month: Int, day: Int, hour: Int?, minute: Int?): Date {
	val calendar = Calendar.getInstance()
	calendar.set(Calendar.YEAR, year)
	calendar.set(Calendar.MONTH, month)
	calendar.set(Calendar.DAY_OF_MONTH, day)
	hour?.run { calendar.set(Calendar.HOUR_OF_DAY, hour) }
	minute?.run { calendar.set(Calendar.MINUTE, minute) }
	return calendar.time
}

fun createNtpCalendarWithPlusShiftInMinutes(shiftInMinutes: Int, timeProvider: TimestampProvider): Calendar {
	val calendar = Calendar.getInstance()
	calendar.time = Date(timeProvider.currentTimeMillis())
	// A negative shift moves back; add carries across hour and day boundaries, so 30 minutes after
	// 23:45 gives 00:15 the next day.
	calendar.add(Calendar.MINUTE, shiftInMinutes)
	return calendar
}

/**
 * Returns the same calendar day at exactly 23:00:00.000; atEvening below does the same at 21:00.
 */
fun Date.atLateEvening(): Date {
	val calendar = Calendar.getInstance() // creates calendar
	calendar.time = this // sets calendar time/date
	calendar[Calendar.HOUR_OF_DAY] = 23 // sets hour in 24h format
	calendar[Calendar.MINUTE] = 0 // sets minutes into current hour
	calendar[Calendar.SECOND] = 0
	calendar[Calendar.MILLISECOND] = 0
	return calendar.time // returns new date object
}

fun Date.atEvening(): Date {
	val calendar = Calendar.getInstance() // creates calendar
	calendar.time = this // sets calendar time/date
	calendar.set(Calendar.HOUR_OF_DAY, 21) // sets hour in 24h format
	calendar.set(Calendar.MINUTE, 0) // sets minutes into current hour
	calendar.set(Calendar.SECOND, 0)
	calendar.set(Calendar.MILLISECOND, 0)
	return calendar.time // returns new date object
}


/**
 * Mutates the receiver; the add rolls into the next year after the year's last day.
 */
fun Calendar.addOneDay() {
	add(Calendar.DAY_OF_YEAR, 1)
}

fun formatApiDate(date: Date): String = apiDateShortFormatter.format(date)
/**
 * Null passes through; 90 seconds becomes 90000 ms.
 */
fun fromUnixSeconds(seconds: Long?): Date? = seconds?.let { Date(it * 1000) }
/**
 * Integer division drops the sub-second part, so 1999 ms gives 1.
 */
fun Date.toUnixSeconds(): Long = time / 1000
fun createNtpDate(shiftInMinutes: Int, timeProvider: TimestampProvider): Date =
	createNtpCalendarWithPlusShiftInMinutes(shiftInMinutes, timeProvider).time

fun TimestampProvider.toDate(): Date = Date(currentTimeMillis())
/**
 * Treats the Long as epoch milliseconds and keeps only minutes and seconds, so in a zone with a
 * whole-hour offset 125000 prints 02:05.
 */
fun Long.formatMinutesSeconds(): String = minutesSecondsFormatter.format(Date(this))
/**
 * Formats the field as two digits and parses it back, so 09 yields 9.
 */
fun Date.dayOfMonth(): Int = DateFormat.format("dd", this).toString().toInt()
fun Date.hourOfDay(): Int = DateFormat.format("HH", this).toString().toInt()
fun Date.isToday(): Boolean = DateUtils.isToday(time)
/**
 * Shifts by 24 hours of milliseconds and asks whether that instant falls today.
 */
fun Date.wasYesterday(): Boolean = DateUtils.isToday(time - 86400000)
fun Date.isTomorrow(): Boolean = DateUtils.isToday(time + 86400000)
fun Long.millisToMinutes(): Long = TimeUnit.MILLISECONDS.toMinutes(this)
fun Long.millisToSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(this)
fun Date.minuteOfHour(): Int = DateFormat.format("mm", this).toString().toInt()
fun Int.hoursToMinutes(): Int = this * 60
fun Date.formatFullDate(): String = fullDateFormatter.format(this)
fun Date.formatHoursAndMinutes(): String = hoursAndMinutesOfTheDayFormatter.format(this)
fun Long.secondsToMillis(): Long = TimeUnit.SECONDS.toMillis(this)
