package app.di

import app.info.AppInfo
import di.core.TypeToken

/**
 * Describes the same AppInfo type as AppInfoTypeToken.
 */
class AppInfoTypeTokenAlt : TypeToken<AppInfo>()
