/*
 * Carries out app-wide requests from lower layers through local broadcasts, analytics events and
 * service calls, so callers need no UI references. Progress and login-screen requests become local
 * broadcasts with the Broadcaster actions, and a receiver must register for those actions to
 * react.
 */
package ua.com.renritra.core

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ua.com.renritra.core.Broadcaster.ACTION_HIDE_PROGRESS
import ua.com.renritra.core.Broadcaster.ACTION_LOGIN_SCREEN
import ua.com.renritra.core.Broadcaster.ACTION_SHOW_PROGRESS
import ua.com.renritra.data.analytics.EvrivelAnalyticsTracker
import ua.com.renritra.domain.contract.ComponentsHelper
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.Infobip
import ua.com.renritra.domain.util.error.ApiException
import ua.com.renritra.screen.common.Launcher

class ComponentsHelperImpl(
    private val context: Context,
    private val evrivelAnalyticsTracker: EvrivelAnalyticsTracker,
    private val localBroadcastManager: LocalBroadcastManager,
    private val infobip: Infobip
) : ComponentsHelper {

    override fun requestLoginScreen() {
        evrivelAnalyticsTracker.trackEvrivelEvent("ForceLogout")
        // Tracks the logout first, so the event is recorded even if no receiver handles the
        // broadcast.
        localBroadcastManager.sendBroadcast(Intent(ACTION_LOGIN_SCREEN))
    }

    override fun showProgress() {
        localBroadcastManager.sendBroadcast(Intent(ACTION_SHOW_PROGRESS))
    }

    override fun hideProgress() {
        localBroadcastManager.sendBroadcast(Intent(ACTION_HIDE_PROGRESS))
    }

    override fun stopServices() {
        Launcher.Services.stopMessagingService(context)
    }

    override fun clearAllUserData() {
        (context.applicationContext as EvrivelApp).kodein.direct.instance<DataSource>().clearData()
        infobip.deactivateGeofencing()
        infobip.depersonalize()
    }

    override fun trackRefreshTokenExpiredEvent(apiException: ApiException) {
        val code = apiException.error?.code
        val subCode = apiException.error?.subCode
        // A missing error, code or subCode is sent as 0; e.g. code 401 without a subCode is
        // reported as code 401, sub_code 0.
        evrivelAnalyticsTracker.trackEvrivelEvent(
            "TokenRefreshFailed",
            mapOf("code" to (code ?: 0), "sub_code" to (subCode ?: 0))
        )
    }
}
