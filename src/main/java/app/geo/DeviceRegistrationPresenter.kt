/*
 * Keeps an in-memory registration flag and passes device and settings calls to the local and
 * remote stores it gets from BaseSection. Registration saves the token locally as the device id
 * first. It then waits for the app UID before making the remote call, so the remote request is
 * made only when the UID lookup succeeds.
 */
package app.geo

import app.info.AppInfo
import app.payment.model.AppRepository.SettingsRepository
import ua.com.renritra.core.FirebaseProvider
import app.repository.AppDependencies
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource

class DeviceRegistrationPresenter(
    repositoryProvider: AppDependencies,
    private val appDataProvider: AppInfo,
    private val firebaseProvider: FirebaseProvider
) : BaseSection(repositoryProvider), SettingsRepository {
    /**
     * A plain field that starts false on each new instance and changes through setSettingsLoaded,
     * setFlag or a direct write.
     */
    var deviceRegistered: Boolean = false

    override fun isSettingsLoaded() = deviceRegistered

    override fun setSettingsLoaded(loaded: Boolean) {
        deviceRegistered = loaded
    }

    override fun registerDevice(token: String, phone: String): Completable {
        // The device id is stored before the UID lookup, so it stays saved even if the lookup or
        // the remote call fails afterwards.
        local.setDeviceId(token)
        return appDataProvider.getAppUID()
            .flatMapCompletable { registerDeviceWithUid(token, phone, it) }
    }

    // The push registration flag: the device counts as subscribed once it has been registered.
    override fun isNotificationsEnabled() = deviceRegistered

    override fun setFlag(flag: Boolean): Completable {
        setSettingsLoaded(flag)
        return Completable.complete()
    }

    /**
     * The key is passed as the token and the value as the phone.
     */
    override fun updateSettings(key: String, value: String): Completable = registerDevice(key, value)

    override fun loadUser(uid: String): Completable = updateSetting(uid)

    override fun resetSettings(): Completable = remote.leaveChat(local.deviceToken)

    override fun updateSetting(uid: String): Completable = remote.removePromoCode(uid)

    private fun registerDeviceWithUid(token: String, phone: String, uid: String): CompletableSource = remote.resetPassword(token, phone, appDataProvider.getDeviceName())
}
