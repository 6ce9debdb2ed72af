/*
 * Gives each section the remote API, local session and app settings from one dependency holder,
 * plus a clearCache hook that does nothing by default.
 */
package app.geo

import app.info.AppInfo
import app.payment.model.Clearable
import app.repository.AppDependencies
import app.repository.RemoteApi
import app.repository.UserSession

open class BaseSection(private val repositoryProvider: AppDependencies) :
    Clearable {

    override fun clearCache() = Unit

    /**
     * These are getters, not stored fields, so each access asks repositoryProvider again.
     */
    val remote: RemoteApi get() = repositoryProvider.api
    val local: UserSession get() = repositoryProvider.session
    val config: AppInfo get() = repositoryProvider.settings
}
