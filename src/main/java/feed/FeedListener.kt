/*
 * One listener carries every feed action, so adding a method here means implementing it in each
 * class that implements FeedListener, since Kotlin interface members without a body are abstract.
 */
package feed

import app.address.UIAddress
import ui.story.StoryPost
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem

/**
 * Clicks from the home feed (stories, news, promos, places), handled by the hosting activity.
 */
interface FeedListener {
    fun showStoriesPost(storiesPost: StoryPost)
    fun onStoryLinkClick(id: String, url: String)
    fun openUrl(url: String)
    fun openPromo(promo: String)
    fun openNews(id: String)
    fun openBonuses()
    fun openInviteFriend()
    fun openSettings()
    fun openSidebar()
    fun openRouteSearch()
    fun openSuperappFlow()
    fun onCityButtonClick()
    fun onDestinationPlaceClick(destinationPlaceItem: DestinationPlaceItem)
    fun onRecentAddressClick(recent: UIAddress, position: Int)
    /**
     * Unlike the click callbacks above, these two hand the host a count instead of a tapped item.
     */
    fun setUnreadNewsCount(count: Int)
    fun setUnreadChatsCount(count: Int)
    fun onNetworkRestored()
}
