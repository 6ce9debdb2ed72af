package app.di

import app.info.AppInfo
import di.core.TypeToken

/**
 * Type token for AppInfo, used by AboutServicePresenterProvider.
 */
class AppInfoTypeToken : TypeToken<AppInfo>() {
}
