/*
 * Holds a link's url and title and parcels them as two strings, url first. UIRemoteSourceStory
 * embeds these bytes right after its presence flag, so StoryLinkCreator must read them in that
 * same order.
 */
package ui.story

import android.os.Parcel
import android.os.Parcelable

data class UIRemoteSourceStoryLink(val url: String,
                                   val title: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UIRemoteSourceStoryLink> = StoryLinkCreator()

        private class StoryLinkCreator : Parcelable.Creator<UIRemoteSourceStoryLink> {
            override fun createFromParcel(parcel: Parcel): UIRemoteSourceStoryLink {
                // Both strings are read in write order; a null fails the !! check.
                return UIRemoteSourceStoryLink(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<UIRemoteSourceStoryLink?>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(url)
        writeString(title)
    }
}
