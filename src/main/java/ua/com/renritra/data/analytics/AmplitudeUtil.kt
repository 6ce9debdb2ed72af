/*
 * Turns string-keyed property maps into a new JSONObject or Android Bundle by passing each entry
 * through a per-type addProperty extension, and an empty map yields an empty container.
 */
package ua.com.renritra.data.analytics

import android.os.Bundle
import org.json.JSONObject

// json extensions
fun JSONObject.addProperty(key: String, value: Any) =
        when (value) {
            is String -> this.put(key, value)
            is Int -> this.put(key, value)
            is Double -> this.put(key, value)
            is Boolean -> this.put(key, value)
            else -> this
        }

/**
 * Only String, Int, Double and Boolean values are written, so a Long such as 5L is skipped without
 * error, and a NaN or infinite Double makes JSONObject.put throw JSONException.
 */
fun Map<String, Any>.convertToJsonProperties() =
        JSONObject().apply {
            entries.forEach {
                addProperty(it.key, it.value)
            }
        }

// bundle extensions
fun Bundle.addProperty(key: String, value: Any) =
        apply {
            // Uses the same type filter as the JSON variant, and an unmatched value leaves the
            // Bundle unchanged.
            when (value) {
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Double -> putDouble(key, value)
                is Boolean -> putBoolean(key, value)
            }
        }

fun Map<String, Any>.convertToBundleProperties() =
        Bundle().apply {
            entries.forEach {
                addProperty(it.key, it.value)
            }
        }
