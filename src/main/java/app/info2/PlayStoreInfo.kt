/*
 * Carries a Play Store intent and an availability flag, and passes both through a Parcel via
 * CREATOR. writeToParcel writes the intent first, then the flag, and createFromParcel must read
 * them back in that same order.
 */
package app.info2

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

/**
 * An information about Google Play Store usage.
 *
 * @property intent - The intent.
 * @property isAvailable - True if Google Play Store is available.
 *
 */
@Suppress("unused")
data class PlayStoreInfo(
    private val intent: Intent,
    val isAvailable: Boolean
                        ) : Parcelable {

    class PlayStoreInfoCreator: Parcelable.Creator<PlayStoreInfo> {

        /**
         * The Intent is rebuilt with this class's loader, and any nonzero int reads back as true.
         */
        override fun createFromParcel(source: Parcel): PlayStoreInfo =
            PlayStoreInfo(source.readParcelable(PlayStoreInfo::class.java.classLoader),
                        source.readInt() != 0)

        override fun newArray(size: Int): Array<PlayStoreInfo?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PlayStoreInfo> = PlayStoreInfoCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        with(dest) {
            writeParcelable(intent, flags)
            // Stored as 1 or 0.
            writeInt(if (isAvailable) 1 else 0)
        }
    }
}
