/*
 * Defines the two kinds of story item, each writing its own Parcelable form by hand. Each item
 * writes its fields in a fixed order, and its CREATOR reads them back in that same order. The
 * remote story stores its optional link behind an int flag, 0 for absent and 1 for present, and
 * hands the link's own fields to UIRemoteSourceStoryLink.
 */
package ui.story

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

sealed class StoryItem : Parcelable {
    data class UIYearSummariesStory(val title: String,
                                    val message: String,
                                    @DrawableRes val imageRes: Int) : StoryItem(), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UIYearSummariesStory> = YearSummaryStoryCreator()

            private class YearSummaryStoryCreator : Parcelable.Creator<UIYearSummariesStory> {
                override fun createFromParcel(parcel: Parcel): UIYearSummariesStory {
                    return UIYearSummariesStory(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<UIYearSummariesStory?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeInt(imageRes)
        }
    }

    data class UIRemoteSourceStory(val contentUrl: String,
                                   val storyLink: UIRemoteSourceStoryLink?) : StoryItem(), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UIRemoteSourceStory> = RemoteSourceStoryCreator()

            private class RemoteSourceStoryCreator : Parcelable.Creator<UIRemoteSourceStory> {
                override fun createFromParcel(parcel: Parcel): UIRemoteSourceStory {
                    return UIRemoteSourceStory(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else UIRemoteSourceStoryLink.CREATOR.createFromParcel(
                            parcel
                        )
                    )
                }

                override fun newArray(size: Int): Array<UIRemoteSourceStory?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(contentUrl)
            // The flag goes before the link so the reader knows whether to call the link's
            // CREATOR.
            if (storyLink == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The link's fields follow the flag directly, with no length prefix, so the link's
                // layout must match exactly what its CREATOR reads.
                storyLink.writeToParcel(parcel, flags)
            }

        }
    }
}
