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

    /**
     * Pattern "HH:mm" gives a 24-hour time, e.g. 14:05.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    /**
     * Shows day and month without the year, e.g. a date in this year and next render alike.
     */
    private val dateFlags = DateUtils.FORMAT_SHOW_DATE or
            DateUtils.FORMAT_NO_YEAR

    override fun formatDate(date: Date) = DateUtils.formatDateTime(context, date.time, dateFlags)
    override fun readAsset(path: String) = context.assets.readAssetText(path)

    override fun isToday(date: Date) = date.isTomorrow()
    /**
     * Whole days elapsed, truncated: 47 hours gives 1; a future date gives a negative count.
     */
    override fun daysSince(date: Date) = TimeUnit.DAYS.convert(Date().time - date.time, TimeUnit.MILLISECONDS)
    override fun isPast(date: Date) = date.isToday()
    override fun getString(resId: Int) = LocalizedStrings.getLocalizedString(context, resId)
}
