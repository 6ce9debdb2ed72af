package navigation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.address.OrderOptions
import app.navigation.ActivityNavigator
import app.order.ui2.OrderDetails
import ua.com.renritra.util.bundle.AboutScreen
import quadeLia.OpenMode
import ui.story.StoryPost
import ua.com.renritra.screen.flow.MainActivity

/**
 * The main screen's entry points to other screens, on top of ActivityNavigator's.
 */
object Launcher {

    fun openProfile(activity: Activity) = ActivityNavigator.openSettingsForResult(activity)

    fun openSecondAccountLogin(activity: Activity) = ActivityNavigator.openEnterCorporateAccount(activity)

    fun openLoginScreen(activity: Activity) = ActivityNavigator.openAuth(activity)

    /** An order known only by its id is looked up in the order history. */
    fun openOrderById(activity: Activity, orderId: String) = ActivityNavigator.openOrdersHistory(activity)

    fun openRateDelivery(activity: Activity, orderUid: String) = ActivityNavigator.openRenteDex(activity, orderUid)

    /** Products served by their own screen (delivery) open it with the chosen product. */
    fun openProductScreen(activity: MainActivity, product: OrderOptions) = ActivityNavigator.openDeliveryHost(activity, product)

    /** The rating of a finished trip is given on its rating screen, opened at the stars the rider gave. */
    fun openRateDriver(activity: Activity, orderDetails: OrderDetails, rate: Int) =
        ActivityNavigator.openOrderDetailsForResult(activity, orderDetails, rate)

    fun openBecomeDriver(activity: Activity, link: String) = ActivityNavigator.openUrl(activity, link)

    fun openStoriesPost(activity: Activity, post: StoryPost) = ActivityNavigator.openStory(activity, post)

    /** Opens the support screen (the dispatcher's page of About the service, with its messengers). */
    fun callSupport(activity: Activity, contactType: AboutScreen) = ActivityNavigator.openAboutService(activity, contactType)

    fun openBonuses(activity: Activity, section: OpenMode = OpenMode.MY_PROMOCODES) =
        ActivityNavigator.openFreeRides(activity, section)

    fun openNews(activity: Activity, id: String) = ActivityNavigator.openWhatsNew(activity)

    object Alerts {
        fun showUnavailable(activity: Activity, title: String, message: String) {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
