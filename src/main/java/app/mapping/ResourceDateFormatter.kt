/*
 * Gives the Platform interface its Android implementations through the held Context: date and time
 * formatting, asset reading, day comparisons, elapsed days and localized strings.
 */
package app.mapping

import android.content.Context
import android.text.format.DateUtils
import app.localization.LocalizedStrings
import app.text.isToday
import app.text.isTomorrow
import app.text.readAssetText
import ua.com.renritra.domain.util.Platform
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class ResourceDateFormatter(
    private val context: Context
) : Platform {

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Shows the day and month without the year.
     */
    private val dateFlags = DateUtils.FORMAT_SHOW_DATE or
            DateUtils.FORMAT_NO_YEAR

    override fun getDateMonthFormatted(date: Date) = DateUtils.formatDateTime(context, date.time, dateFlags)
    override fun formatDayTime(date: Date): String = timeFormat.format(date)
    override fun getAssetsFileAsString(path: String) = context.assets.readAssetText(path)

    override fun isToday(date: Date) = date.isToday()
    // app.text.isTomorrow checks whether a day after the date is today, that is, the date was yesterday
    override fun isYesterday(date: Date) = date.isTomorrow()
    /**
     * A date is tomorrow exactly when subtracting one day lands it on today.
     */
    override fun isTomorrow(date: Date) = DateUtils.isToday(date.time - TimeUnit.DAYS.toMillis(1))
    /**
     * Partial days are truncated toward zero, so 47 hours ago gives 1 and 10 hours ahead gives 0.
     */
    override fun daysGoneSince(date: Date) = TimeUnit.DAYS.convert(Date().time - date.time, TimeUnit.MILLISECONDS)
    override fun getString(resId: Int) = LocalizedStrings.getLocalizedString(context, resId)
}
