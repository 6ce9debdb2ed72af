/*
 * Drives the MobileMessaging SDK for push. It builds one SDK instance with a SQLite message store
 * and notifications that open MainActivity, and it switches push registration on or off while
 * adding or removing the action listener. It also keeps the SDK user's phone matching the app's.
 * Phone checks compare numbers normalized through getPhone, so two differently formatted copies of
 * one number cause no save. syncUser fetches the SDK user first and personalizes only from the
 * fetch callback, and the nested listeners log failed SDK results instead of throwing them.
 */
package app.push

import android.app.Application
import app.city2.User as CurrentUser
import app.error2.ErrorReporter
import app.payment.model.UserDataManager
import app.phone.PhoneNormalizer
import org.infobip.mobile.messaging.Installation
import org.infobip.mobile.messaging.MobileMessaging
import org.infobip.mobile.messaging.NotificationSettings
import org.infobip.mobile.messaging.SuccessPending
import org.infobip.mobile.messaging.User
import org.infobip.mobile.messaging.UserIdentity
import org.infobip.mobile.messaging.mobileapi.MobileMessagingError
import org.infobip.mobile.messaging.mobileapi.Result
import org.infobip.mobile.messaging.storage.SQLiteMessageStore
import ua.com.renritra.R
import ua.com.renritra.screen.flow.MainActivity
import ua.com.renritra.service.notification.InfobipPushActionsWrapper

internal class InfobipPushService(
    app: Application,
    private val logger: ErrorReporter,
    private val pushActions: InfobipPushActionsWrapper
) : UserDataManager {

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

    override fun enablePush(phone: String) {
        // Any exception from listener registration or the installation save goes to the error
        // reporter instead of reaching the caller.
        runCatching {
            pushActions.registerListener()

            val installation = Installation().apply {
                isPushRegistrationEnabled = true
            }
            mobileMessaging.saveInstallation(installation)
        }.onFailure { logger.logError(it) }
    }

    override fun updatePhone(phone: String) {
        // Nothing happens while the SDK holds no user.
        mobileMessaging.user?.let { user ->
            val phoneNormalized = PhoneNormalizer.normalize(phone)
            // A save is sent only when the normalized stored first phone differs, so passing the
            // same number again makes no save call.
            if (getPhone(user) != phoneNormalized) {
                val userIdentity = UserIdentity().apply {
                    phones = setOf(phoneNormalized)
                }
                // The identity carries only the phone, and UserSaveListener logs a failed save.
                mobileMessaging.saveUser(User(userIdentity), UserSaveListener(logger))
            }
        }
    }

    override fun disablePush() {
        // Mirrors enablePush: the listener is removed before registration is switched off, and
        // errors are logged the same way.
        runCatching {
            pushActions.unRegisterListener()

            val installation = Installation().apply {
                isPushRegistrationEnabled = false
            }
            mobileMessaging.saveInstallation(installation)
        }.onFailure { logger.logError(it) }
    }

    override fun syncUser(currentUser: CurrentUser) {
        mobileMessaging.fetchUser(UserFetchListener(mobileMessaging, currentUser, logger))
    }

    override fun depersonalize() {
        mobileMessaging.depersonalize(DepersonalizeListener(logger))
    }

    private class UserSaveListener(private val logger: ErrorReporter) : MobileMessaging.ResultListener<User>() {
        override fun onResult(result: Result<User, MobileMessagingError>) {
            if (!result.isSuccess) logger.logMessage(result.error.message)
        }
    }

    private class DepersonalizeListener(private val logger: ErrorReporter) : MobileMessaging.ResultListener<SuccessPending>() {
        /**
         * The result is nullable here, so a null result is ignored rather than logged.
         */
        override fun onResult(result: Result<SuccessPending, MobileMessagingError>?) {
            result?.let { depersonalizeResult ->
                if (!depersonalizeResult.isSuccess) logger.logMessage(depersonalizeResult.error.message)
            }
        }
    }

    private class UserFetchListener(
        private val mobileMessaging: MobileMessaging,
        private val currentUser: CurrentUser,
        private val logger: ErrorReporter
    ) : MobileMessaging.ResultListener<User>() {

        override fun onResult(result: Result<User, MobileMessagingError>) {
            if (!result.isSuccess) {
                logger.logMessage(result.error.message)
                return
            }

            // The app user's phone goes through the same PhoneNormalizer as the SDK phone in
            // getPhone, so both sides of the comparison below are normalized.
            val msisdn = PhoneNormalizer.normalize(currentUser.phone)
            val userIdentity = UserIdentity().apply {
                phones = setOf(msisdn)
                externalUserId = currentUser.uid
            }

            // With fetched user data, personalization runs only when that user's phone differs,
            // through the overload with the extra true flag. With no data, the plain overload
            // runs. A matching phone does nothing, because the let block then yields Unit and the
            // elvis branch is skipped.
            result.data?.let { user ->
                if (getPhone(user) != msisdn) {
                    mobileMessaging.personalize(userIdentity, null, true, UserSaveListener(logger))
                }
            } ?: mobileMessaging.personalize(userIdentity, null, UserSaveListener(logger))
        }
    }

}
