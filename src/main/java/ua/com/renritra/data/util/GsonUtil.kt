/*
 * Builds one shared Gson on first request and reuses it; Date fields read either a numeric seconds
 * timestamp or a date string, accept JSON null, and are written back as seconds.
 */
package ua.com.renritra.data.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

object GsonUtil {

    private var gson: Gson? = null

    fun provideGson(): Gson {
        if (gson == null) {
            gson = createGson()
        }
        return gson!!
    }

    private fun createGson(): Gson =
            GsonBuilder()
                    .registerTypeAdapter(Date::class.java, nullSafeReads(createDateTypeAdapter()))
                    .setDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz")
                    .setLenient()
                    .create()

    private fun nullSafeReads(adapter: TypeAdapter<Date>): TypeAdapter<Date?> = object : TypeAdapter<Date?>() {
        // Consumes a JSON null here so the wrapped adapter's nextString only ever sees a value.
        override fun read(reader: JsonReader): Date? =
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    null
                } else {
                    adapter.read(reader)
                }

        override fun write(out: JsonWriter, value: Date?) = adapter.write(out, value)
    }

    private fun createDateTypeAdapter(): TypeAdapter<Date> = object : TypeAdapter<Date>() {

        override fun read(reader: JsonReader): Date {
            val str = reader.nextString()
            // A purely numeric value is a timestamp in seconds
            return if (str.all(Char::isDigit)) {
                // E.g. "1700000000" becomes 1700000000000 ms; an empty string also lands here,
                // since all() is true for no characters, and toLong then throws
                // NumberFormatException.
                convertMillisToDate(str.toLong() * 1000)
            } else {
                convertDateStrToDate(str)
            }
        }

        override fun write(out: JsonWriter, value: Date?) {
            // Null is written as 0; milliseconds are cut to whole seconds, e.g. 1700000000999
            // becomes 1700000000.
            out.value(value?.time?.div(1000) ?: 0L)
        }
    }
}
