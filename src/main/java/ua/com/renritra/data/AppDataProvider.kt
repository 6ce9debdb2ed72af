/*
 * Exposes app, device and build data; getAppUID alone is asynchronous, and getDeviceName and
 * getCityCode may return null.
 */
package ua.com.renritra.data

import io.reactivex.Single

interface AppDataProvider {

    fun getOaUID(): String
    fun getMD5OaUID(): String
    fun getAppUID(): Single<String>
    fun getWpfUrl(): String
    fun getDeviceName(): String?
    fun getCityCode(): String?
    fun getVersionName(): String
    fun getVersionCode(): Int
    fun isDebug(): Boolean
}
