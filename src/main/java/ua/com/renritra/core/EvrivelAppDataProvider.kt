/*
 * Supplies app and device identity values to the data layer, mostly constants or stored settings.
 * The app UID is created lazily: the stored value is reused unless UidUtil's isNullOrBlankOrReset
 * check rejects it, in which case a new one is generated and saved.
 */
package ua.com.renritra.core

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import io.reactivex.Single
import ua.com.renritra.BuildConfig
import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.datasource.LocalDataProvider
import ua.com.renritra.data.util.MD5Util
import ua.com.renritra.util.UidUtil

class EvrivelAppDataProvider(
    private val context: Context,
    private val localDataProvider: LocalDataProvider
) : AppDataProvider {

    override fun isDebug(): Boolean = EvrivelEnvironments.DEBUG

    override fun getWpfUrl(): String = "https://secure.wayforpay.com/pay/example_bindcard"

    override fun getOaUID(): String = "YOUR_OA_UID"

    override fun getMD5OaUID(): String = MD5Util.asMd5(getOaUID())

    /**
     * defer runs the lookup on each subscription rather than when getAppUID is called.
     */
    override fun getAppUID(): Single<String> = Single.defer {
        var uid = localDataProvider.getDeviceAppUid()
        if (with(UidUtil) { uid.isNullOrBlankOrReset() }) {
            uid = null
        }
        if (uid == null) {
            uid = UidUtil.nextUID(context)
            localDataProvider.setDeviceAppUid(uid)
        }
        Single.just(uid)
    }

    @SuppressLint("HardwareIds")
    override fun getDeviceName(): String? {
        return try {
            // Any failure, such as a device without a Bluetooth adapter, yields null instead of
            // crashing.
            BluetoothAdapter.getDefaultAdapter().name
        } catch (ignore: Exception) {
            null
        }
    }

    override fun getCityCode(): String? = localDataProvider.getUserCity()?.code

    override fun getVersionName(): String = BuildConfig.VERSION_NAME

    override fun getVersionCode(): Int = EvrivelEnvironments.VERSION_CODE
}
