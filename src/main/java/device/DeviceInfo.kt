/*
 * Captures device facts once at construction from Build and the system locale list, whose first
 * entry must exist or language2 throws.
 */
package device

import android.content.res.Resources
import android.os.Build
import androidx.core.os.ConfigurationCompat

class DeviceInfo : DeviceInfoSource {
    override val manufacturer: String = Build.MANUFACTURER ?: "No info"

    override val model: String = Build.MODEL ?: "No info"

    override val sdkVersion: String = Build.VERSION.SDK_INT.toString()

    override val language2: String =
        ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]!!.language
}
