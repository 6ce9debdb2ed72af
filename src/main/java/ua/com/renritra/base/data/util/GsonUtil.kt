package ua.com.renritra.base.data.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

/**
 * Lazily builds and caches one Gson instance, then hands that instance back on later calls. It
 * reads dates as epoch seconds or as formatted strings, and writes them as epoch seconds.
 */
object GsonUtil {

    private var gson: Gson? = null

    private fun buildGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Date::class.java, getDateTypeAdapter())
            .setDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz")
            .setLenient()
            .create()
    }

    fun getGson(): Gson {
        if (gson == null) {
            gson = buildGson()
        }

        return gson!!
    }

    private fun getDateTypeAdapter(): TypeAdapter<Date> {
        return object : TypeAdapter<Date>() {

            // Accepts either seconds since epoch or a formatted date string
            override fun read(reader: JsonReader): Date? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                // nextString accepts number tokens too, so both JSON numbers and quoted numbers
                // reach the numeric check.
                val timeStr: String = reader.nextString()
                val longValue = timeStr.toLongOrNull()
                return if (longValue != null) {
                    // Numeric text counts as epoch seconds: "1700000000" becomes 1700000000000 ms.
                    fromMillis(longValue * 1000)
                } else {
                    // Non-numeric text goes to parseDate, which throws if neither date pattern
                    // matches.
                    timeStr.parseDate()
                }
            }

            override fun write(out: JsonWriter, date: Date?) {
                // Writes a null date as 0 and drops the milliseconds, so a date written and then
                // read back loses its sub-second part.
                out.value(if (date == null) 0L else date.time / 1000)
            }
        }
    }
}
