/*
 * Keeps the push-notification state for this device. The device token is saved locally on
 * registration and read back on logout to unsubscribe. Remote calls are wrapped with
 * handleApiException and returned as Completables for the caller to subscribe.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Completable
import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.PushNotificationProvider

class PushNotificationsRepository(
        repositoryProvider: RepositoryProvider,
        private val appDataProvider: AppDataProvider,
        private val firebaseProvider: PushNotificationProvider
) : BaseRepository(repositoryProvider), DataSource.PushNotificationsSection {

    /**
     * Held only in memory for this instance, so it starts false on every new repository.
     */
    private var userSubscribed = false

    override fun clearToken(): Completable = Completable.fromAction { firebaseProvider.clearToken() }

    override fun isUserSubscribed(): Boolean = userSubscribed

    /**
     * Uses the token last saved by registerDevice.
     */
    override fun logout() = remote.unsubscribe(local.getDeviceToken()).handleApiException()

    override fun pushViewed(uid: String) = remote.pushViewed(uid).handleApiException()

    override fun registerDevice(token: String, phone: String): Completable {
        // The token is saved before any remote call, so it stays stored even if registration
        // fails.
        local.saveDeviceToken(token)
        // The emitted UID only triggers the request and is not passed to it; a null device name is
        // sent as an empty string.
        return appDataProvider.getAppUID()
                .flatMapCompletable { remote.registerDevice(token, phone, appDataProvider.getDeviceName().orEmpty()).handleApiException() }
    }

    override fun setUserSubscribed(userSubscribed: Boolean) {
        this.userSubscribed = userSubscribed
    }
}
