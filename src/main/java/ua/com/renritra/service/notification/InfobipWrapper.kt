/*
 * Implements the app's Infobip contract on the mobile messaging library. It builds the client with
 * a SQLite message store and multi-notification display that opens MainActivity, and it holds the
 * geo instance. Toggling push registration changes both the installation flag and the action-tap
 * listener. User sync fetches the library's user and then personalizes it with the app user's
 * cleaned phone and uid. Failures are logged through EvrivelLog, not thrown.
 */
package ua.com.renritra.service.notification

import android.annotation.SuppressLint
import android.app.Application
import org.infobip.mobile.messaging.Installation
import org.infobip.mobile.messaging.MobileMessaging
import org.infobip.mobile.messaging.NotificationSettings
import org.infobip.mobile.messaging.SuccessPending
import org.infobip.mobile.messaging.UserIdentity
import org.infobip.mobile.messaging.geo.MobileGeo
import org.infobip.mobile.messaging.mobileapi.MobileMessagingError
import org.infobip.mobile.messaging.mobileapi.Result
import org.infobip.mobile.messaging.storage.SQLiteMessageStore
import ua.com.renritra.R
import ua.com.renritra.domain.contract.Infobip
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.models.user.User
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.util.getClearPhone

class InfobipWrapper(app: Application,
                     private val logger: EvrivelLog,
                     private val infobipPushActionsWrapper: InfobipPushActionsWrapper
) : Infobip {

    private val mobileMessaging: MobileMessaging = MobileMessaging.Builder(app)
            .withMessageStore(SQLiteMessageStore::class.java)
            .withDisplayNotification(
                    NotificationSettings.Builder(app)
                            .withMultipleNotifications()
                            .withCallbackActivity(MainActivity::class.java)
                            .withDefaultIcon(R.drawable.ic_push)
                            .build()
            )
            .build()

    private val mobileGeo = MobileGeo.getInstance(app)

    @SuppressLint("MissingPermission")
    override fun activateGeofencing() = runCatching {
        // Checking the flag first makes repeated activation calls no-ops.
        if (!mobileGeo.isGeofencingActivated) {
            mobileGeo.activateGeofencing()
        }
    }
            .onFailure { logger.log(it) }
            .let {}

    override fun deactivateGeofencing() = runCatching {
        // Deactivation is skipped when geofencing is already off.
        if (mobileGeo.isGeofencingActivated) {
            mobileGeo.deactivateGeofencing()
        }
    }
            .onFailure { logger.log(it) }
            .let {}

    override fun depersonalize() {
        mobileMessaging.depersonalize(DepersonalizeListener(logger))
    }

    override fun disablePushRegistration() = runCatching {
        // The listener is unregistered before the save, so taps stop being handled even if saving
        // the installation throws.
        infobipPushActionsWrapper.unRegisterListener()

        // A fresh Installation with only this flag set is saved, and no result listener is passed.
        mobileMessaging.saveInstallation(Installation().apply {
            isPushRegistrationEnabled = false
        })
    }
            .onFailure { logger.log(it) }
            .let {}

    override fun enablePushRegistration(phone: String) = runCatching {
        // The listener is registered before the save, so taps are handled even if saving the
        // installation throws.
        infobipPushActionsWrapper.registerListener()

        mobileMessaging.saveInstallation(Installation().apply {
            isPushRegistrationEnabled = true
        })
    }
            .onFailure { logger.log(it) }
            .let {}

    override fun onUserFetched(currentUser: User) {
        // The comparison and personalization continue in UserFetchListener when the library
        // delivers its result.
        mobileMessaging.fetchUser(UserFetchListener(mobileMessaging, currentUser, logger))
    }

    override fun updateUserPhoneIfNeeded(phone: String) {
        // Does nothing when the library has no cached user. If the cleaned phone equals the stored
        // first phone, nothing is saved; otherwise a user whose phone set holds only that number
        // is saved.
        mobileMessaging.getUser()?.let { user ->
            val clearPhone = getClearPhone(phone)
            if (user.getFetchedUserPhone() != clearPhone) {
                mobileMessaging.saveUser(org.infobip.mobile.messaging.User(UserIdentity().apply {
                    setPhones(setOf(clearPhone))
                }), UserSaveListener(logger))
            }
        }
    }

    private class DepersonalizeListener(private val logger: EvrivelLog) : MobileMessaging.ResultListener<SuccessPending>() {
        override fun onResult(depersonalizeResult: Result<SuccessPending, MobileMessagingError>?) {
            depersonalizeResult?.let {
                // A null result is ignored, and only a failed one is logged.
                if (!depersonalizeResult.isSuccess) logger.log(depersonalizeResult.getError().message)
            }

        }
    }

    private class UserFetchListener(private val mobileMessaging: MobileMessaging,
                                    private val currentUser: ua.com.renritra.domain.models.user.User,
                                    private val logger: EvrivelLog
    ) : MobileMessaging.ResultListener<org.infobip.mobile.messaging.User>() {

        override fun onResult(result: Result<org.infobip.mobile.messaging.User, MobileMessagingError>) =
                if (result.isSuccess) {
                    val clearPhone = getClearPhone(currentUser.phone)

                    val identity = UserIdentity().apply {
                        setPhones(setOf(clearPhone))
                        setExternalUserId(currentUser.uid)
                    }

                    // With fetched data, personalize runs only when its first phone differs,
                    // passing true as the third argument; with no data, the three-argument
                    // overload always runs.
                    result.data?.let {
                        if (it.getFetchedUserPhone() != clearPhone) {
                            mobileMessaging.personalize(identity, null, true,
                                    UserSaveListener(logger))
                        }
                    } ?: run {
                        mobileMessaging.personalize(identity, null, UserSaveListener(logger))
                    }
                } else logger.log(result.getError().message)
    }

    /**
     * Shared by the save and personalize calls, and only logs failures.
     */
    private class UserSaveListener(private val logger: EvrivelLog) : MobileMessaging.ResultListener<org.infobip.mobile.messaging.User>() {

        override fun onResult(result: Result<org.infobip.mobile.messaging.User, MobileMessagingError>) {
            if (!result.isSuccess) logger.log(result.getError().message)
        }
    }
}
