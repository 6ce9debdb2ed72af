package ua.com.renritra.data

import io.reactivex.Single

/**
 * Supplies app identity, version and build facts to the data layer; deviceName and cityCode may be
 * null.
 */
interface AppDataProvider {

    val oaUID: String
    val MD5OaUID: String
    /**
     * Unlike the other members, this identifier is delivered asynchronously, so callers must
     * subscribe to read it.
     */
    val appUID: Single<String>
    val wpfUrl: String
    val deviceName: String?
    val cityCode: String?
    val versionName: String
    val versionCode: Int
    val isDebug: Boolean

}
