package app.analytics2

import android.os.Bundle
import ua.com.renritra.data.analytics.addProperty

/**
 * The event properties as a Firebase bundle: null values are left out, the others are stored as
 * convertToBundleProperties stores them (String, Int, Double and Boolean only).
 */
fun Map<String, Any?>.toBundle(): Bundle =
    Bundle().apply {
        entries.forEach { (key, value) -> value?.let { addProperty(key, it) } }
    }
