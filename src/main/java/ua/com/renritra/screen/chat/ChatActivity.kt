/*
 * Shows the chat for one order: onCreate reads the order uid, order system, driver and vehicle
 * from the launching intent's bundle and puts a ChatFragment built from them into flContainer. The
 * activity also narrows the notification view models it handles, dropping those
 * DriverSearchMessage can be assigned to and adding the default receivers, and does nothing on new
 * chat-message pushes.
 */
package ua.com.renritra.screen.chat

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import chat2.ChatFragment
import chat.model.NewChatMessageNotificationData
import app.extras.getDriver
import app.extras.getOrderSystem
import app.extras.getOrderUid
import app.extras.getVehicle
import app.order.text.addFragment
import app.intent.getBundle
import app.notice.DriverSearchMessage
import app.notification.DefaultNotificationReceivers
import ua.com.evrivel.core.notification.NotificationBroadcastView
import ua.com.renritra.R
import ua.evrivel.base.BaseActivity

@StabilityInferred(parameters = 0)
class ChatActivity : BaseActivity(R.layout.activity_frame_container) {
    override fun onNewPushNotificationReceived(data: NewChatMessageNotificationData) {
    }

    // Drops the types DriverSearchMessage is assignable to and appends the default receivers.
    override val notificationTypes: List<Class<out NotificationBroadcastView.NotificationViewModel>> get() {
        // A type equal to DriverSearchMessage or one of its supertypes is removed, while a
        // subclass of it is kept.
        return super.notificationTypes.filter {
            !it.isAssignableFrom(DriverSearchMessage::class.java)
        } + DefaultNotificationReceivers.getScreens()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        openChatFragment()
    }

    private fun openChatFragment() {
        // Skips when the container already holds a fragment, such as one restored after
        // recreation, so the chat is not added twice.
        if (supportFragmentManager.findFragmentById(R.id.flContainer) != null) return
        // With no bundle in the intent, no chat is shown.
        val extras = intent.getBundle() ?: return
        val orderUid = extras.getOrderUid()
        val orderSystem = extras.getOrderSystem()
        val driver = extras.getDriver()
        val vehicle = extras.getVehicle()
        supportFragmentManager.addFragment(
            fragment = ChatFragment.create(orderUid, driver, vehicle, orderSystem),
            containerId = R.id.flContainer,
            allowStateLoss = false,
            animate = false
        )
    }
}
