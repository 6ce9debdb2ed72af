package ua.com.renritra.data.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts for the wallet screens; the short form is day, month and year, e.g. 31.12.2026.
 */
object DateUtil {

    fun convertDateToStringShort(date: Date): String =
        SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)
}
