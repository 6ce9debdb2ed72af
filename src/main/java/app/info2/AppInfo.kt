package app.info2

import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import android.os.StatFs
import app.ui4.DeviceStats

/**
 * A data class that contains relevant app information.
 *
 * @property appName       - Name of the app
 * @property appVersion    - Version (name) of the app
 * @property appId         - Identifier of the app, may be null
 * @property osVersion     - Android OS version release string. (i.e. "8.0.1")
 * @property sdkVersion    - Version of the SDK
 * @property batterLevel   - Battery level
 * @property device        - Device model name or number
 * @property connectivity  - Connectivity description
 * @property orientation   - Screen orientation
 * @property rooted        - `true` if the device is rooted
 * @property system        - Name of the system, "android" by default
 * @property screenSize    - Screen size
 * @property freeMemory    - Free memory
 * @property totalMemory   - Total memory
 * @property freeSpace     - Free space of the data directory. See
 *                           [DeviceStats.freeSpace] for more details
 * @property totalSpace    - Total space of the data directory. See
 *                           [DeviceStats.totalSpace] for more details
 *
 * This class does not contain any mutable state and can be used in thread safe manner.
 */
@Suppress("unused")
data class AppInfo(
    val appName           : String = "",
    val appVersion        : String = "",
    val appId             : String? = null,
    val osVersion         : String = Build.VERSION.RELEASE,
    val sdkVersion        : String = "7.2.0",
    val batterLevel       : Double = 0.0,
    val device            : String = Build.MODEL,
    val connectivity      : String = "",
    val orientation       : String = "",
    val rooted            : Boolean = DeviceStats.isRooted(),
    val system            : String = "android",
    val screenSize        : String = "",
    val freeMemory        : Long = 0,
    val totalMemory       : Long = 0,
    val freeSpace         : Long = DeviceStats.freeSpace(StatFs(Environment.getDataDirectory().absolutePath)),
    val totalSpace        : Long = DeviceStats.totalSpace(StatFs(Environment.getDataDirectory().absolutePath))
                                                                        ) : Parcelable {

    class AppInfoCreator: Parcelable.Creator<AppInfo> {

        /**
         * Reads must follow exactly the order and types written in writeToParcel. Any field added,
         * removed or reordered there must change here too, or later values are read from the wrong
         * offsets.
         */
        override fun createFromParcel(source: Parcel): AppInfo =
            AppInfo(source.readString(), source.readString(), source.readString(),
                source.readString(), source.readString(), source.readDouble(),
                source.readString(), source.readString(), source.readString(),
                source.readInt() != 0, source.readString(), source.readString(),
                source.readLong(), source.readLong(), source.readLong(),
                source.readLong())

        /**
         * Android uses this to allocate arrays when unparcelling lists. The slots start null and
         * are filled afterwards.
         */
        override fun newArray(size: Int): Array<AppInfo?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppInfo> = AppInfoCreator()
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * This write order is the wire format that createFromParcel reads back. Keep both in step, 16
     * values in total.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        with(dest) {
            writeString(appName)
            writeString(appVersion)
            writeString(appId)
            writeString(osVersion)
            writeString(sdkVersion)
            writeDouble(batterLevel)
            writeString(device)
            writeString(connectivity)
            writeString(orientation)
            // Parcel has no boolean writer here, so true is stored as 1 and false as 0. The reader
            // treats any non-zero value as true.
            writeInt(if (rooted) 1 else 0)
            writeString(system)
            writeString(screenSize)
            writeLong(freeMemory)
            writeLong(totalMemory)
            writeLong(freeSpace)
            writeLong(totalSpace)
        }
    }
}
