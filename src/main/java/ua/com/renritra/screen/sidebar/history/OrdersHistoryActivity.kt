/*
 * Hosts the order-history flow, with every screen placed in the R.id.flContainer container. The
 * first screen depends on the intent's launch type and opens only on a fresh start. Later
 * navigation replaces the current fragment and adds to the back stack. The rating screen has two
 * variants, chosen by the tips UX group. Comments and Google Pay results are routed back to the
 * rating fragment found by its tag. Back first closes an open bottom sheet.
 */
package ua.com.renritra.screen.sidebar.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ua.evrivel.base.BaseActivity
import com.google.android.gms.wallet.AutoResolveHelper
import ua.com.renritra.domain.contract.DataSource
import fragments.replaceFragment
import app.googlepay.GooglePayRequests
import growth.analytics.TipsSimplifyUxGroupProvider
import sheetowner.BottomSheetOwner
import donation.DonationView
import app.intent.getOrderLaunchType
import app.localization.getLocalizedString
import solnoLio.SolnoLioFragment
import app.navigation.ActivityNavigator
import app.notice.ImagePreviewCard
import app.order.ui2.OrderDetails
import app.orderdetails.OrderDetailsFragment
import app.orders.history.ArchiveFragment
import app.orders.history.HistoryItem
import app.orders.history.OrdersHistoryFragment
import org.kodein.di.generic.instance
import app.payment.GooglePayRequest
import ua.com.renritra.screen.ratedriver.AddCommentFragment
import ratedriver.RateDriverFragment
import ratedriver.RateDriverFragment2
import kh.BaseFragment
import ua.com.renritra.screen.input.behavior.ReturnCommentInputData
import app.ticket2.LostThingsTicket
import ua.com.evrivel.core.notification.NotificationBroadcastView
import ua.com.renritra.R
import ua.com.renritra.interfaces.CommentListener
import ua.com.renritra.domain.models.growth.TipsSimplifyUxGroup

class OrdersHistoryActivity : BaseActivity(R.layout.activity_frame_container), OrdersHistoryNavigator, CommentListener {

    private val remoteConfigSection: DataSource.RemoteConfigSection by instance()

    private val getTipsSimplifyUxGroupUseCase: TipsSimplifyUxGroupProvider by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing after super.onCreate, no screen is opened.
        if (isFinishing) return
        supportActionBar?.hide()
        // After recreation the fragment manager restores the fragments itself, so opening the
        // first screen again would add a duplicate.
        if (savedInstanceState == null) {
            openInitialScreen()
        }
    }

    private fun openInitialScreen() {
        when (val openOrdersItem = intent.getOrderLaunchType()) {
            is HistoryItem.BooleanItem -> showFragment(OrdersHistoryFragment.create(openOrdersItem.flag))

            is HistoryItem.DetailsItem -> showFragment(
                OrderDetailsFragment.createInstance(openOrdersItem.orderDetails)
            )

            is HistoryItem.IndexedDetailsItem -> {
                // Group B gets RateDriverFragment and every other group gets RateDriverFragment2.
                // showOrderReview applies the same rule, so the two must change together.
                val fragment = when (getTipsSimplifyUxGroupUseCase.resolve()) {
                    TipsSimplifyUxGroup.B -> RateDriverFragment.newInstance(
                        order = openOrdersItem.orderDetails,
                        rate = openOrdersItem.index
                    )
                    else -> RateDriverFragment2.newInstance(
                        order = openOrdersItem.orderDetails,
                        rate = openOrdersItem.index
                    )
                }
                // The first screen goes in without a back-stack entry, so popping everything
                // returns to it.
                showFragment(fragment)
            }
        }
    }

    /**
     * Popping with a null name and INCLUSIVE clears the whole back stack. For example, from
     * details to review to comment, one back request returns to the first screen.
     */
    override fun onBackRequested() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack(
                /* name = */ null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            // With nothing to pop, the screen closes with RESULT_OK.
            finishWithOk()
        }
    }

    override fun showOrderDetails(order: OrderDetails) {
        replaceFragment(OrderDetailsFragment.createInstance(order))
    }

    override fun closeScreen() {
        finish()
    }

    override fun showOrderReview(order: OrderDetails, index: Int) {
        val fragment = when (getTipsSimplifyUxGroupUseCase.resolve()) {
            TipsSimplifyUxGroup.B -> RateDriverFragment.newInstance(order, index)
            else -> RateDriverFragment2.newInstance(order, index)
        }
        replaceFragment(fragment)
    }

    override fun showSupportScreen() {
        replaceFragment(ArchiveFragment.newInstance(orderUid = null))
    }

    /**
     * Called directly and through startAddCommentFragment.
     */
    override fun showOrderComment(comment: String) {
        val fragment = AddCommentFragment.newInstance(
            ReturnCommentInputData(comment, R.string.orders_tell_about_trip)
        )
        // The comment goes over the rating screen, which keeps its view (and the rider's stars and
        // reasons) for the comment to come back to.
        supportFragmentManager.beginTransaction().hide(supportFragmentManager.findFragmentById(R.id.flContainer)!!)
            .add(R.id.flContainer, fragment).addToBackStack(null).commit()
    }

    /**
     * Both rating variants are looked up by their simple class names as tags. Whichever is present
     * receives the comment, and an absent one is skipped by the safe cast.
     */
    override fun showCommentOnFragments(comment: String) {
        (supportFragmentManager
            .findFragmentByTag(RateDriverFragment2::class.java.simpleName) as? RateDriverFragment2)
            ?.setComment(comment)

        (supportFragmentManager
            .findFragmentByTag(RateDriverFragment::class.java.simpleName) as? RateDriverFragment)
            ?.setComment(comment)
    }

    /** The comment typed on AddCommentFragment goes to the rating screen that asked for it. */
    override fun addComment(comment: String) = showCommentOnFragments(comment)

    override fun finishActivity() = finish()

    override fun startAddCommentFragment(comment: String) = showOrderComment(comment)

    override fun openOrderChat(orderUid: String, driverInfo: String) {
        // The remote config flag chooses between the in-app lost-things ticket screen and a
        // support email.
        if (remoteConfigSection.useTicketSolnoLio()) {
            val solnoLioFragment = SolnoLioFragment.newInstance(LostThingsTicket(orderUid))
            replaceFragment(solnoLioFragment)
        } else {
            ActivityNavigator.sendSupportEmail(
                context = this,
                orderUid = orderUid,
                driverInfo = driverInfo,
                subject = getLocalizedString(R.string.orders_lost_things)
            )
        }
    }

    /**
     * Listeners must register for the literal key "javaClass" to receive the rate and order id.
     */
    override fun sendRateResult(rate: Int, orderId: String) {
        supportFragmentManager.setFragmentResult(
            "javaClass",
            bundleOf("KEY_ORDER_RATE" to rate, "KEY_ORDER_ID" to orderId)
        )
    }

    /**
     * Differs from replaceFragment only in passing false instead of true and not asking for
     * animation. It is used just for the first screen.
     */
    private fun showFragment(fragment: BaseFragment) {
        supportFragmentManager.replaceFragment(
            fragment,
            R.id.flContainer,
            false
        )
    }

    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.replaceFragment(
            fragment,
            R.id.flContainer,
            true,
            animate = true
        )
    }

    override fun finishWithOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Back is consumed only when the current fragment is a BottomSheetOwner with its sheet
     * showing. In that case releaseAccidentSheet is called first.
     */
    private fun handleBackInFragment(): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.flContainer)
        val isBottomSheetShowing = fragment
            ?.let { it as? BottomSheetOwner }
            ?.takeIf { it.isBottomSheetShowing() }
            ?.also { it.releaseAccidentSheet() }
        val isHandled = isBottomSheetShowing != null
        return isHandled
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 994 is handled here. RESULT_OK goes to handleRatingResult and
        // RESULT_ERROR to GooglePayRequests; other result codes are dropped, and other request
        // codes go to super.
        if (requestCode == 994) {
            when (resultCode) {
                Activity.RESULT_OK -> handleRatingResult(data, requestCode)
                AutoResolveHelper.RESULT_ERROR -> GooglePayRequests.handlePaymentDataError(data)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleRatingResult(intent: Intent?, requestCode: Int) {
        GooglePayRequests.handlePaymentData(intent) { result: GooglePayRequest ->
            if (requestCode == 994) {
                // Only a RateDriverFragment2 that is a DonationView gets the result. When the
                // group B RateDriverFragment is shown, the lookup returns null and the result goes
                // nowhere.
                val fragment = findOrdersFragment()
                fragment?.onGooglePayResult(result)
            }
        }
    }

    private fun findOrdersFragment(): DonationView? {
        return supportFragmentManager.findFragmentByTag(RateDriverFragment2::class.java.simpleName)
            .let { it as? DonationView }
    }

    /**
     * Only launches that open the history list subscribe to ImagePreviewCard notifications.
     */
    private fun getLaunchNotificationReceivers(): List<Class<ImagePreviewCard>> =
        when (intent.getOrderLaunchType()) {
            is HistoryItem.BooleanItem -> listOf(ImagePreviewCard::class.java)
            else -> emptyList()
        }

    override val notificationTypes: List<Class<out NotificationBroadcastView.NotificationViewModel>>
        get() = super.notificationTypes + getLaunchNotificationReceivers()

    /**
     * An open bottom sheet takes the back press first, and only otherwise does the default
     * handling run.
     */
    override fun onBackPressed() {
        val isHandled = handleBackInFragment()
        if (!isHandled) {
            super.onBackPressed()
        }
    }
}
