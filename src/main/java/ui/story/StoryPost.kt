/*
 * Groups story items into posts of two kinds, each narrowing stories to one StoryItem subclass and
 * writing its Parcelable form by hand. A post writes a count and then each story's own parcel
 * bytes. Its CREATOR reads the count and rebuilds exactly that many stories with the item's
 * CREATOR. Item and post layouts must therefore stay in step, or every later read shifts.
 */
package ui.story

import android.os.Parcel
import android.os.Parcelable

/**
 * Each subclass overrides stories with a narrower list type and passes that same list up to this
 * constructor.
 */
sealed class StoryPost(open val stories: List<StoryItem>) : Parcelable {
    data class UIYearSummariesStoriesPost(override val stories: List<StoryItem.UIYearSummariesStory>) : StoryPost(stories), Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UIYearSummariesStoriesPost> = YearSummariesPostCreator()

            private class YearSummariesPostCreator : Parcelable.Creator<UIYearSummariesStoriesPost> {
                override fun createFromParcel(parcel: Parcel): UIYearSummariesStoriesPost {
                    // The count read here sets the loop bound and the list capacity; a negative
                    // value makes the ArrayList constructor throw.
                    val size: Int = parcel.readInt()
                    val stories = ArrayList<StoryItem.UIYearSummariesStory>(size)
                    for (index in 0 until size) {
                        stories.add(StoryItem.UIYearSummariesStory.CREATOR.createFromParcel(parcel))
                    }
                    return UIYearSummariesStoriesPost(stories)
                }

                override fun newArray(size: Int): Array<UIYearSummariesStoriesPost?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so the reader knows how many item records follow.
            parcel.writeInt(stories.size)
            for (story in stories) {
                story.writeToParcel(parcel, flags)
            }
        }
    }

    data class UIRemoteSourceStoriesPost(val id: String,
                                         val title: String,
                                         val storyUrls: List<String>,
                                         override val stories: List<StoryItem.UIRemoteSourceStory>) : StoryPost(stories), Parcelable {
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<UIRemoteSourceStoriesPost> = RemoteStoriesPostCreator()

            private class RemoteStoriesPostCreator : Parcelable.Creator<UIRemoteSourceStoriesPost> {
                override fun createFromParcel(parcel: Parcel): UIRemoteSourceStoriesPost {
                    // The read order must match writeToParcel: id, title, the URL list, the count,
                    // and then the stories.
                    val id = parcel.readString()!!
                    val title = parcel.readString()!!
                    // This pairs with writeStringList; since storyUrls is never null when written,
                    // the !! holds for parcels written by this class.
                    val storyUrls = parcel.createStringArrayList()!!
                    val size = parcel.readInt()
                    val stories = ArrayList<StoryItem.UIRemoteSourceStory>(size)
                    for (index in 0 until size) {
                        stories.add(StoryItem.UIRemoteSourceStory.CREATOR.createFromParcel(parcel))
                    }

                    return UIRemoteSourceStoriesPost(id, title, storyUrls, stories)
                }

                override fun newArray(size: Int): Array<UIRemoteSourceStoriesPost?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeStringList(storyUrls)
            parcel.writeInt(stories.size)
            for (story in stories) {
                story.writeToParcel(parcel, flags)
            }
        }
    }
}
