/*
 * Implements StateListener for session events. logout clears the order cache, messaging user data
 * and app shortcuts, while progress and login-screen requests go out as local broadcasts with
 * fixed action strings.
 */
package app.session

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.home.ShortcutsClearer
import app.navigation.ActivityNavigator
import org.kodein.di.direct
import org.kodein.di.generic.instance
import order4.OrderFacade
import app.payment.model.StateListener
import app.payment.model.UserDataManager
import ua.com.renritra.core.EvrivelApp

class SessionController(
    private val context: Context,
    private val localBroadcastManager: LocalBroadcastManager,
    private val infobip: UserDataManager,
    private val clearAppShortcutsUseCase: ShortcutsClearer
) : StateListener {

    /**
     * Resolves OrderFacade from the application's kodein container on each call, so the context's
     * application must be EvrivelApp or the cast throws.
     */
    override fun logout() {
        (context.applicationContext as EvrivelApp).kodein.direct
            .instance<OrderFacade>()
            .clearCache()
        // Runs after the order cache is cleared; an exception from an earlier step stops the later
        // ones.
        infobip.depersonalize()
        clearAppShortcutsUseCase.clearShortcuts()
    }

    override fun showProgress() {
        // Only receivers registered with this LocalBroadcastManager for this action get it.
        localBroadcastManager.sendBroadcast(Intent("ACTION.SHOW_PROGRESS"))
    }

    override fun hideProgress() {
        localBroadcastManager.sendBroadcast(Intent("ACTION.HIDE_PROGRESS"))
    }

    override fun restartApp() {
        // Only stops the messaging service through ActivityNavigator; nothing else is restarted
        // here.
        ActivityNavigator.MessagingServiceController.stopMessagingService(context)
    }

    override fun openLoginScreen() {
        localBroadcastManager.sendBroadcast(Intent("ACTION.LOGIN_SCREEN"))
    }
}
